/*
 * Lets the user write a trial report with a title, body text and images, then publishes it.
 * Submitting checks the title, the content and that at least one image is selected. A background
 * ProcessImagesTask then compresses the inherited selectedImages and starts a chain of uploads to
 * Qiniu. Each upload's callback starts the next one and adds its key to a comma-joined list. After
 * the last upload, commitReport posts the report and returns the new id to the caller. Leaving
 * with anything entered asks for confirmation first.
 */
package com.caldeno.mama.activity.probation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.CommunityPublishImgAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ProbationExperience;
import com.caldeno.mama.picture.EditorResult;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LogUtil;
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

import org.json.JSONObject;

import retrofit2.converter.gson.BaseSubscriber;

public class FillInTheTrialReportInnerActivity extends BaseActivity {

    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.gvImgs)
    MyGridView gvImgs;
    private Context context;
    private CommunityPublishImgAdapter imageAdapter;
    private String title;
    private int trialId;
    private int sort;
    private ProbationExperience experience;
    private Intent intent;
    /**
     * A new task is created for every accepted submit; it compresses the images and then starts
     * the first upload.
     */
    private ProcessImagesTask uploadTask;
    /**
     * Polled by every upload's cancellation signal. uploadFailed sets it to true, and each new
     * submit resets it to false so that fresh uploads are not cancelled at once.
     */
    private boolean cancelled = false;
    /**
     * Filled from the selected images' paths on submit, and used only to check that at least one
     * image was chosen.
     */
    private List<String> imagePaths;
    /**
     * Keys of the images uploaded so far, joined by commas in upload order and sent as the
     * report's image field; each submit empties it.
     */
    private String uploadedImageNames = "";
    private UploadManager uploadManager;
    private String uploadToken; //token在上传的时候会被多次使用，所以需要缓存
    /**
     * Held in a field so the dialog's own button listeners can dismiss it.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_probationfillinthetrialinner);
        ButterKnife.bind(this);

        context = this;
        intent = getIntent();
        title = intent.getStringExtra("title");
        trialId = getIntent().getIntExtra("id", 0);
        sort = getIntent().getIntExtra("sort", 0);
        experience = (ProbationExperience) intent.getSerializableExtra("item");

        imagePaths = new ArrayList<>();
        // The adapter gets the activity's handler, so taps in the grid come back as messages to
        // onHandleMessage.
        imageAdapter = new CommunityPublishImgAdapter(context, handler, "publish");
        gvImgs.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        initView();

        // The token is requested during creation so it is ready before the user submits; every
        // upload in the chain reuses it.
        uploadManager = new UploadManager(MyApplication.qiniuConfig);
        requestUploadToken();
    }

    /**
     * 获取七牛的token
     */
    private void requestUploadToken() {
        // Without a token no upload can run, so a failure shows a toast and closes the screen.
        NetWorks.getQiniuToken(new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String token) {
                super.onNext(token);
                uploadToken = token;
            }

            @Override
            public void onError(Throwable e) {
                showToast("获取令牌失败，请重新进入或稍后再试！");
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mtvTitle.setTitle("我的试用报告");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                // With both fields empty and no image selected, the screen closes at once.
                // Otherwise a dialog asks to confirm: the first button only dismisses it, and the
                // second dismisses it and finishes.
                if (StringUtils.isEmpty(etTitle.getText().toString()) && StringUtils.isEmpty(etContent.getText().toString())
                        && selectedImages.size() <= 0) {
                    finish();
                    return;
                }

                dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要退出此次编辑吗?", "取消", "确定",
                        new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                dialog.dismiss();
                                finish();
                            }
                        });
            }
        });
        mtvTitle.setRightTextColor(ContextCompat.getColor(context, R.color.brightred));
        mtvTitle.setRightText("提交");
        mtvTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                FillInTheTrialReportInnerActivity.this.validateAndUpload();
            }
        });

        // The title passed in the intent pre-fills the title field.
        etTitle.setText(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies the same rule as the title bar's back button: close at once when nothing is
        // entered, otherwise confirm first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (StringUtils.isEmpty(etTitle.getText().toString()) && StringUtils.isEmpty(etContent.getText().toString())
                    && selectedImages.size() <= 0) {
                finish();
                return false;
            }

            dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要退出此次编辑吗?", "取消", "确定",
                    new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            dialog.dismiss();
                            finish();
                        }
                    });

            // Returns without calling super, so closing is left to the dialog's second button.
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    private void validateAndUpload() {

        // The checks run in order (title, then content, then images); the first one that fails
        // shows a toast and stops the submit.
        if (StringUtils.isEmpty(etTitle.getText().toString())) {
            showToast("请先填写标题~");
            return;
        }

        if (StringUtils.isEmpty(etContent.getText().toString())) {
            showToast("请先写点内容吧~");
            return;
        }

        List<EditorResult> tempSelectBitmap = new ArrayList<>();
        tempSelectBitmap.addAll(selectedImages);
        for (EditorResult editorResult : tempSelectBitmap) {
            imagePaths.add(editorResult.path);
        }

        if (imagePaths.size() <= 0) {
            showToast("请先选择几张图片吧！");
        } else {
            // Resets the state of the previous attempt and disables the submit button. Success or
            // failure re-enables it.
            cancelled = false;
            uploadedImageNames = "";
            showLoadingDialogWithOptions(true, "图片处理中，请稍候....");
            mtvTitle.setRightClickable(false);
            uploadTask = new ProcessImagesTask();
            uploadTask.execute();
        }
    }

    /**
     * 提交图片地址以及试用报告相关信息
     */
    private void commitReport() {
        showLoadingDialogWithOptions(true, "正在发布，请稍候....");
        // A trialId of 0 is sent as null. The goods id comes from the item extra, and the image
        // field is the comma-joined key list.
        NetWorks.goodsTryindexCommitreport(null,
                trialId == 0 ? null : trialId,
                sort,
                etTitle.getText().toString(),
                etContent.getText().toString(),
                uploadedImageNames,
                "", experience.getGoodsId(), "", "", new BaseSubscriber<Integer>(context) {
                    @Override
                    public void onNext(Integer integer) {
                        super.onNext(integer);
                        mtvTitle.setRightClickable(true);
                        dismissLoadingDialog();
                        LogUtil.log("上传成功后返回id==" + integer);

                        // Hands back the launching intent with the new id and the typed title
                        // under result code 1111.
                        intent.putExtra("id", integer);
                        intent.putExtra("title", etTitle.getText().toString());
                        setResult(1111, intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error message and re-enables submit so the user can try again.
                        super.onError(e);
                        LogUtil.log("发布失败==" + e.getMessage());
                        showToast(e.getMessage());
                        dismissLoadingDialog();
                        mtvTitle.setRightClickable(true);
                    }
                });
    }

    /**
     * Uploads one file under the given key. The completion callback uploads files[index + 1], so
     * the files go up one at a time in list order, and only the last completion commits the
     * report.
     */
    private void uploadImage(final List<File> files, final Integer index, final File file, String key, final
    String upload) {
        LogUtil.log("path--" + file.getPath() + "--abpath--" + file.getAbsolutePath());
        try {
            uploadManager.put(file.getPath(), key, upload, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    LogUtil.log("上传成功返回图片名字---" + String.valueOf(index) + "---" + String.valueOf(key));
                    // A missing or failed response stops the chain: no later file is uploaded and
                    // the report is not committed.
                    if (info == null || !info.isOK()) {
                        uploadFailed();
                        return;
                    }
                    if (isLoadingShowing()) {
                        FillInTheTrialReportInnerActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Posted with runOnUiThread. For example, after index 0 of 3 files
                                // completes, the dialog reads "1/3".
                                loadingDialog.setMessage("图片上传中" + (index + 1) + "/" +
                                        files.size());
                            }
                        });
                    }
                    // For example, keys "a" and then "b" give "a,b".
                    if (StringUtils.isEmpty(uploadedImageNames)) {
                        uploadedImageNames = key;
                    } else {
                        uploadedImageNames += "," + key;
                    }
                    final int nextIndex = index + 1;
                    if (files.size() > nextIndex) {
                        // The next key is a fixed prefix, then the stored id (0 if none), the
                        // current time in milliseconds and the index. The index keeps keys apart
                        // when two fall in the same millisecond.
                        final String nextImageName = "qsmam" + MyApplication.prefs.getInt("id",
                                0) + System.currentTimeMillis() + nextIndex;
                        LogUtil.log("上传的图片名字---" + (nextIndex) + "---" + nextImageName);

                        uploadImage(files, nextIndex, files.get(nextIndex), nextImageName,
                                uploadToken);
                    } else {
                        if (isLoadingShowing()) {
                            FillInTheTrialReportInnerActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.setMessage("正在发布，请稍后~~");
                                }
                            });
                        }
                        // Runs only after the final file has been uploaded successfully.
                        commitReport();
                    }
                }
            }, new UploadOptions(null, null, false, null, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    return cancelled;
                }
            }));
        } catch (Exception e) {
            // An exception thrown while starting the put also ends the chain through uploadFailed.
            uploadFailed();
        }
    }

    /**
     * Stops the upload chain, hides the loading dialog and lets the user submit again, both when
     * starting an upload throws and when an upload comes back failed.
     */
    private void uploadFailed() {
        FillInTheTrialReportInnerActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread, together with hiding the dialog and re-enabling submit.
                cancelled = true;
                dismissLoadingDialog();
                showToast("上传失败，请检查网络或稍后再试！");
                mtvTitle.setRightClickable(true);
            }
        });
    }

    /**
     * Runs off the main thread. It compresses each selected image while reporting progress, then
     * hands the files to uploadImage starting at index 0.
     */
    class ProcessImagesTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            List<File> imgFiles = new ArrayList<File>();
            File img = null;
            for (int i = 0; i < selectedImages.size(); i++) {
                EditorResult editorResult = selectedImages.get(i);
                // Progress is 1-based: the second of four images shows "2/4".
                final int position = i + 1;
                FillInTheTrialReportInnerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoadingShowing()) {
                            loadingDialog.setMessage("图片处理中" + position + "/" + selectedImages.size
                                    ());
                        }
                    }
                });
                // Null entries, empty paths and failed compressions are skipped, so imgFiles can
                // be shorter than the selection.
                if (editorResult != null && !StringUtils.isEmpty(editorResult.path)) {
                    img = ImageUtils.compressToFile(editorResult.path);
                    if (img != null) {
                        imgFiles.add(img);
                    }
                }
            }

            if (imgFiles.size() > 0) {
                // The first key follows the same pattern as the later ones, with index 0.
                String firstImageName = "qsmam" + MyApplication.prefs.getInt("id", 0) +
                        System.currentTimeMillis() + 0;
                LogUtil.log("上传成功返回图片名字---" + 0 + "---" + String.valueOf(firstImageName));

                uploadImage(imgFiles, 0, imgFiles.get(0), firstImageName,
                        uploadToken);
            } else {
                // When no image compressed, the report is committed directly, with an empty image
                // list.
                commitReport();
            }

            return null;
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10005:
                // Opens the editor for the slots left out of 9. With 3 images selected, 6 more can
                // be picked.
                openImageEditor(context, 9 - selectedImages.size());
                break;
            case 10003:
                // msg.obj carries the position of the image to remove. The grid is rebuilt
                // afterwards so it matches the list.
                int position = (Integer) msg.obj;
                EditorResult remove = selectedImages.get(position);
                selectedImages.remove(remove);
                refreshImageGrid();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only request 732 with RESULT_OK refreshes the grid from selectedImages; other
                // results are ignored.
                case 732:
                    refreshImageGrid();
                    break;
            }
        }
    }

    /**
     * 刷新图片列表
     */
    private void refreshImageGrid() {
        // Rebuilds the whole path list from selectedImages on each call. It recreates the adapter
        // if it is null and reattaches it to the grid.
        ArrayList<String> paths = new ArrayList<>();
        for (EditorResult editorResult : selectedImages) {
            paths.add(editorResult.path);
        }
        if (imageAdapter == null) {
            imageAdapter = new CommunityPublishImgAdapter(context, handler, "publish");
        }
        imageAdapter.setImages(paths);
        gvImgs.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
    }
}
