/*
 * Collects a star rating, text and pictures for each goods item of a service order, shown as a
 * stack of swipeable cards, then submits everything as one JSON map. Drafts live in draftComments
 * under the prefixes "describeScore_", "msg_" and "images_" followed by the goods cart id. When
 * onAdapterAboutToEmpty reports a swipe, showGoods saves the card being left and loads the next
 * card's draft. onRightClick saves the visible card and gathers all draft image paths. It then
 * either submits directly or starts UploadTask, whose returned addresses replace the local paths
 * before submitEvaluation returns the updated order and finishes.
 */
package com.caldeno.mama.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.PublishImageAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.OrderServerListBean;
import com.caldeno.mama.bean.ShoppingCartGoods;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.picture.EditorResult;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.upload.FileUploader;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 服务订单评价
 *
 */
public class ServerOrderCommentActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener, SwipeFlingAdapterView.onFlingListener, SwipeFlingAdapterView.OnItemClickListener {

    /**
     * ButterKnife fills these views in onCreate's bind call, so they are null before it and
     * anything touching them must run after.
     */
    @BindView(R.id.top_title)
    MyTitleView myTitleView;
    @BindView(R.id.swipe_view)
    SwipeFlingAdapterView swipe_view;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.ratingBar1)
    RatingBar ratingBar1;
    @BindView(R.id.et_pingjia)
    EditText et_pingjia;
    @BindView(R.id.gv_imgs)
    GridView gv_imgs;
    @BindView(R.id.ll_picture)
    LinearLayout ll_picture;
    /**
     * Holds this activity; used for dp2px, the adapters, UploadTask and the request subscriber.
     */
    private Context context;
    /**
     * Image paths of the card on screen; showGoods replaces or clears this list on every card
     * change, and it is what imageAdapter displays.
     */
    private ArrayList<String> imagePaths;

    private Intent intent;
    /**
     * Read from the "order" extra; its status is changed and it is sent back as the result after a
     * successful submit.
     */
    OrderServerListBean order;
    private List<ShoppingCartGoods> goodsList;
    /**
     * Per-goods drafts keyed by field prefix plus cart id; "images_" values are JSON list strings
     * of local paths, and the whole map is what gets submitted.
     */
    HashMap<String, String> draftComments = new HashMap<String, String>();
    private Integer goodsCount;
    /**
     * Item count seen at the last onAdapterAboutToEmpty call; starting at goodsCount makes the
     * first callback with the full count a no-op.
     */
    private Integer currentPosition;
    private GoodsAdapter goodsAdapter;

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serverordercomment);
        ButterKnife.bind(this);
        imagePaths = new ArrayList<>();
        // tempImages is declared further down but must exist before onRightClick clears it.
        tempImages =  new ArrayList<>();
        context = this;
        intent = getIntent();
        order = (OrderServerListBean) intent.getSerializableExtra("order");
        // The "order" extra must be present, since getCartGoods is called on it directly and
        // initView reads goodsList.size().
        goodsList = order.getCartGoods();
        initView();
    }

    @Override
    protected void initView() {
        // 顶部标题
        myTitleView.setVisibility(View.VISIBLE);
        myTitleView.setLeftButtonVisibility(View.VISIBLE);
        myTitleView.setLeftBtnListener(this);
        myTitleView.setLeftBackGround(R.drawable.red_back);
        myTitleView.setRightButtonVisibility(View.VISIBLE);
        myTitleView.setRightBtnListener(this);
        myTitleView.setRightText("提交");
        myTitleView.setTitle("评价");
        //把滑动卡片宽度调整
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) swipe_view.getLayoutParams();
        // With a 1080 px screen the card frame is 864 px wide and 540 px plus 50dp tall, and the
        // left margin is (864 - 720) / 2 = 72 px, centring the 720 px card from getView.
        params.width = MyApplication.getScreenWidth() * 4 / 5;
        params.height = MyApplication.getScreenWidth() / 2 + dp2px(context, 50);

        params.leftMargin = (MyApplication.getScreenWidth() * 4 / 5 - MyApplication.getScreenWidth() * 2 / 3)/2; // 居中
        swipe_view.setLayoutParams(params);
        // 添加卡牌滑动监听
        swipe_view.setFlingListener(this);
        swipe_view.setOnItemClickListener(this);
        goodsAdapter = new GoodsAdapter();
        swipe_view.setAdapter(goodsAdapter);
        // goodsCount and currentPosition must be set before the adapter fills, because the fling
        // callbacks compare against them.
        goodsCount = goodsList.size();
        currentPosition = goodsCount;
        goodsAdapter.addGoods(goodsList);
        goodsAdapter.notifyDataSetChanged();
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ll_picture.getLayoutParams();
        // Margins of one tenth on each side leave four fifths of the screen, matching the width
        // given to gv_imgs below.
        params1.leftMargin = MyApplication.getScreenWidth() /10;
        params1.rightMargin = MyApplication.getScreenWidth() /10;
        ll_picture.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) gv_imgs.getLayoutParams();
        params2.width = MyApplication.getScreenWidth() * 4/5;
        // Height is a third of the grid width plus 15dp; at 1080 px that is 288 px plus padding.
        params2.height = MyApplication.getScreenWidth()*4/5/3 + dp2px(context, 15);
        gv_imgs.setLayoutParams(params2);
        // 图片选择
        imageAdapter = new PublishImageAdapter(context,handler,"goodcomment");
        gv_imgs.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        tv_count.setText("1/"+goodsCount);
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10005:
                // 选择图片
                requestOpenEditor(context, 3 - imagePaths.size());
                return;
            case 1083:
                //上传完成
                String datas = (String) msg.obj;
                // msg.obj is a comma-separated list of uploaded addresses, in the order the paths
                // were put into tempImages.
                String[] datass = datas.split(",");
                List<String> imagedata =  new ArrayList();
                for (String temp : datass) {
                    imagedata.add(temp);
                }
                //按每个商品的图片数量替换为上传后的地址
                HashMap<String, String> content = new HashMap<String, String>(draftComments);
                // Walks goods in the same order onRightClick used for tempImages, so each goods
                // takes the next slice. E.g. A has 2 paths and B has 1 with addresses u1,u2,u3: A
                // gets [u1,u2], the list shrinks to [u3], and B gets [u3]. If fewer addresses than
                // saved paths arrive, subList throws.
                for (int i = 0; i < goodsList.size(); i++) {
                    String key_images = "images_" + goodsList.get(i).getGoodsCartId();
                    String gooddata = draftComments.get(key_images);
                    if (!StringUtils.isEmpty(gooddata)) {
                        List<String> parselist = JsonUtils.parseList(gooddata);
                        int len = parselist.size();
                        List<String> downloaded = new ArrayList<>(imagedata.subList(0,len));
                        content.put(key_images,JsonUtils.toJson(downloaded));
                        // The list is only trimmed while addresses remain past this slice; when
                        // len equals the remaining size it is left as is.
                        if (len < imagedata.size()) {
                            imagedata = imagedata.subList(len,imagedata.size());
                        }
                    }
                }
                submitEvaluation(JsonUtils.toJson(content));
                return;
            case 1084:
                // 上传失败
                dismissLoadingDialog();
                String errMeg = msg.obj.toString();
                showToast(errMeg);
                return;
            case 10003:
                // 删除图片
                int position = (int)msg.obj;
                String deletepath = imagePaths.get(position);
                imagePaths.remove(position);
                if (selectedImages.contains(deletepath)) selectedImages.remove(deletepath);
                // goodsIndex identifies the card on screen, so the draft edited is that card's.
                String imageTemp = draftComments.get("images_" + goodsList.get(goodsIndex).getGoodsCartId());
                List<String> temps = JsonUtils.parseList(imageTemp);
                if (temps.contains(deletepath)) {
                    temps.remove(deletepath);
                }
                draftComments.put("images_" + goodsList.get(goodsIndex).getGoodsCartId(), JsonUtils.toJson(temps));
                refreshImageGrid();
                return;
            default:
                return;
        }
    }

    private void submitEvaluation(String content) {
        // Sends the order id and the JSON map; the loading dialog shown by onRightClick is
        // dismissed on both success and error.
        NetWorks.goodsOrderEvaluate(order.getOrderId(),
                content, new BaseSubscriber<String>(context) {
                    @Override
                    public void onNext(String s) {
                       handleEvaluateResult(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoadingDialog();
                    }

                    // The response is read as the points gained: 0 shows the daily-limit toast,
                    // any other number shows the points, and a non-numeric body makes parseInt
                    // throw.
                    public void    handleEvaluateResult(String s) {
                        super.onNext(s);
                        dismissLoadingDialog();
                        if (s!=null) {
                            Integer i = Integer.parseInt(s);
                            if (i == null || 0 == i) {
                                showToast("您今日新增积分已达上限，谢谢您的参与！");
                            } else {
                                showToast("评价成功,积分+" + i);
                            }
                        }
                        // Status 50 and result code 1 carry the updated order back to the caller
                        // before the screen closes.
                        order.setOrderStatus(50);
                        intent.putExtra("order",order);
                        setResult(1,intent);
                        finish();
                    }
                });
    }

    /**
     * Every draft image path across all goods, in goodsList order; filled by onRightClick and read
     * by UploadTask off the main thread.
     */
    ArrayList<String> tempImages;
    private PublishImageAdapter imageAdapter;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The editor result rebuilds the list as the card's draft paths followed by the
                // newly chosen ones. It writes that back to the draft and clears selectedImages so
                // they are not appended again on the next return.
                case 732:
                    // 图片编辑后重新编辑
                    imagePaths.clear();
                    String imageTemp = draftComments.get("images_" + goodsList.get(goodsIndex).getGoodsCartId());
                    List<String> temps = JsonUtils.parseList(imageTemp);
                    if (temps != null) imagePaths.addAll(temps); //首先加入草稿中的图片

                    for (EditorResult image : selectedImages) {
                        imagePaths.add(image.path);
                    }
                    draftComments.put("images_" + goodsList.get(goodsIndex).getGoodsCartId(), JsonUtils.toJson(imagePaths));
                    selectedImages.clear();
                    refreshImageGrid();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 重新设置图片网格的尺寸并刷新图片
     */
    private void refreshImageGrid() {
        // Created lazily in case this runs before initView made the adapter.
        if (imageAdapter == null) {
            imageAdapter = new PublishImageAdapter(context, handler, "goodcomment");
        }
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) gv_imgs.getLayoutParams();
        params2.width = MyApplication.getScreenWidth()*4/5;
        params2.height = MyApplication.getScreenWidth()*4/5/3 + dp2px(context, 10);
        gv_imgs.setLayoutParams(params2);
        gv_imgs.setVerticalScrollBarEnabled(false);
        // The adapter is handed the current list because showGoods and the editor result replace
        // or rebuild imagePaths.
        imageAdapter.setImagePaths(imagePaths);
        gv_imgs.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
    }


    // 左按钮
    @Override
    public void onLeftClick() {
        // Leaves without saving or submitting; every draft is dropped with the activity.
        finish();
    }


    // 右按钮
    @Override
    public void onRightClick() {
        ShoppingCartGoods goods = new ShoppingCartGoods();
        // goodsIndex is the card on screen, so its unsaved inputs are stored before the upload
        // list is built.
        goods = goodsList.get(goodsIndex);
        // 评星级
        draftComments.put("describeScore_" + goods.getGoodsCartId(), ratingBar1.getRating() + "");
        // 图片
        if (imagePaths.size() > 0) {
            draftComments.put("images_" + goods.getGoodsCartId(), JsonUtils.toJson(imagePaths));
            selectedImages.clear();
        }
        // 文字描述
        if (!StringUtils.isEmpty(et_pingjia.getText().toString()))
            draftComments.put("msg_" + goods.getGoodsCartId(), et_pingjia.getText().toString());
        // The current card's paths are saved above, so the upload list built below includes them.
        tempImages.clear();
        //遍历所有的缓存图片
        for (int i = 0; i < goodsList.size(); i++) {
            ShoppingCartGoods tempgoods = goodsList.get(i);
            if (!StringUtils.isEmpty(draftComments.get("images_" + tempgoods.getGoodsCartId()))) {
                tempImages.addAll(JsonUtils.parseList(draftComments.get("images_" + tempgoods.getGoodsCartId())));
            }
        }
        // Shown before either branch; the error and success handlers are what hide it.
        showCancelableLoadingDialog(true);
        if (tempImages != null && tempImages.size() > 0) {
            // 传图
            UploadTask uploadTask = new UploadTask(context);
            uploadTask.execute();
        } else {
            // Without pictures the drafts are submitted unchanged, with no address replacement.
            submitEvaluation(JsonUtils.toJson(draftComments));
        }
    }


    /**
     * Compresses and uploads tempImages in the background; the outcome comes back as handler
     * messages 1083 and 1084, handled in onHandleMessage.
     */
    class UploadTask extends AsyncTask<Void, Void, Integer> {

        private Context context;

        UploadTask(Context context) {
            this.context = context;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            FileUploader fileUploader = new FileUploader(handler);
            ArrayList<File>  files = fileUploader.compressPictures(tempImages);
            fileUploader.uploadAsync(UrlConfig.UPLOADPHTO(), files);
            return null;
        }
    }

    // 卡片点击
    @Override
    public void onItemClicked(int itemPosition, Object o) {

    }

    // 移除最上面的卡片
    @Override
    public void removeFirstObjectInAdapter() {
        // Called after the top card flies away; removing it lowers the count that
        // onAdapterAboutToEmpty then uses to work out the new card.
        goodsAdapter.removeGoods(0);
    }

    @Override
    public void onLeftCardExit(Object o) {

    }

    @Override
    public void onRightCardExit(Object o) {

    }


    /**
     * Index into goodsList of the card on screen, derived from the number of cards left.
     */
    private Integer goodsIndex = 0;//计数器记录滑动卡片位置

    // 卡片即将用完
    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        // Appends the full list again when one card remains, so swiping loops through the goods.
        if(itemsInAdapter ==1){
            goodsAdapter.addGoods(goodsList);
        }
        // 循环显示数据
        if(currentPosition != itemsInAdapter ){
            if(itemsInAdapter <= goodsCount ){
                currentPosition = itemsInAdapter;
                goodsIndex = goodsCount - currentPosition;
                if(goodsIndex > 0){
                    showGoods(goodsIndex);
                }else {
                    showGoods(goodsCount);
                }

            }
        }
    }

    /**
     * index is the new card's position, or goodsCount meaning wrap to the first; the card being
     * left is always index - 1.
     */
    private void showGoods(int index) {
        if (index < goodsCount) {
            // Shows the 1-based position, e.g. index 1 of 3 gives "2/3", while the wrap value
            // gives "1/3".
            tv_count.setText(index + 1 + "/" + goodsCount);
        } else {
            tv_count.setText("1/" + goodsCount);
        }
        ShoppingCartGoods goods = new ShoppingCartGoods();
        //保存未处理的评论
        goods = goodsList.get(index - 1);
        // 评星级
        draftComments.put("describeScore_" + goods.getGoodsCartId(), ratingBar1.getRating() + "");

        // 图片
        if (imagePaths.size() > 0) {
            draftComments.put("images_" + goods.getGoodsCartId(), JsonUtils.toJson(imagePaths));
            selectedImages.clear();
        }
        // 文字描述
        if (!StringUtils.isEmpty(et_pingjia.getText().toString()))
            draftComments.put("msg_" + goods.getGoodsCartId(), et_pingjia.getText().toString());
        goods = new ShoppingCartGoods();
        //加载已经保存过的数据
        //1.如果是最后一个商品，加载第一个商品
        if (index != goodsCount) {
            goods = goodsList.get(index);
        } else {
            goods = goodsList.get(0);
        }
        //再次支持当点击评论滑动的时候来显示内容
        if (!StringUtils.isEmpty(draftComments.get("describeScore_" + goods.getGoodsCartId())))
            ratingBar1.setRating(Float.parseFloat(draftComments.get("describeScore_" + goods.getGoodsCartId())));
        else
            ratingBar1.setRating(5);
        if (!StringUtils.isEmpty(draftComments.get("msg_" + goods.getGoodsCartId())))
            et_pingjia.setText(draftComments.get("msg_" + goods.getGoodsCartId()));
        else
            et_pingjia.setText("");
        // The parsed list replaces imagePaths outright, which is why the adapter is given the new
        // list below.
        if (!StringUtils.isEmpty(draftComments.get("images_" + goods.getGoodsCartId()))) {
            // 已选择图片
            imagePaths = (ArrayList<String>) JsonUtils.parseList(draftComments.get("images_" + goods.getGoodsCartId()));
            //添加了缓存图片imagePaths已经增加
        } else { // 未选择图片
            //避免了重复添加的起因
            imagePaths.clear();
        }
        imageAdapter.setImagePaths(imagePaths);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScroll(float scrollProgressPercent) {

    }

    /**
     * Caches a card's views so a recycled card skips the findViewById lookups.
     */
    private static class ViewHolder {
        SimpleDraweeView image;
        TextView nameView;
        TextView priceView;
        TextView specView;
    }

    /**
     * Keeps its own list, separate from the activity's goodsList; it grows by a full copy each
     * time the stack is refilled.
     */
    private class GoodsAdapter extends BaseAdapter {
        ArrayList<ShoppingCartGoods> goodsList = new ArrayList<>();

        @Override
        public Object getItem(int position) {
            return getGoods(position);
        }

        /**
         * 添加商品列表
         *
         * @param commodityInfoList 要添加的商品
         */
        public void addGoods(Collection<ShoppingCartGoods> commodityInfoList) {
            // Only an empty adapter notifies here; appending to a non-empty one relies on the
            // caller, as initView does.
            if (this.isEmpty()) {
                goodsList.addAll(commodityInfoList);
                notifyDataSetChanged();
            } else {
                goodsList.addAll(commodityInfoList);
            }
        }

        @Override
        public boolean isEmpty() {
            return goodsList.isEmpty();
        }

        /**
         * 删除指定位置的商品
         *
         * @param position 商品位置
         */
        public void removeGoods(int position) {
            // Out-of-range positions are ignored rather than thrown.
            if (position > -1 && position < goodsList.size()) {
                goodsList.remove(position);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return goodsList.size();
        }

        public ShoppingCartGoods getGoods(int position) {
            // Returns null when the list is empty, otherwise the item at that position.
            return (goodsList == null || goodsList.size() == 0) ? null : goodsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("all")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ShoppingCartGoods info = getGoods(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_serverordercommentgoods, parent, false);
                holder = new ViewHolder();
                holder.image = (SimpleDraweeView) convertView.findViewById(R.id.iv_img);

                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                holder.priceView = (TextView) convertView.findViewById(R.id.tv_newprice);
                holder.specView = (TextView) convertView.findViewById(R.id.tv_guige);

                // Cards are two thirds of the screen wide with an image half as tall; on a 1080 px
                // screen that is a 720 by 360 px image.
                convertView.getLayoutParams().width = MyApplication.getScreenWidth() * 2 /3;
                convertView.getLayoutParams().height = MyApplication.getScreenWidth() / 2 + dp2px(context, 15);
                holder.image.getLayoutParams().width = MyApplication.getScreenWidth() * 2 /3;
                holder.image.getLayoutParams().height = MyApplication.getScreenWidth() / 3;
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            loadResizedImage(holder.image, info.getGoodsImage(), MyApplication.getScreenWidth() * 2 /3, MyApplication.getScreenWidth() / 3);
            setTextSafe(holder.nameView, info.getGoodsName());
            setTextSafe(holder.priceView, info.getPrice() + "");
            setTextSafe(holder.specView, info.getGspInfo());
            return convertView;
        }
    }
}
