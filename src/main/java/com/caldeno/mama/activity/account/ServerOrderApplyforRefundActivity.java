/*
 * Collects a refund request for either a goods order or a nurse order, chosen by the launching
 * intent's "type" and "order" extras. The user picks a status and a reason from popups, types
 * extra text and attaches images. onClick checks the input first. With images, UploadImagesTask
 * compresses and uploads them, and the uploader reports back through handler messages;
 * onHandleMessage turns the returned URLs into JSON and calls submitRefund. Without images,
 * submitRefund runs directly. imagePaths and selectedImages share indexes, and pickerType decides
 * which field a popup pick fills.
 */
package com.caldeno.mama.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.ActivityStack;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.adapter.GoodsImageAdapter;
import com.caldeno.mama.adapter.PublishImageAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.NurseAccompanyOrder;
import com.caldeno.mama.bean.OrderServerListBean;
import com.caldeno.mama.bean.ShoppingCartGoods;
import com.caldeno.mama.picture.EditorResult;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.upload.FileUploader;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyScrollView;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.popup.ReasonPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class ServerOrderApplyforRefundActivity extends BaseActivity implements MyTitleView.LeftBtnListener{
    @BindView(R.id.mgvHaveParent)
    MyGridView mgvHaveParent;
    @BindView(R.id.tvHaveParent)
    TextView tvHaveParent;
    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.msvAll)
    MyScrollView msvAll;
    @BindView(R.id.top_title)
    MyTitleView myTitleView;

    @BindView(R.id.ll_reson)
    LinearLayout ll_reson;
    @BindView(R.id.tv_reson)
    TextView tv_reson;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_zhuangtai)
    LinearLayout ll_zhuangtai;
    @BindView(R.id.tv_zhuangtai)
    TextView tv_zhuangtai;
    @BindView(R.id.tv_zhuan)
    TextView tv_zhuan;
    @BindView(R.id.et_other)
    EditText et_other;
    @BindView(R.id.gv_imgs)
    MyGridView gv_imgs;
    @BindView(R.id.tv_next)
    TextView tv_next;

    private Context context;
    /**
     * For goods orders this is the id of the cart goods at insideIndex; for nurse orders it is the
     * order id. It is sent as the refund target and passed to the detail screen.
     */
    private Integer targetId;
    /**
     * For goods orders this is the order's actual payment; for nurse orders it is getRefuseprize.
     * It is both shown and submitted.
     */
    private Double refundPrice;
    private Integer goodsCount;
    /**
     * goodsStatus holds "yes" or "no" from the status popup, and refundReason is the picked reason
     * string. otherReason is read from et_other at submit time. pictureUrls is a JSON array of
     * uploaded URLs, or null when no images are attached.
     */
    private String goodsStatus, refundReason, otherReason, pictureUrls;
    /**
     * Local paths rebuilt from selectedImages after the editor returns. Indexes line up with
     * selectedImages, so a removal drops the same position from both.
     */
    private ArrayList<String> imagePaths;
    private String orderType;
    private Intent intent;
    private boolean hasParentPay;
    OrderServerListBean serverOrder; // goods order
    NurseAccompanyOrder nurseOrder;  // nurse order
    /**
     * Sent only in the goods request. Picking a not-yet-shipped or awaiting-service status sets it
     * to "refund" again.
     */
    private String refundMode = "refund";

    GoodsImageAdapter parentGoodsAdapter;
    PublishImageAdapter imageAdapter;
    ArrayList<String> uploadedUrls;
    /**
     * insideIndex selects which cart goods entry of the order is refunded. Both default to 0 when
     * the extra is absent.
     */
    int outsideIndex = 0, insideIndex = 0;
    /**
     * Set to "reson" or "status" just before a popup opens. Both popups report through the same
     * message 10004, and this value decides which field the pick fills.
     */
    private String pickerType;
    ReasonPopupWindow popupWindow;
    /**
     * Cart goods from every sibling order are appended here with addAll, so each load response
     * adds to the list.
     */
    List<ShoppingCartGoods> parentGoods = new ArrayList<>(); // goods of the brother orders

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applyforrefund);
        ButterKnife.bind(this);
        context = this;
        imagePaths = new ArrayList<>();
        uploadedUrls = new ArrayList<>();

        // Kept so that back navigation can return the same intent with the order attached.
        intent = getIntent();
        orderType = intent.getStringExtra("type");
        outsideIndex = intent.getIntExtra("outside",0);
        insideIndex = intent.getIntExtra("inside",0);
        // Any type other than "goods", including a missing extra, is handled as a nurse order.
        if ("goods".equals(orderType)) {
            serverOrder = (OrderServerListBean) getIntent().getSerializableExtra("order");
            // insideIndex must be a valid index into getCartGoods(), or this lookup throws.
            targetId = serverOrder.getCartGoods().get(insideIndex).getGoodsCartId();    // cart goods id
            goodsCount = serverOrder.getCartGoods().get(insideIndex).getCount();    // goods count
            refundPrice = serverOrder.getActualPayment();
            hasParentPay = serverOrder.iseHaveParentPay();
            // The sibling goods grid stays visible only if the load later returns at least one
            // order; otherwise both views are hidden.
            if (hasParentPay){
                loadBrotherGoods();
            }else {
                tvHaveParent.setVisibility(View.GONE);
                mgvHaveParent.setVisibility(View.GONE);
            }
            tv_price.setText("￥" + refundPrice);
        } else {
            tvHaveParent.setVisibility(View.GONE);
            mgvHaveParent.setVisibility(View.GONE);
            nurseOrder = (NurseAccompanyOrder) getIntent().getSerializableExtra("order");
            targetId = nurseOrder.getId();
            refundPrice = nurseOrder.getRefuseprize();
            // The nurse price text also shows the service-fee percentage deducted from the refund.
            tv_price.setText("￥" + refundPrice + "(扣除" + nurseOrder.getRefusepercent() + "服务费)");
        }
        // initView creates parentGoodsAdapter, which the sibling-goods callback uses.
        initView();
        // The adapter gets the handler, so its add and remove taps come back as messages 10005 and
        // 10003.
        imageAdapter = new PublishImageAdapter(context, handler, "publish");
        gv_imgs.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        AnalyticsHelper.sendPageViewAsync("refundVC","申请退款界面");
    }

    /**
     * Fetches the sibling orders of serverOrder by order id. It collects their cart goods into
     * parentGoods and shows them in mgvHaveParent; an empty result hides the section.
     */
    private void loadBrotherGoods() {
        BaseSubscriber<List<OrderServerListBean>> subscriber = new BaseSubscriber<List<OrderServerListBean>>(context) {
            @Override
            public void onNext(List<OrderServerListBean> orderWrappers) {
                super.onNext(orderWrappers);
                if (orderWrappers.size() > 0){
                    for (int i = 0; i < orderWrappers.size(); i++) {
                        OrderServerListBean broBean = orderWrappers.get(i);
                        parentGoods.addAll(broBean.getCartGoods());
                    }
                    tvHaveParent.setVisibility(View.VISIBLE);
                    mgvHaveParent.setVisibility(View.VISIBLE);
                    parentGoodsAdapter.setGoods(parentGoods);
                    parentGoodsAdapter.notifyDataSetChanged();
                } else {
                    tvHaveParent.setVisibility(View.GONE);
                    mgvHaveParent.setVisibility(View.GONE);
                }
            }
        };
        NetWorks.goodsOrderLoadBrother(serverOrder.getOrderId(),subscriber);
    }

    @Override protected void initData() {
    }

    @Override protected void initView() {
        myTitleView.setVisibility(View.VISIBLE);
        myTitleView.setLeftButtonVisibility(View.VISIBLE);
        myTitleView.setLeftBtnListener(this);
        myTitleView.setLeftBackGround(R.drawable.red_back);
        myTitleView.setRightButtonVisibility(View.GONE);
        myTitleView.setTitle("申请退款");
        // The image grid spans the screen width and is a third of that tall plus 15dp. For
        // example, a 1080px-wide screen gives 360px plus 15dp.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) gv_imgs.getLayoutParams();
        params.width = MyApplication.getScreenWidth();
        params.height = MyApplication.getScreenWidth() / 3 + dp2px(context, 15);
        gv_imgs.setLayoutParams(params);

        if ("goods".equals(orderType)){
            // Virtual goods and nurse orders label the status row as service status; physical
            // goods label it as receipt status.
            if (serverOrder.getType().equals("virtual")){
                tv_zhuan.setText("服务状态");
            }else {
                tv_zhuan.setText("收货状态");
            }
        }else{
            tv_zhuan.setText("服务状态");
        }
        parentGoodsAdapter = new GoodsImageAdapter(context);
        mgvHaveParent.setAdapter(parentGoodsAdapter);

    }

    @OnClick({R.id.ll_reson, R.id.ll_zhuangtai, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_reson:
                pickerType = "reson";
                popupWindow = new ReasonPopupWindow(context,handler,getReasonList());
                // The popup is shifted right by the screen width minus 20dp from the row's left
                // edge.
                popupWindow.showAsDropDown(ll_reson, MyApplication.getScreenWidth() - dp2px(context,20), 0);
                break;
            case R.id.ll_zhuangtai:
                pickerType = "status";
                popupWindow = new ReasonPopupWindow(context,handler,getStatusList());
                popupWindow.showAsDropDown(ll_zhuangtai, MyApplication.getScreenWidth() - dp2px(context,20), 0);
                break;
            case R.id.tv_next:
                // Status is checked before reason. The first missing one shows a toast and stops
                // the submit.
                if (StringUtils.isEmpty(goodsStatus)){
                    if ("goods".equals(orderType)) {
                        showToast("请选择发货状态！");
                    }else{
                        showToast("请选择服务状态！");
                    }
                    return;
                }
                if (StringUtils.isEmpty(refundReason)){
                    if ("goods".equals(orderType)) {
                        showToast("请选择退货原因！");
                    }else{
                        showToast("请选择退款原因！");
                    }
                    return;
                }
                otherReason = et_other.getText().toString();
                // Disabled to block a second submit. It is enabled again on empty text, on upload
                // failure, and in the submit callbacks.
                tv_next.setClickable(false);
                // With pictures, free text may be empty. submitRefund() then runs from message 1083 after
                // the upload.
                if (imagePaths != null && imagePaths.size() > 0) { // upload images
                    tv_next.setClickable(false);
                    showCancelableLoadingDialog(true);
                    new UploadImagesTask(context).execute();
                }else {
                    // Without images, the free text is required. The toast reuses the reason
                    // message.
                    if (StringUtils.isEmpty(otherReason)){
                        tv_next.setClickable(true);
                        if ("goods".equals(orderType)) {
                            showToast("请选择退货原因！");
                        }else{
                            showToast("请选择退款原因！");
                        }
                    }else {
                        showCancelableLoadingDialog(true);
                        // Cleared so that URLs from an earlier upload are not sent with a submit
                        // that has no images.
                        pictureUrls = null;
                        submitRefund();
                    }
                }
                // The analytics event fires on every click that passes both checks, including when
                // the text is missing.
                AnalyticsHelper.sendEventAsync("refundVC_submit","申请退款界面点击“提交申请”事件");
                break;
        }
    }


    /**
     * Compresses the selected images and starts the upload off the main thread. The outcome
     * arrives through handler messages 1083 and 1084, not through the task's result.
     */
    class UploadImagesTask extends AsyncTask<Void, Void, Integer> {
        private Context context;

        UploadImagesTask(Context context) {
            this.context = context;
        }

        protected Integer doInBackground(Void... params) {
            FileUploader fileUploader = new FileUploader(handler);
            ArrayList<File> compressedPictures = fileUploader.compressPictures(imagePaths);
            fileUploader.uploadAsync(UrlConfig.UPLOADPHTO(), compressedPictures);
            return null;
        }
    }


    @Override protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 1083: // upload succeeded
                String url = (String) msg.obj;
                // The uploader returns comma-separated URLs. For example, "a,b" becomes ["a","b"]
                // before it is turned into JSON.
                String[] urlArray = url.split(",");
                // Cleared so that a second successful upload does not append to the URLs of the
                // first.
                uploadedUrls.clear();
                for (String s : urlArray) {
                    uploadedUrls.add(s);
                }
                pictureUrls = JsonUtils.toJson(uploadedUrls);
                submitRefund();
                break;

            case 1084: // upload failed
                dismissLoadingDialog();
                // Re-enables submit so the user can retry after the failure toast.
                tv_next.setClickable(true);

                String error = msg.obj.toString();
                showToast(error);
                break;
            case 10005: // add image
                int cnt = imagePaths.size();
                // Passes the remaining slots to the editor. For example, with 1 image already
                // picked, it allows 2 more.
                requestOpenEditor(context, 3 - cnt);
                break;
            case 10003: // remove image
                int currPosition = (int) msg.obj;
                // msg.obj is the tapped position. The same index is removed from both lists to
                // keep them aligned.
                imagePaths.remove(currPosition);
                selectedImages.remove(currPosition);
                refreshImages();
                break;
            case 10004: // popup item picked
                if ("reson".equals(pickerType)) {
                    refundReason = msg.obj.toString();
                    tv_reson.setText(refundReason);
                }else{
                    String pickedStatus = msg.obj.toString();
                    tv_zhuangtai.setText(pickedStatus);
                    // Only "未发货" and "待服务" count as "no"; any other pick, including the
                    // virtual-goods statuses, becomes "yes".
                    if (pickedStatus.equals("未发货") || pickedStatus.equals("待服务")){
                        goodsStatus = "no";
                        refundMode = "refund";
                    }else {
                        goodsStatus = "yes";
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled editor results are ignored, so the current images stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 732: // image editor result
                    // The paths are rebuilt from scratch, because selectedImages holds the full
                    // current selection, not just new additions.
                    imagePaths.clear();
                    for (EditorResult image : selectedImages) {
                        imagePaths.add(image.path);
                    }
                    refreshImages();
                    break;
            }
        }
    }

    /**
     * Creates the image adapter if needed, hands it the current paths and reattaches it, so the
     * grid redraws with the updated list.
     */
    private void refreshImages() {
        if (imageAdapter == null) {
            imageAdapter = new PublishImageAdapter(context, handler, "publish");
        }
        imageAdapter.setImagePaths(imagePaths);
        gv_imgs.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Leaving via the title bar returns the unchanged order with result code 1.
     */
    @Override
    public void onLeftClick() {
        if ("goods".equals(orderType)){
            intent.putExtra("order",serverOrder);
            setResult(1, intent);
        }else{
            intent.putExtra("order",nurseOrder);
            setResult(1, intent);
        }
        finish();
    }

    /**
     * The back key does the same as the title-bar button. It returns false once the activity is
     * finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            if ("goods".equals(orderType)){
                intent.putExtra("order",serverOrder);
                setResult(1, intent);
            }else{
                intent.putExtra("order",nurseOrder);
                setResult(1, intent);
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the refund with the collected fields. The goods request also carries the item count
     * and refundMode. On success it opens the refund detail screen with targetId and a type of
     * "goods" or "hospitalPrice", then finishes.
     */
    private void submitRefund() {
        if ("goods".equals(orderType)) {
            BaseSubscriber<String> subscriber =  new BaseSubscriber<String>(context) {
                @Override public void onNext(String bean) {
                    super.onNext(bean);
                    LogUtil.log(bean);
                    tv_next.setClickable(true);
                    dismissLoadingDialog();
                    Intent intent = new Intent(context, ServerOrderRefundDetailActivity.class);
                    intent.putExtra("id",targetId);
                    intent.putExtra("type","goods");
                    context.startActivity(intent);
                    // Posts the order on EventBus so subscribers can react to the submitted
                    // refund.
                    EventBus.getDefault().post(serverOrder);
                    finish();
                }

                @Override public void onError(Throwable e) {
                    super.onError(e);
                    dismissLoadingDialog();
                    tv_next.setClickable(true);
                    LogUtil.log(e.toString());
                }
            };
            NetWorks.goodsOrderrefundGoods(goodsCount,targetId, pictureUrls, goodsStatus, otherReason, refundPrice, refundReason,refundMode, subscriber);
        } else {
            BaseSubscriber<String> subscriber = new BaseSubscriber<String>(context) {
                @Override public void onNext(String bean) {
                    super.onNext(bean);
                    LogUtil.log(bean.toString());
                    tv_next.setClickable(true);
                    Intent intent = new Intent(context, ServerOrderRefundDetailActivity.class);
                    intent.putExtra("type","hospitalPrice");
                    intent.putExtra("id",targetId);
                    context.startActivity(intent);
                    // Also closes the nurse order detail screen via ActivityStack, so going back
                    // does not return to it.
                    ActivityStack.getInstance().finishActivity(NurseAccompanyOrderDetailActivity.class);
                    finish();
                }

                @Override public void onError(Throwable e) {
                    super.onError(e);
                    dismissLoadingDialog();
                    tv_next.setClickable(true);
                    LogUtil.log(e.toString());
                }
            };
            NetWorks.hospitalPricePojectOrderrefundGoods(pictureUrls, targetId, goodsStatus, otherReason, refundPrice, refundReason, subscriber);
        }
    }

    //  退款原因
    private ArrayList<String> getReasonList() {
        // There are three reason lists: virtual goods, physical goods and nurse orders. The picked
        // string is stored as refundReason and submitted as is.
        ArrayList<String> resonList = new ArrayList<>();
        if ("goods".equals(orderType)) {
            if (serverOrder.getType().equals("virtual")){
                resonList.add("距离太远了");
                resonList.add("交通不便");
                resonList.add("不想要了");
                resonList.add("错拍/多拍");
                resonList.add("没时间去");
                resonList.add("服务态度差");
                resonList.add("其他");
            }else{
                resonList.add("质量问题");
                resonList.add("商品与描述不符");
                resonList.add("收到商品数量与订单不符");
                resonList.add("商品破损");
                resonList.add("假冒产品");
                resonList.add("卖家发错货");
                resonList.add("错拍/多拍/不喜欢");
                resonList.add("三无产品");
                resonList.add("过期/临近过期产品");
                resonList.add("其他");
            }
        } else {
            resonList.add("不想要了");
            resonList.add("已请了其他陪护师");
            resonList.add("家人陪同");
            resonList.add("费用较高");
            resonList.add("其他原因");
        }
        return resonList;
    }

    //  服务状态
    private ArrayList<String> getStatusList() {
        // For physical goods and nurse orders, the first entry is the one mapped to goodsStatus
        // "no" in onHandleMessage.
        ArrayList<String> statusList = new ArrayList<>();
        if ("goods".equals(orderType)) {
            if (serverOrder.getType().equals("virtual")){
                statusList.add("未使用");
                statusList.add("已使用");
            }else{
                statusList.add("未发货");
                statusList.add("已发货");
            }
        } else {
            statusList.add("待服务");
            statusList.add("服务中");
            statusList.add("已服务");
        }
        return statusList;
    }


}
