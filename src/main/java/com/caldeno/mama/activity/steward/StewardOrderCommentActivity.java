/*
 * Collects a rating for a steward order and submits it: a star score, labels chosen from a
 * server-provided list, free text and optional images. At start the screen builds the views, loads
 * the labels and fetches an upload token for Qiniu. Pressing next joins the selected labels with
 * commas and requires either labels or text. With images, an `AsyncTask` compresses them and then
 * uploads them one after another, each upload's completion starting the next. Each stored key is
 * collected in `uploadedImageNames`. After the last upload, or at once when there are no images,
 * `submitComment` sends everything and, on success, posts a `StewardOrder` event and closes.
 * `selectedImages`, `handler` and `loadingDialog` are shared with the base activity and the image
 * adapter.
 */
package com.caldeno.mama.activity.steward;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.CommunityPublishImgAdapter;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommentDegree;
import com.caldeno.mama.bean.StewardOrder;
import com.caldeno.mama.picture.EditorResult;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.StarBar;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.converter.gson.BaseSubscriber;

public class StewardOrderCommentActivity extends BaseActivity {
    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.mSbHeader)
    StarBar mSbHeader;
    @BindView(R.id.ftlProductLabel)
    FlowTagLayout ftlProductLabel;
    @BindView(R.id.llProductLabel)
    LinearLayout llProductLabel;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.mgvImages)
    MyGridView mgvImages;
    CommunityPublishImgAdapter imageAdapter;
    private Context context;
    List<CommentDegree> degrees;
    GenericListAdapter<CommentDegree> degreeAdapter;
    private int orderId;
    private String commentType;
    /**
     * Starts at 5 to match the `setStarMark(5)` call in `initView`, and is overwritten whenever
     * the star bar reports a change.
     */
    private int starRating = 5;
    /**
     * Holds the Qiniu keys of successfully uploaded images, in upload order, and is sent to the
     * server as a JSON array by `submitComment`.
     */
    List<String> uploadedImageNames;
    /**
     * Rebuilt from scratch on every press of next, so labels deselected since the last attempt
     * drop out.
     */
    private String selectedLabels;
    private UploadManager uploadManager;
    /**
     * Returned by the cancellation signal attached to every upload, and set to true when starting
     * an upload throws.
     */
    private boolean uploadCancelled;
    /**
     * Stays null until the token request replies; uploads read this field rather than a captured
     * copy.
     */
    private String uploadToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stewardordercomment);
        ButterKnife.bind(this);
        context = this;
        degrees = new ArrayList<>();
        uploadedImageNames = new ArrayList<>();
        orderId = getIntent().getIntExtra("orderId",0);
        commentType = getIntent().getStringExtra("type");
        // initView must run before loadCommentLabels, because its onNext calls
        // degreeAdapter.replaceData.
        initView();
        initData();
        loadCommentLabels();
        // The upload manager is created from the application-wide Qiniu configuration and reused
        // for every image upload on this screen.
        uploadManager = new UploadManager(MyApplication.qiniuConfig);
        loadUploadToken();

    }

    private void loadUploadToken() {

        NetWorks.getQiniuToken(new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String token) {
                super.onNext(token);
                uploadToken = token;
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other handlers, this one skips `super.onError`, shows its own message
                // and closes the screen, because the user cannot attach images without a token.
                BaseActivity.showToast("获取令牌失败，请重新进入或稍后再试！");
                finish();
            }
        });
    }

    private void loadCommentLabels() {
        NetWorks.stewardOrderLabelslist(new BaseSubscriber<List<CommentDegree>>(context) {
            @Override
            public void onNext(List<CommentDegree> degreeList) {
                super.onNext(degreeList);
                degrees = degreeList;
                degreeAdapter.replaceData(degrees);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BaseActivity.showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {
        // Message 10005 opens the picture editor with the number of remaining slots out of 9; for
        // example, with 3 images already chosen it asks for up to 6. Message 10003 carries a row
        // position as `msg.obj`, which is unboxed to an int, and removes that image before the
        // grid is redrawn.
        switch (msg.what) {
            case 10005:
                requestOpenEditor(context, 9 - selectedImages.size());
                break;
            case 10003:
                int position = (int) msg.obj;
                selectedImages.remove(position);
                refreshImageAdapter();
                break;

        }

    }

    /**
     * Rebuilds the grid from `selectedImages` by copying each entry's path. It creates an adapter
     * in "publish" mode only if none exists, then sets it on the grid again.
     */
    private void refreshImageAdapter() {
        //获取选中图片的所有路径
        List<String> paths = new ArrayList<>();
        for (EditorResult selectedImage : selectedImages) {
            paths.add(selectedImage.path);
        }
        //显示选中好的图片
        //判断是否是初次适配器设置数据
        if (imageAdapter == null) {
            imageAdapter = new CommunityPublishImgAdapter(context, handler, "publish");
        }
        imageAdapter.setImages(paths);
        mgvImages.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

        mSbHeader.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float star) {
                // The cast truncates toward zero, so a reported 3.5 would be stored as 3.
                starRating = (int) star;
                LogUtil.log("得分+rating", star + "");
            }
        });
    }


    @Override
    protected void initView() {
        mtvTitle.setVisibility(View.VISIBLE);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        mtvTitle.setLeftButtonVisibility(View.VISIBLE);
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setRightButtonVisibility(View.GONE);
        mtvTitle.setTitle("服务评价");
        // Tags are drawn filled red with white text when selected and outlined with dark text
        // otherwise. Each tag's click listener toggles the item it was bound to.
        degreeAdapter = new GenericListAdapter<CommentDegree>(context, degrees, R.layout.item_stewardordercommentlabel) {
            @Override
            public void convert(ItemHolder helper, final CommentDegree item) {
                TextView tvTag = (TextView) helper.getItemView().findViewById(R.id.tv_tag);
                BaseActivity.setTextSafe(tvTag, item.getNurseLabels());
                if (item.isSelect()) {
                    tvTag.setBackgroundResource(R.drawable.shape_bac_red_heigh);
                    tvTag.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    tvTag.setBackgroundResource(R.drawable.shape_button_black);
                    tvTag.setTextColor(ContextCompat.getColor(context, R.color.color_black_333333));
                }
                tvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toggleDegree(item);

                    }
                });

            }
        };
        ftlProductLabel.setAdapter(degreeAdapter);
        imageAdapter = new CommunityPublishImgAdapter(context, handler, "comment");
        imageAdapter.setImages(uploadedImageNames);
        mgvImages.setAdapter(imageAdapter);
        mSbHeader.setStarMark(5);
        mSbHeader.setIntegerMark(true);
    }

    /**
     * Matches by id rather than by reference, so every entry sharing the tapped id flips; if
     * entries 2 and 5 both had id 4, both would toggle. Writing the same object back with `set`
     * leaves the list unchanged, and `replaceData` then redraws the tags with the new state.
     */
    private void toggleDegree(CommentDegree degreeSelected) {
        int id = degreeSelected.getId();
        for (int i = 0; i < degrees.size(); i++) {
            CommentDegree commentDegree = degrees.get(i);
            if (commentDegree.getId() == id) {
                if (commentDegree.isSelect()) {
                    commentDegree.setSelect(false);
                } else {
                    commentDegree.setSelect(true);
                }
                degrees.set(i, commentDegree);
            }
        }
        degreeAdapter.replaceData(degrees);
    }

    @OnClick(R.id.tvNext)
    public void onViewClicked() {
        selectedLabels = "";
        for (int i = 0; i < degrees.size(); i++) {
            CommentDegree degree = degrees.get(i);
            if (degree.isSelect()) {
                // With labels "A" and "B" selected this yields "A,B,", which the next step trims
                // to "A,B".
                selectedLabels += degree.getNurseLabels() + ",";
            }
        }
        if (!StringUtils.isEmpty(selectedLabels)) {
            // drop the trailing comma
            selectedLabels = selectedLabels.substring(0, selectedLabels.length() - 1);
        }
        // Text counts even if only labels or only text is given. Disabling the button and showing
        // the dialog here prevents a second submit while compression, uploads or the request are
        // under way.
        if (!StringUtils.isEmpty(selectedLabels) || !StringUtils.isEmpty(etContent.getText().toString())) {
            showLoadingDialogWithOptions(true, "正在发布，请稍候....");
            tvNext.setClickable(false);
            if (selectedImages.size() > 0) {
                //说明上传了图片
                uploadedImageNames.clear();
                new UploadImagesTask().execute();

            } else {
                //没上传图片
                submitComment();
            }
        } else {
            BaseActivity.showToast("请先给护理师一点评价吧!!");
        }
    }

    private void submitComment() {
        // The keys list becomes a JSON array; with no images it is an empty array. `commentType`
        // is whatever the launching intent passed as "type", possibly null.
        NetWorks.stewardOrderComment(orderId, starRating, selectedLabels, etContent.getText().toString(), JsonUtils.toJson(uploadedImageNames), commentType, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String success) {
                super.onNext(success);
                StewardOrderCommentActivity.this.dismissLoadingDialog();
                tvNext.setClickable(true);
                BaseActivity.showToast("评价成功!");
                EventBus.getDefault().post(new StewardOrder());
                finish();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tvNext.setClickable(true);
                StewardOrderCommentActivity.this.dismissLoadingDialog();
            }
        });
    }

    /**
     * Uploads `images.get(index)` under `key`, then from its completion handler starts the next
     * index or, after the last one, submits the comment. With 3 files the chain runs index 0, 1, 2
     * and then calls `submitComment`. Any failed upload stops the chain without submitting.
     */
    private void uploadImage(final List<File> images,final Integer index, File item, String key, String token) {
        LogUtil.log("path--" + item.getPath()+"--abpath--"+item.getAbsolutePath());
        try {
            uploadManager.put(item.getPath(), key, token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            LogUtil.log("上传成功返回图片名字---" +String.valueOf(index)+"---"+ key);
                            // A missing or non-OK response ends the run here, so no further images
                            // are sent and the comment is not submitted.
                            if (info == null || !info.isOK()) {
                                uploadFailed();
                                return;
                            }
                            if (isLoadingShowing()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // `index + 1` of the total is shown after that upload
                                        // finishes; for example, "2/3" after the second of three.
                                        loadingDialog.setMessage("图片上传中" +(index+1)+"/"+ images.size() );
                                    }
                                });
                            }
                            // The key is recorded before the next upload starts, so key order
                            // matches image order.
                            uploadedImageNames.add(key);
                            int j = index + 1;
                            if (images.size() > j) {
                                // Later keys are the fixed prefix, the current milliseconds and
                                // the index, with no user id; the first key, built in the task,
                                // also includes the stored user id.
                                String key1 = "qsmam" + System.currentTimeMillis() + j;
                                LogUtil.log("上传的图片名字---" + j +"---"+ key1);
                                uploadImage(images, j, images.get(j), key1, uploadToken);
                            } else {
                                if (isLoadingShowing()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.setMessage("正在发布，请稍后~~");
                                        }
                                    });
                                }
                                submitComment();
                            }
                        }
                    }, new UploadOptions(null, null, false,
                            null, new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            return uploadCancelled;
                        }
                    }
                    )
            );
        } catch (Exception e) {
            // Setting the flag makes the cancellation signal report true for any upload that reads
            // it afterward.
            uploadCancelled = true;
            uploadFailed();
        }
    }

    /**
     * Hides the loading dialog and enables the button again for a retry, both when starting an
     * upload throws and when an upload comes back failed. It runs on the UI thread because this
     * is also reached from background and callback threads.
     */
    private void uploadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                BaseActivity.showToast("上传失败，请检查网络或稍后再试！");
                tvNext.setClickable(true);
            }
        });
    }



    /**
     * Runs compression off the UI thread. Each selected image with a non-empty path goes through
     * `ImageUtils.compressToFile`. Null entries, empty paths and null results are skipped, so
     * fewer files than selections may be uploaded. If at least one file results, the upload chain
     * starts at index 0 from this background thread; otherwise the comment is submitted with no
     * image keys.
     */
    class UploadImagesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            List<File> images = new ArrayList<>();
            for (int i = 0; i < selectedImages.size(); i++) {
                EditorResult image = selectedImages.get(i);
                final int index = i;
                // Dialog updates must run on the UI thread, so each progress step is posted there,
                // showing position i+1 of the total selection.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoadingShowing()) {
                            loadingDialog.setMessage("图片处理中" + ( index + 1) + "/" + selectedImages.size());
                        }
                    }
                });
                if (image != null && !StringUtils.isEmpty(image.path)) {
                    File file = ImageUtils.compressToFile(image.path);

                    if (file != null) {
                        images.add(file);
                    }
                }
            }

            if (images.size() > 0) {
                // The first key combines the fixed prefix, the user id stored in preferences (0 if
                // absent), the current milliseconds and the index 0.
                String key = "qsmam" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis() + 0;
                LogUtil.log("上传成功返回图片名字---0---" + key);
                uploadImage(images, 0, images.get(0), key, uploadToken);
            } else {
                submitComment();
            }
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with `RESULT_OK` and request code 732 refresh the image grid; every other
        // result is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 732:
                    refreshImageAdapter();
                    break;
                default:
                    break;

            }
        }
    }


}
