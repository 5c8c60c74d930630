/*
 * Lets the user rate a nurse, write a comment, attach images and post it. onCreate reads the
 * nurse's base and job beans from intent extras, fills the header and requests an upload token.
 * The title bar's right button either posts the text at once or, when images are selected,
 * compresses them in ProcessImagesTask, uploads them one after another through uploadImage and
 * only then calls submitComment with the collected keys. The submit button is disabled while a
 * submission runs; a failed upload sets uploadCancelled, which the upload's cancellation signal
 * reads, and re-enables the button. A successful post sets RESULT_OK and closes the screen.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.adapter.CommunityPublishImgAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.HotType;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.bean.NurseJobBean;
import com.caldeno.mama.picture.EditorResult;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.converter.gson.BaseSubscriber;

public class NurseCommentActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {
    private Context context;
    private SimpleDraweeView headImage;
    private TextView nameView;
    private TextView gradeView;
    private TextView priceView;
    private TextView oldPriceView;
    private RatingBar ratingBar;
    private GridView imageGrid;
    private EditText commentEdit;
    private TextView descView;
    private Intent intent;
    /**
     * nurseId, nurseName and job are copied from the beans in onCreate and sent with the comment.
     */
    private Integer nurseId;
    private String nurseName;
    private String job;
    private NurseBaseBean baseBean;
    private NurseJobBean jobBean;
    /**
     * Current star rating, 5 until the user moves the bar; submitComment sends it doubled.
     */
    private float rating = 5;
    private MyTitleView titleView;
    /**
     * Token from loadQiniuToken, null until that response arrives; every upload in a submission
     * uses it.
     */
    private String qiniuToken;
    UploadManager uploadManager;
    /**
     * Keys of images uploaded in the current submission, in upload order; cleared at each submit
     * and sent as JSON.
     */
    private List<String> uploadedImageNames;
    /**
     * Read by the upload cancellation signal; set true by uploadFailed and reset to false before
     * each submission with images.
     */
    private boolean uploadCancelled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordercomment);
        context = this;

        selectedImages2 = new ArrayList<>();
        hotTypes = new ArrayList<>();
        uploadedImageNames = new ArrayList<>();
        intent = getIntent();
        // Both beans must be present in the intent: bindHeader and the field assignments below
        // read them directly.
        baseBean = (NurseBaseBean) intent.getSerializableExtra("nursebase");
        jobBean = (NurseJobBean) intent.getSerializableExtra("nursejob");

        initView();
        initData();
        imageAdapter = new CommunityPublishImgAdapter(context, handler, "comment");
        imageGrid.setAdapter(imageAdapter);
        bindHeader();
        nurseName = baseBean.getRealName();
        nurseId = jobBean.getNurseId();
        job = jobBean.getJob();
        // One UploadManager built from the app-wide qiniuConfig serves every upload from this
        // screen.
        uploadManager = new UploadManager(MyApplication.qiniuConfig);
        loadQiniuToken();
    }

    private void loadQiniuToken() {
        // On failure the screen shows a toast and closes rather than staying open without a token.
        NetWorks.getQiniuToken(new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String token) {
                super.onNext(token);
                qiniuToken = token;
            }

            @Override
            public void onError(Throwable e) {
                showToast("获取令牌失败，请重新进入或稍后再试！");
                finish();
            }
        });
    }

    private void bindHeader() {
        if (!StringUtils.isEmpty(baseBean.getImage())) {
            // The head image is requested at 80dp square, converted to pixels; with no image URL
            // the app logo is shown instead.
            loadResizedImage(headImage, baseBean.getImage(), dp2px(context, 80), dp2px(context, 80));
        } else {
            headImage.setImageResource(R.drawable.app4_logo);
        }
        setTextSafe(nameView, baseBean.getRealName());
        setTextSafe(gradeView, jobBean.getJobTitle());
        setTextSafe(priceView, jobBean.getShowPrice());
        setTextSafe(oldPriceView, jobBean.getMarketPrice());
        oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void onResume() {
        super.onResume();
        hotTypes.clear();
    }

    /**
     * Rebuilds the grid from selectedImages, taking each EditorResult's path in order; the adapter
     * is created only if it is still null.
     */
    private void refreshImages() {
        ArrayList<String> paths = new ArrayList<>();
        for (EditorResult po : selectedImages) {
            paths.add(po.path);
        }
        if (imageAdapter == null) {
            imageAdapter = new CommunityPublishImgAdapter(context, handler, "comment");
        }
        imageAdapter.setImages(paths);
        imageGrid.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.VISIBLE);
        titleView.setRightBackGround(R.drawable.nursecomment_write);
        titleView.setRightBtnListener(this);
        titleView.setRightText("提交");
        titleView.setRightTextColor(ContextCompat.getColor(context, R.color.brightred));
        titleView.setRightWidth(dp2px(context, 44));
        titleView.setTitle("评价");

        headImage = (SimpleDraweeView) findViewById(R.id.iv_headimg);
        nameView = (TextView) findViewById(R.id.tv_name);
        gradeView = (TextView) findViewById(R.id.tv_grade);
        priceView = (TextView) findViewById(R.id.tv_price);
        oldPriceView = (TextView) findViewById(R.id.tv_oldprice);
        descView = (TextView) findViewById(R.id.tv_desr);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar1);
        imageGrid = (GridView) findViewById(R.id.gv_imgs);
        commentEdit = (EditText) findViewById(R.id.et_pingjia);
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10003:
                // msg.obj carries the index of the image to drop; the grid is then rebuilt from
                // the shortened list.
                int position = (Integer) msg.obj;
                selectedImages.remove(position);
                refreshImages();
                break;
            case 10005:
                // The editor is asked only for the free slots, e.g. 3 chosen images leave 9 - 3 =
                // 6.
                int count = 9 - selectedImages.size();
                requestOpenEditor(context, count);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Labels exist for whole ratings 1 to 5; any other value, such as 0 or 3.5, keeps the
        // previous label text while still updating rating.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            @Instrumented
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                VdsAgent.onRatingChanged(this, ratingBar, rating, fromUser);
                NurseCommentActivity.this.rating = rating;
                if (NurseCommentActivity.this.rating == 1) {
                    descView.setText("不满意");
                } else if (NurseCommentActivity.this.rating == 2) {
                    descView.setText("一般");
                } else if (NurseCommentActivity.this.rating == 3) {
                    descView.setText("比较满意");
                } else if (rating == 4) {
                    descView.setText("满意");
                } else if (rating == 5) {
                    descView.setText("非常满意");
                }
                LogUtil.log("得分+rating", rating + "");
            }
        });
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // An empty comment only shows a toast; otherwise the button is disabled first so a second
        // tap cannot start another submission until some path re-enables it.
        if (StringUtils.isEmpty(commentEdit.getText().toString())) {
            showToast("请先给护理师一点评价吧!!");
        } else {
            titleView.setRightClickable(false);
            uploadedImageNames.clear();
            if (selectedImages.size() > 0) {
                showLoadingDialogWithOptions(true, "正在发布，请稍候....");
                // Reset so the new upload chain is not cancelled by the flag left from an earlier
                // failed attempt.
                uploadCancelled = false;
                new ProcessImagesTask().execute();
            } else {
                submitComment();
            }
        }
    }

    /**
     * Runs on a worker thread: compresses each selected image and starts the upload chain, pushing
     * progress text to the dialog through runOnUiThread.
     */
    class ProcessImagesTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            List<File> list = new ArrayList<>();
            for (int i = 0; i < selectedImages.size(); i++) {
                final EditorResult po = selectedImages.get(i);
                // Progress is 1-based, e.g. the first of 4 images shows 1/4.
                final int displayIndex = i + 1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoadingShowing()) {
                            loadingDialog.setMessage("图片处理中" + displayIndex + "/" + selectedImages.size());
                        }
                    }
                });
                // Entries with a null or empty path, and images whose compression returns null,
                // are skipped, so fewer files than selections may be uploaded.
                if (po != null && !StringUtils.isEmpty(po.path)) {
                    File compressToFile = ImageUtils.compressToFile(po.path);
                    if (compressToFile != null) {
                        list.add(compressToFile);
                    }
                }
            }
            if (list.size() > 0) {
                // Keys join a fixed prefix, the stored user id, the current milliseconds and the
                // file index; e.g. user 12 at 5000 ms gives qsmam1250000 for the first file.
                String key = "qsmam" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis() + "0";
                uploadImage(list, 0, list.get(0), key, qiniuToken);
            } else {
                // If no file survived compression the comment is posted with no images.
                submitComment();
            }
            return null;
        }
    }

    // Uploads the images one after another; the comment is submitted after the last one
    private void uploadImage(final List<File> list, final Integer index, File file, String key, String qiniuToken) {
        LogUtil.log("path--" + file.getPath() + "--abpath--" + file.getAbsolutePath());
        try {
            uploadManager.put(file.getPath(), key, qiniuToken,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info,
                                             JSONObject response) {
                            // A null or non-OK response stops the chain through uploadFailed; keys
                            // already collected stay in the list until the next submit clears it.
                            if (info == null || !info.isOK()) {
                                uploadFailed();
                                return;
                            }
                            LogUtil.log("上传成功返回图片名字---" + index + "---" + key);
                            uploadedImageNames.add(key);
                            // loopIndex is the next file to send, e.g. after index 0 of 3 files
                            // the next call uploads list entry 1.
                            int loopIndex = index + 1;
                            if (isLoadingShowing()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The dialog shows how many files are done, e.g. 1/3 after
                                        // the first completes.
                                        loadingDialog.setMessage("图片上传中" + (index + 1) + "/" + list.size());
                                    }
                                });
                            }

                            if (list.size() > loopIndex) {
                                // Each later key takes a fresh timestamp and its own index as the
                                // suffix.
                                String key2 = "qsmam" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis() + loopIndex;
                                LogUtil.log("上传的图片名字---" + loopIndex + "---" + key2);
                                uploadImage(list, loopIndex, list.get(loopIndex), key2, NurseCommentActivity.this.qiniuToken);
                            } else {
                                if (isLoadingShowing()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.setMessage("正在发布，请稍后~~");
                                        }
                                    });
                                }
                                // After the last successful upload the comment is posted with
                                // every collected key.
                                submitComment();
                            }
                        }
                    },
                    new UploadOptions(null, null, false, null, new UpCancellationSignal() {
                        @Override

                        public boolean isCancelled() {
                            return uploadCancelled;
                        }
                    }));
        } catch (Exception e) {
            // An exception while starting the upload is handled like a failed response.
            uploadFailed();
        }
    }

    /**
     * Stops the upload chain, hides the loading dialog and lets the user submit again, both when
     * starting an upload throws and when an upload comes back failed.
     */
    private void uploadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadCancelled = true;
                dismissLoadingDialog();
                showToast("上传失败，请检查网络或稍后再试！");
                titleView.setRightClickable(true);
            }
        });
    }

    /**
     * Reached from the UI thread, from the background task or from an upload callback, so the
     * dialog and button updates in the not-logged-in branch go through runOnUiThread.
     */
    public void submitComment() {
        // A stored user id of 0 means not logged in: the pending state is undone and the login
        // screen opens instead of posting.
        if (MyApplication.prefs.getInt("id", 0) == 0) {
            showToast("亲，你还没登陆哟！");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoadingDialog();
                    titleView.setRightClickable(true);
                }
            });
            UiUtils.openActivity(this, LoginActivity.class);
        } else {
            String pjString = "";
            if (!StringUtils.isEmpty(commentEdit.getText().toString())) {
                pjString = commentEdit.getText().toString();
            }

            // The cast binds to rating before the multiply, so the score is whole stars doubled:
            // 4.0 gives 8 and 3.5 gives 6; images go as a JSON array of the uploaded keys.
            NetWorks.saveComment("" + nurseId, nurseName, job, (int) rating * 2 + "", pjString, JsonUtils.toJson(uploadedImageNames), new BaseSubscriber<String>(context) {
                @Override
                public void onNext(String str) {
                    super.onNext(str);
                    titleView.setRightClickable(true);
                    dismissLoadingDialog();
                    // The returned text is shown as points earned, then RESULT_OK is set with the
                    // starting intent and the screen closes.
                    showToast("评论成功，积分+" + str);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                    dismissLoadingDialog();
                    titleView.setRightClickable(true);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A RESULT_OK result for request code 732 rebuilds the grid from selectedImages.
                case 732:
                    refreshImages();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectedImages.clear();
    }

    /**
     * Adapter for the selected image grid; refreshImages recreates it if it is null.
     */
    CommunityPublishImgAdapter imageAdapter;
    List<String> selectedImages2;
    List<HotType> hotTypes;


}
