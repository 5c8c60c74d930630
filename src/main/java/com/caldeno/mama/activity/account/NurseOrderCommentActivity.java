/*
 * Shows a screen where the user rates and reviews the nurse of an order, then optionally uploads
 * photos and submits the review. onCreate reads the order from the intent in one of three shapes,
 * chosen by the "type" extra, and fills the header views. It also fetches an upload token up
 * front. On submit, the text is checked and the submit button is disabled. If images are selected,
 * an AsyncTask compresses them and starts a chain of uploads, one file per completion callback,
 * collecting the returned keys in uploadedImageNames. When the chain finishes, or when there are
 * no images, submitComment sends text, image keys, job, nurse id, order id and rating. Any upload
 * failure cancels the chain and re-enables the button.
 */
package com.caldeno.mama.activity.account;

import android.app.Activity;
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
import com.caldeno.mama.adapter.CommunityPublishImgAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.HotType;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.NurseOrderResh;
import com.caldeno.mama.bean.Order;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.OrderListsBean;
import com.caldeno.mama.picture.EditorResult;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.widget.MyGridView;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 评价界面
 */

public class NurseOrderCommentActivity extends BaseActivity implements
        MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {
    /**
     * Set to this activity in onCreate before any view setup, because initView and the adapters
     * use it.
     */
    private Context context;
    private MyTitleView titleView;
    private SimpleDraweeView headImage;
    private TextView nameText;
    private TextView gradeText;
    private TextView priceText;
    private TextView oldPriceText;
    private RatingBar ratingBar;
    private EditText commentEdit;
    private GridView imageGrid;
    private Intent intent;
    private Order order;
    private String type = "";


    /**
     * Starts at 5 so the review is sent with full marks when the user never touches the rating
     * bar; the listener in initData overwrites it.
     */
    private float rating = 5;

    CommunityPublishImgAdapter imageAdapter;
    List<String> imagePaths;
    /**
     * Keys of files already uploaded, in upload order; submitComment serialises this list as JSON.
     * It is cleared at the start of each submission that has images.
     */
    List<String> uploadedImageNames;
    List<HotType> hotTypes;

    //    传递过来的订单信息
    private String orderId;
    private int nurseId; //护理师id
    private String job;  //护理师工种

    private OrderBean orderBean;
    private NurseDetails nurseDetails;

    /**
     * Set only when type is "orderdetail".
     */
    NurseOrderResh orderDetailResh;  //订单详情

    /**
     * Set only when type is "orderlist".
     */
    private OrderListsBean orderListBean;  //订单列表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ordercomment);
        context = this;

        // initView must run before initData, because initData attaches a listener to ratingBar,
        // which initView looks up.
        initView();
        initData();
        imagePaths = new ArrayList<>();
        hotTypes = new ArrayList<>();
        uploadedImageNames = new ArrayList<>();
        intent = getIntent();

        // May be null when the extra is absent; each branch below compares with
        // "add".equals(type), so null simply matches no branch and leaves the order fields unset.
        type = intent.getStringExtra("type");
//        传递过来的订单信息
        order = (Order) intent.getSerializableExtra("order");

        if ("add".equals(type)) {
            orderBean = (OrderBean) intent.getSerializableExtra("orderBean");
            nurseDetails = (NurseDetails) intent.getSerializableExtra("nurse");
            // In the "add" branch nurseId is not assigned, so it keeps its default 0 and is sent
            // as "0".
            orderId = orderBean.getOrderId() + "";
            job = nurseDetails.getNursejob().getJob();


        } else if ("orderdetail".equals(type)) {
            orderDetailResh = (NurseOrderResh) getIntent().getSerializableExtra("orderdetail");
            orderId = orderDetailResh.getOrder().getId() + "";
            nurseId = orderDetailResh.getOrderNurseJob().getNurseId();
            job = orderDetailResh.getOrderNurseJob().getJob();

        } else if ("orderlist".equals(type)) {
            orderListBean = (OrderListsBean) getIntent().getSerializableExtra("orderlist");
            orderId = orderListBean.getOrderId() + "";
            nurseId = orderListBean.getNurseId();
            job = orderListBean.getJob();
        }


        // The adapter reports delete and pick requests back through handler as messages 10003 and
        // 10005, handled in onHandleMessage.
        imageAdapter = new CommunityPublishImgAdapter(context, handler, "comment");
        imageAdapter.setImages(uploadedImageNames);
        imageGrid.setAdapter(imageAdapter);

//        设置数据
        bindOrderInfo();

        AnalyticsHelper.sendPageViewAsync("orderCommentVC",
                "订单评价界面");

        // The upload manager and the token requested next are both needed before the user can
        // submit images.
        uploadManager = new UploadManager(MyApplication.qiniuConfig);
        requestQiniuToken();
    }

    /**
     * Stores the token in uploadToken for every later upload. If the request fails, the screen
     * closes, because uploads cannot proceed without it.
     */
    private void requestQiniuToken() {
        NetWorks.getQiniuToken(new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                uploadToken = s;
            }

            @Override
            public void onError(Throwable e) {
                BaseActivity.showToast("获取令牌失败，请重新进入或稍后再试！");
                finish();
            }
        });
    }

    /**
     * Fills the header from whichever source object matches type. In each case, an empty image URL
     * falls back to the app logo, loaded at 80dp square. Each case also puts a strike-through on
     * the market price.
     */
    private void bindOrderInfo() {
        if ("add".equals(type)) {
            if (!StringUtils.isEmpty(nurseDetails.getNursejob().getImage())) {
                loadResizedImage(headImage, nurseDetails.getNursejob().getImage(), dp2px(context, 80), dp2px(context, 80));
            } else {
                headImage.setImageResource(R.drawable.app4_logo);
            }

//        名字
            setTextSafe(nameText, order.getNurseName());
//        护理师职称
            setTextSafe(gradeText, nurseDetails.getNursejob().getJobTitle());
//        价格
            setTextSafe(priceText, nurseDetails.getNursejob().getShowPrice());
//        原价
            setTextSafe(oldPriceText, nurseDetails.getNursejob().getMarketPrice());
            oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else if ("orderdetail".equals(type)) {
            if (!StringUtils.isEmpty(orderDetailResh.getOrderNurseJob().getNurseLogo())) {
                loadResizedImage(headImage, orderDetailResh.getOrderNurseJob().getNurseLogo(), dp2px(context, 80), dp2px(context, 80));
            } else {
                headImage.setImageResource(R.drawable.app4_logo);
            }

//        名字
            setTextSafe(nameText, orderDetailResh.getOrderNurseJob().getNurseName());
//        护理师职称
            setTextSafe(gradeText, orderDetailResh.getOrderNurseJob().getJobTitle());
//        价格
            setTextSafe(priceText, orderDetailResh.getOrderNurseJob().getShowPrice());
//        原价
            setTextSafe(oldPriceText, orderDetailResh.getOrderNurseJob().getMarketPrice());
            oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else if ("orderlist".equals(type)) {
            if (!StringUtils.isEmpty(orderListBean.getImage())) {
                loadResizedImage(headImage, orderListBean.getImage(), dp2px(context, 80), dp2px(context, 80));
            } else {
                headImage.setImageResource(R.drawable.app4_logo);
            }

//        名字
            setTextSafe(nameText, orderListBean.getNurseName());
//        护理师职称
            setTextSafe(gradeText, orderListBean.getJobTitle());
//        价格
            setTextSafe(priceText, orderListBean.getShowPrice());
//        原价
            setTextSafe(oldPriceText, orderListBean.getMarketPrice());
            oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Empties hotTypes each time the screen returns to the foreground.
        hotTypes.clear();
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.top_title);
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

        headImage = findViewById(R.id.iv_headimg);  //头像
        nameText = findViewById(R.id.tv_name);      //名字
        gradeText = findViewById(R.id.tv_grade);    //职称
        priceText = findViewById(R.id.tv_price);    //价格
        oldPriceText = findViewById(R.id.tv_oldprice);  //原价
        ratingBar = findViewById(R.id.ratingBar1);   //评分
        // Cast to MyGridView, but stored as a plain GridView.
        imageGrid = (MyGridView) findViewById(R.id.gv_imgs);      //图片
        commentEdit = findViewById(R.id.et_pingjia);    //评价输入框
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10003: //删除事件
                // msg.obj carries the index of the image to remove from selectedImages; the grid
                // is then rebuilt from what remains.
                int position = (int) msg.obj;
                selectedImages.remove(position);
                //更新UI
                refreshImageGrid();
                break;

            case 10005: //选择图片
                // Opens the picker for the remaining slots out of nine; with 2 images already
                // selected, up to 7 more may be chosen.
                requestOpenEditor(context, 9 - selectedImages.size());
                break;

            case 1084:
                dismissLoadingDialog();
                // Failure path: hides the progress dialog and shows the message text carried in
                // msg.obj.
                BaseActivity.showToast(msg.obj.toString());
                break;

            case 1083:

                selectedImages.clear();
                // msg.obj is a comma-separated list of names, each appended to uploadedImageNames
                // before submitting; "a,b" adds two entries.
                String[] arry = ((String) msg.obj).split(",");
                for (String str : arry) {
                    uploadedImageNames.add(str);
                }
                //提交评价
                submitComment(commentEdit.getText().toString());
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Result of the image editor: the grid is refreshed from selectedImages.
                case 732:
                    refreshImageGrid();
                    break;

            }
        }
    }

    //    刷新图片列表
    private void refreshImageGrid() {
        //更新UI
        ArrayList<String> paths = new ArrayList<>();
        for (EditorResult imageData : selectedImages) {
            paths.add(imageData.path);
        }
        if (imageAdapter == null) {
            imageAdapter = new CommunityPublishImgAdapter(context, handler, "publish");
        }
        imageAdapter.setImages(paths);
        imageGrid.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        // Keeps the latest bar value in the rating field; VdsAgent is notified first for analytics
        // tracking.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            @Instrumented
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                VdsAgent.onRatingChanged(this, ratingBar, rating, fromUser);
                NurseOrderCommentActivity.this.rating = rating;
                LogUtil.log("得分+rating", rating + "");
            }
        });

    }


    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * An empty comment is refused before anything is sent. Otherwise the submit button stays
     * disabled until success, an error or an upload failure re-enables it, so repeated taps cannot
     * start a second submission.
     */
    @Override
    public void onRightClick() {
        if (StringUtils.isEmpty(commentEdit.getText().toString())) {
            BaseActivity.showToast("请先给护理师一点评价吧!!");
            return;
        }

        showLoadingDialogWithOptions(true, "正在发布，请稍候....");
        AnalyticsHelper.sendEventAsync("orderCommentVC_submit",
                "订单评价界面点击“提交”事件");
        titleView.setRightClickable(false);
        if (selectedImages.size() > 0) {
            // Resets the flag read by the upload cancellation signal, so a previous failure does
            // not cancel this new attempt.
            uploadCancelled = false;
            uploadedImageNames.clear();
            new ImageUploadTask().execute();
        } else {
            submitReview();
        }
    }

    /**
     * Runs off the UI thread. It compresses each selected image, skipping null entries, empty
     * paths and failed compressions. It then starts the upload chain with the first file, or
     * submits directly if nothing survived compression.
     */
    class ImageUploadTask extends AsyncTask<Void, Object, Void> {
        @Override
        protected Void doInBackground(Void... params) {

            List<File> files = new ArrayList<>();//压缩后的文件
            for (int i = 0; i < selectedImages.size(); i++) {
                EditorResult imageData = selectedImages.get(i);

                // Counts from 1 for display: with 3 images the dialog shows 1/3, 2/3, 3/3.
                final int displayIndex = i + 1; // 从1开始计数，用于显示
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoadingShowing()) {
                            loadingDialog.setMessage("图片处理中" + displayIndex + "/" + selectedImages.size());
                        }
                    }
                });
                if (imageData != null && !StringUtils.isEmpty(imageData.path)) {
                    File file;
                    file = ImageUtils.compressToFile(imageData.path);//压缩图片
                    if (file != null) {
                        files.add(file);
                    }
                }
            }
            //上传图片
            if (files.size() > 0) {
                // The first name is "qsmam" followed by the user id, the current milliseconds and
                // the digit 0; later names, built in uploadImage, omit the user id.
                String name = "qsmam" + MyApplication.prefs.getInt("id", 0) + System.currentTimeMillis() + 0;
                LogUtil.log("上传成功返回图片名字---" + 0 + "---" + name);
                // Only the first file is started here; each following upload is started from the
                // previous one's completion callback.
                uploadImage(files, 0, files.get(0), name, uploadToken);
            } else {
                submitReview();
            }
            return null;
        }
    }

    private UploadManager uploadManager;
    private String uploadToken;
    /**
     * Set true by uploadFailed and returned by the cancellation signal passed to every put call,
     * so a failure stops the pending upload.
     */
    private boolean uploadCancelled;

    /**
     * Uploads files[index] under fileName. On success it records the returned key, then either
     * recurses with index + 1 or calls submitReview after the last file. With 3 files, index 0
     * starts 1, 1 starts 2, and 2 sees 3 > 3 false and submits.
     */
    private void uploadImage(final List<File> files, final Integer index, File imgFile, String fileName, String token) {
        LogUtil.log("path--" + imgFile.getPath() + "--abpath--" + imgFile.getAbsolutePath());
        try {
            uploadManager.put(imgFile.getPath()
                    , fileName
                    , token
                    , new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            LogUtil.log("上传成功返回图片名字---" + String.valueOf(index) + "---" + key);

                            // A missing or non-OK response ends the chain here; no later file is
                            // started, and the keys gathered so far are not submitted.
                            if (info == null || !info.isOK()) {
                                uploadFailed();
                                return;
                            }

                            if (isLoadingShowing()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Dialog updates are posted to the UI thread because this
                                        // callback may run off it.
                                        loadingDialog.setMessage("图片上传中" + (index + 1) + "/" + files.size());
                                    }
                                });
                            }
                            uploadedImageNames.add(key);
                            if (files.size() > (index + 1)) {
                                String name = "qsmam" + System.currentTimeMillis() + (index + 1);
                                LogUtil.log("上传的图片名字---" + (index + 1) + "---" + name);
                                uploadImage(files, index + 1, files.get(index + 1), name, uploadToken);
                            } else {
                                if (isLoadingShowing()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.setMessage("正在发布，请稍后~~");
                                        }
                                    });
                                }
                                submitReview();
                            }
                        }
                    }, new UploadOptions(null, null, false, null, new UpCancellationSignal() {
                        @Override
                        public boolean isCancelled() {
                            return uploadCancelled;
                        }
                    })
            );
        } catch (Exception e) {
            // A call that throws before any callback runs is handled the same as a failed upload.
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

                // Reaches the cancellation signal on the next check, stopping the pending upload
                // in the chain.
                uploadCancelled = true;
                dismissLoadingDialog();
                showToast("上传失败，请检查网络或稍后再试！");
                titleView.setRightClickable(true);

            }
        });
    }

    //    提交评论
    public void submitReview() {
//      判断是否登录
        if (MyApplication.prefs.getInt("id", 0) == 0) {
            BaseActivity.showToast("亲，你还没登陆哟！");
            UiUtils.openActivity(this, LoginActivity.class);
        } else {
//            上传图片+评价
            String imageString = "";

            if (!StringUtils.isEmpty(commentEdit.getText().toString())) {
                imageString = commentEdit.getText().toString();
            }

            submitComment(imageString);
        }
    }

    //    提交评价内容和已上传的图片
    private void submitComment(String comment) {

        // The rating float is cast to int, so 4.5 is sent as 4. uploadedImageNames is sent as a
        // JSON array string, including an empty one when no images were uploaded.
        NetWorks.commentForPay(comment, JsonUtils.toJson(uploadedImageNames), job, nurseId + "", orderId, (int) rating, new BaseSubscriber<Integer>(context) {
            @Override
            public void onNext(Integer integer) {
                super.onNext(integer);
                dismissLoadingDialog();
                titleView.setRightClickable(true);
                // A non-zero result is the points earned, shown in the toast; 0 means the daily
                // points limit; null shows no toast. In all three cases the screen still refreshes
                // and closes.
                if (integer != null) {
                    if (integer != null && integer != 0) {
                        BaseActivity.showToast("评价成功,积分+" + integer);
                    } else {
                        BaseActivity.showToast("您今日新增积分已达上限，谢谢您的参与！");
                    }
                }
                fetchPersonalCenter();
                //订单列表软刷新
                EventBus.getDefault().post(new OrderListsBean());
                finish();

            }

            @Override
            public void onError(Throwable e) {
                // The dialog is hidden and the button re-enabled so the user can retry; the screen
                // stays open.
                super.onError(e);
                titleView.setRightClickable(true);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties selectedImages when the screen is destroyed.
        selectedImages.clear();
    }

}
