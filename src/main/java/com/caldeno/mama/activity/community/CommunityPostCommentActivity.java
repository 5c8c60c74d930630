/*
 * Lets the user write a reply to the item whose id and author name arrive in the launching intent,
 * with optional images, and hands the server's answer back to the caller. An add-image request
 * allows up to three images in total. On publish, an AsyncTask compresses the chosen images, and
 * uploadFile then sends them to Qiniu one at a time with the token fetched in onCreate. Each
 * upload is started from the previous one's completion, and the returned keys collect in
 * uploadedImageNames. When all are up, or when there are none, the intent's type extra decides
 * between submitPostReply and submitQuestionReply, and a success puts the response into the result
 * intent and closes the screen. Back and cancel ask for confirmation whenever text or images are
 * present.
 */
package com.caldeno.mama.activity.community;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.CommunityPublishImgAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityRepliesOutside;
import com.caldeno.mama.bean.VipHome;
import com.caldeno.mama.picture.EditorResult;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.converter.gson.BaseSubscriber;

public class CommunityPostCommentActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    private Context context;
    @BindView(R.id.et_desr)
    EditText et_desr;
    private String replyType;// 评论类型
    private CommunityPublishImgAdapter imageAdapter;
    @BindView(R.id.gv_imgs)
    MyGridView gv_imgs;
    private int screenWidth;
    private Intent intent;
    /**
     * Read from the "id" extra, defaulting to 0, and sent as a string to whichever reply endpoint
     * is used.
     */
    private Integer targetId;
    private AlertDialog dialog;
    private String replyToName;
    /**
     * Comma-separated Qiniu keys of the uploaded images, for example "k0,k1", and empty when the
     * reply has no images; reset on every publish and then filled by the upload chain or by the
     * 1083 message.
     */
    private String uploadedImageNames = "";

    //七牛相关
    UploadManager uploadManager;
    /**
     * Set asynchronously by fetchUploadToken; every uploadFile call in a chain passes this same
     * value.
     */
    private String uploadToken;
    /**
     * Polled by each upload's cancellation signal: uploadFailed sets it so a running upload stops,
     * and onRightClick clears it before a new batch.
     */
    private boolean uploadCancelled;
    /**
     * Captured when publish is pressed, so the reply carries the text as it was at that moment,
     * not later edits.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communitypostcomment);
        ButterKnife.bind(this);
        context = this;
        screenWidth = MyApplication.getScreenWidth();
        intent = getIntent();
        targetId = intent.getIntExtra("id", 0);
        replyToName = intent.getStringExtra("name");
        // The type extra sets the title, the success toasts and the endpoint. "post" selects the
        // post-reply path, and any other value, a missing extra included, selects the
        // question-answer path.
        replyType = intent.getStringExtra("type");
        et_desr.setHint("回复" + replyToName + ":");
        et_desr.setFocusable(true);
        //弹出键盘
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        initView();
        // Built with the activity's handler in "question" mode; refreshImageGrid reuses this
        // instance and only builds its own "publish" adapter when this one is null.
        imageAdapter = new CommunityPublishImgAdapter(context, handler, "question");
        gv_imgs.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        // One manager for the activity's lifetime, built from the application-wide Qiniu
        // configuration and used by every uploadFile call.
        uploadManager = new UploadManager(MyApplication.qiniuConfig);
        // Requested right away so the token is normally present before publish is pressed; if the
        // request fails, the screen closes.
        fetchUploadToken();
    }

    private void fetchUploadToken() {
        NetWorks.getQiniuToken(new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String token) {
                super.onNext(token);
                uploadToken = token;
            }

            @Override
            public void onError(Throwable e) {
                showToast("获取令牌失败，请重新进入或稍后再试！");
                // Without a token no image can be uploaded, so the screen is closed rather than
                // left open.
                CommunityPostCommentActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With an empty text box and no selected images, back closes directly; otherwise a dialog
        // lets the user keep editing or discard and leave.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (StringUtils.isEmpty(et_desr.getText().toString()) && selectedImages.size() <= 0) {
                finish();
            } else {
                if (!isFinishing()) {
                    dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要退出此次编辑吗?", "取消", "确定",
                            new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    dialog.dismiss();
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    dialog.dismiss();
                                    finish();
                                }
                            });
                }
            }
            // super is not called for the back key, so the Activity's default back handling is not
            // started from this event; the screen closes only through the branches above.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 回复评论的评论
     */
    private void submitPostReply() {
        // content and uploadedImageNames must already be set, which onRightClick and the upload
        // chain do before calling here.
        NetWorks.postReplyReplyOne(targetId+"", content, uploadedImageNames, new BaseSubscriber<CommunityRepliesOutside>(context) {
            @Override
            public void onNext(CommunityRepliesOutside communityRepliesOutside) {
                super.onNext(communityRepliesOutside);
                dismissLoadingDialog();
                // Re-enables publish, which onRightClick disabled for the duration of the request.
                mMyTitleView.setRightClickable(true);
                if (communityRepliesOutside.getScore() != null) {
                    Integer score = communityRepliesOutside.getScore();
                    // A null or zero score gives no toast and no event. A nonzero score such as 5
                    // shows the points and posts a VipHome on the default EventBus.
                    if (score != null && score != 0) {
                        if ("post".equals(replyType)) {
                            showToast("评论成功,积分+"+communityRepliesOutside.getScore());
                        }else{
                            showToast("回答成功,积分+"+communityRepliesOutside.getScore());
                        }
                        EventBus.getDefault().post(new VipHome());
                    }
                }
                // The whole response goes back under the "outside" extra with result code 3 on the
                // same intent that launched this screen.
                intent.putExtra("outside", communityRepliesOutside);
                setResult(3, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mMyTitleView.setRightClickable(true);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 对问题的回答
     */
    private void submitQuestionReply() {
        NetWorks.questionReplyReplyOne(targetId+"", content, uploadedImageNames, new BaseSubscriber<CommunityRepliesOutside>(context) {
            @Override
            public void onNext(CommunityRepliesOutside communityRepliesOutside) {
                super.onNext(communityRepliesOutside);
                dismissLoadingDialog();
                mMyTitleView.setRightClickable(true);
                if (communityRepliesOutside.getScore() != null) {
                    Integer score = communityRepliesOutside.getScore();
                    // Unlike the post path, a zero score here still shows a toast (the daily-limit
                    // message), and no VipHome event is posted in either case; a null score shows
                    // nothing.
                    if (score != null && score != 0) {
                        showToast("回答成功，积分+" + communityRepliesOutside.getScore());
                    }else{
                        showToast("您今日新增积分已达上限，谢谢您的参与！");
                    }
                }
                // Same hand-back as the post path: the response goes under "outside" with result
                // code 3.
                intent.putExtra("outside", communityRepliesOutside);
                setResult(3, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
                mMyTitleView.setRightClickable(true);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        if ("post".equals(replyType)) {
            mMyTitleView.setTitle("评论");
        } else {
            mMyTitleView.setTitle("回答");
        }
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftText("取消");
        mMyTitleView.setRightButtonVisibility(View.VISIBLE);
        mMyTitleView.setRightBtnListener(this);
        mMyTitleView.setRightWidth(dp2px(context, 44));
        mMyTitleView.setRightTextColor(ContextCompat.getColor(context, R.color.brightred));
        mMyTitleView.setRightBackGround(R.drawable.nursecomment_write);
        mMyTitleView.setRightText("发布");
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 1083:
                // msg.obj carries the image names as a single String; it replaces whatever was
                // collected before, and the reply is then submitted on the path chosen by the
                // type.
                uploadedImageNames = (String) msg.obj;
                // 上传图片成功,调用上传帖子接口
                if ("post".equals(replyType)) {
                    submitPostReply();
                } else {
                    submitQuestionReply();
                }
                break;
            case 1084:
                dismissLoadingDialog();
                showToast(msg.obj.toString());
                break;
            case 10021: // 关闭
                finish();
                break;
            case 10003: // 删除图片
                // msg.obj is the grid position. The entry is looked up at that index and removed
                // by object, and the grid is then resized for the smaller count.
                int position = (int) msg.obj;
                EditorResult selectedImage = selectedImages.get(position);
                selectedImages.remove(selectedImage);
                refreshImageGrid();
                break;
            case 10005: // 打开添加图片
                // Caps the selection at three: with one image already chosen, the editor is asked
                // for at most 2 more.
                int limit = 3 - selectedImages.size();
                requestOpenEditor(context, limit);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 732 redraws the grid from selectedImages;
        // other codes and cancelled results leave it unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 732:
                    refreshImageGrid();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Rebuilds the grid from the paths in selectedImages and resizes it so its height fits the
     * rows of images.
     */
    private void refreshImageGrid() {
        ArrayList<String> urls = new ArrayList<>();
        for (EditorResult editorResult : selectedImages)
            urls.add(editorResult.path);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gv_imgs.getLayoutParams();
        params.width = screenWidth - dp2px(context, 30);
        // Row height is a quarter of the screen width less 40dp, times size/4+1 rows. On a 1080px
        // screen where 40dp is 120px, a row is (1080 - 120) / 4 = 240px, and 3 images give 3 / 4 +
        // 1 = 1 row, 240px tall.
        params.height = (screenWidth - dp2px(context, 40)) / 4 * (urls.size() / 4 + 1);
        gv_imgs.setLayoutParams(params);
        // Only created when missing, and then in "publish" mode; normally the adapter made in
        // onCreate is reused.
        if (imageAdapter == null)
            imageAdapter = new CommunityPublishImgAdapter(context, handler, "publish");
        imageAdapter.setImages(urls);
        gv_imgs.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLeftClick() {
        // Same emptiness check and confirmation dialog as the back key in onKeyDown.
        if (StringUtils.isEmpty(et_desr.getText().toString()) && selectedImages.size() <= 0) {
            finish();
        } else {
            if (!isFinishing()) {
                dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要退出此次编辑吗?", "取消", "确定",
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                dialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                dialog.dismiss();
                                finish();
                            }
                        });
            }
        }
    }

    /**
     * 发表评论
     */
    @Override
    public void onRightClick() {
        // Only text is required, so a reply made of images alone is refused.
        if (StringUtils.isEmpty(et_desr.getText().toString())) {
            showToast("请先写点内容吧~");
            return;
        }
        content = et_desr.getText().toString();
        // Cleared so that a retry after a failed upload does not append new keys to those from the
        // earlier attempt.
        uploadedImageNames = "";
        showLoadingDialog();
        // The publish button stays disabled until a submit call ends in onNext or onError, or an
        // upload fails.
        mMyTitleView.setRightClickable(false);
        // With images, the reply is submitted only at the end of the compress-and-upload chain;
        // without them, it is submitted at once.
        if (selectedImages.size() > 0) {
            uploadCancelled = false;
            new ImagePrepareTask().execute();
        } else {
            if ("post".equals(replyType)) {
                submitPostReply();
            } else {
                submitQuestionReply();
            }
        }
    }

    /**
     * 图片处理异步任务
     */
    class ImagePrepareTask extends AsyncTask<Void, Integer, Void> {

        /**
         * Runs off the main thread. It compresses each selected image to a file and reports
         * progress such as 2/3 through runOnUiThread, then starts the upload of the first file.
         * Entries that are null, have an empty path or fail to compress are skipped, so there may
         * be fewer files than selected images.
         */
        @Override
        protected Void doInBackground(Void... params) {
            List<File> files = new ArrayList<>();
            File file;
            for (int i = 0; i < selectedImages.size(); i++) {
                EditorResult image = selectedImages.get(i);
                // Copied into an effectively final local so the lambda can show this 1-based
                // number.
                int position = i + 1;
                runOnUiThread(() -> {
                    if (isLoadingShowing())
                        loadingDialog.setMessage("图片处理中" + position + "/" + selectedImages.size());
                });
                if (image != null && !StringUtils.isEmpty(image.path)) {
                    file = ImageUtils.compressToFile(image.path);
                    if (file != null)
                        files.add(file);
                }
            }
            if (files.size() > 0) {
                // The key is "qsmam", then the user id from prefs (0 if unset), then the current
                // milliseconds, then the index, here 0. For user 42 it reads "qsmam42", the
                // millisecond digits, then "0".
                String uploadKey = "qsmam" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis() + 0;
                LogUtil.log("上传成功返回图片名字---" + 0 + "---" + uploadKey);
                uploadFile(files, 0, files.get(0), uploadKey, uploadToken);
            } else {
                // If nothing survived compression, the reply is submitted without images.
                if ("post".equals(replyType)) {
                    submitPostReply();
                } else {
                    submitQuestionReply();
                }
            }
            return null;
        }
    }

    /**
     * Uploads one file and, from its completion handler, starts the next, so files go up strictly
     * in order from index 0; after the last one succeeds, the reply is submitted. ImagePrepareTask
     * builds the first key, and this method builds each later key with the next index.
     */
    private void uploadFile(final List<File> files, final Integer index, File file, String key, String token) {
        LogUtil.log("path--" + file.getPath() + "--abpath--" + file.getAbsolutePath());
        try {
            uploadManager.put(file.getPath(), key, token,
                    new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info,
                                             JSONObject res) {
                            LogUtil.log("上传成功返回图片名字---" + String.valueOf(index) + "---" + key);
                            // A null or non-OK response ends the chain: no later file is uploaded
                            // and nothing is submitted.
                            if (info == null || !info.isOK()) {
                                uploadFailed();
                                return;
                            }
                            if (isLoadingShowing()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isLoadingShowing())
                                            loadingDialog.setMessage("图片上传中" + (index + 1) + "/" + files.size());
                                    }
                                });
                            }
                            // Keys are joined in upload order, so three files give "k0,k1,k2".
                            if (StringUtils.isEmpty(uploadedImageNames)) {
                                uploadedImageNames = key;
                            } else {
                                uploadedImageNames += "," + key;
                            }
                            int nextIndex = index + 1;
                            // With 3 files, index 2 gives nextIndex 3, which is not less than
                            // files.size(), so the chain ends and the submit branch runs.
                            if (files.size() > nextIndex) {
                                String uploadKey = "qsmam" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis() + nextIndex;
                                LogUtil.log("上传的图片名字---" + nextIndex + "---" + uploadKey);
                                uploadFile(files, nextIndex, files.get(nextIndex), uploadKey, uploadToken);
                            } else if (isLoadingShowing()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isLoadingShowing())
                                            loadingDialog.setMessage("正在发布，请稍后~~");
                                    }
                                });
                                if ("post".equals(replyType)) {
                                    submitPostReply();
                                } else {
                                    submitQuestionReply();
                                }
                            }
                        }

                    }, new UploadOptions(null, null, false, null, new UpCancellationSignal() {
                        // Of the upload options only the cancellation signal is supplied, and it
                        // reports the current uploadCancelled.
                        @Override
                        public boolean isCancelled() {
                            return uploadCancelled;
                        }
                    }));
        } catch (Exception e) {
            // An exception while starting an upload is handled the same way as an upload that
            // comes back failed.
            uploadFailed();
        }
    }

    /**
     * Stops the upload chain, hides the loading dialog and lets the user submit again, both when
     * starting an upload throws and when an upload comes back failed.
     */
    private void uploadFailed() {
        // Posted to the UI thread because it touches the dialog and title views and is reached
        // from upload callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadCancelled = true;
                dismissLoadingDialog();
                showToast("上传失败，请检查网络或稍后再试！");
                mMyTitleView.setRightClickable(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the inherited selection list so no images from this reply remain in it once the
        // screen is gone.
        selectedImages.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
