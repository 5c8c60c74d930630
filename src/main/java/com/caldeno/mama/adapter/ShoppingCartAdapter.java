/*
 * Drives a two-level shopping cart list in which each group is one store's cart, with a select-all
 * checkbox and an edit toggle. Its children are that store's goods, showing price, quantity, spec
 * text and a picture. The adapter keeps no totals itself. Checkbox taps write the new state into
 * the ShoppingCart or ShoppingCartGoods object and then report it through SelectionListener, while
 * quantity changes and removals are only forwarded to GoodsListener. Editing is per group: the
 * edit button flips the cart's edit flag and refreshes the adapter, and getChildView then shows
 * the edit or normal layout for that group's goods. The selection and goods listeners must be set
 * before the user taps those controls.
 */
package com.caldeno.mama.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingGoodsDetailsActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingStoreDetailsActivity;
import com.caldeno.mama.bean.ShoppingCart;
import com.caldeno.mama.bean.ShoppingCartGoods;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ShoppingCartAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<ShoppingCart> carts;//传进来的列表
    private SelectionListener selectionListener;
    private CartListener cartListener;
    private GoodsListener goodsListener;
    public int selectedCount = 0;

    /**
     * The list is kept by reference, so the caller can change carts or their goods in place and
     * then call notifyDataSetChanged to redraw.
     */
    public ShoppingCartAdapter(List<ShoppingCart> carts, Context context) {
        this.carts = carts;
        this.context = context;
    }

    public void setCartListener(CartListener cartListener){
        this.cartListener = cartListener;
    }

    public void setSelectionListener(SelectionListener selectionListener){
        this.selectionListener = selectionListener;
    }

    public void setGoodsListener(GoodsListener goodsListener){
        this.goodsListener = goodsListener;
    }

    @Override
    public int getGroupCount() {
        return carts.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each cart must return a non-null goods list, since the count is read straight from it.
        return carts.get(groupPosition).getCartGoods().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return carts.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return carts.get(groupPosition).getCartGoods().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is only its index inside the group, so different groups share ids.
        // hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * @param groupPosition
     * @param isExpanded
     * @param convertView
     * @param parent
     * @return 得到父条目
     */
    @Override
    public View getGroupView(final int groupPosition, boolean
            isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        //差不多和ListView的OptemiztionListView一样，空则创建并将内容存入holder返回，非空则直接拿出holder使用

        if(convertView == null){
            holder = new GroupViewHolder();
            convertView = View.inflate(context, R.layout.item_shopcart_group, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.determine_chekbox);
            holder.storeName = (TextView) convertView.findViewById(R.id.tv_source_name);
            holder.editButton = (Button) convertView.findViewById(R.id.tv_store_edtor);
            convertView.setTag(holder);
        }else{
            holder = (GroupViewHolder) convertView.getTag();
        }

        // All listeners are rebuilt on every bind and capture this cart, so a recycled group view
        // acts on the store it now shows. Tapping the group row opens that store, and its id must
        // be non-null because it is unboxed.
        final ShoppingCart cart = (ShoppingCart)getGroup(groupPosition);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptimizingStoreDetailsActivity.launch(cart.getStoreId().intValue());
            }
        });

        holder.storeName.setText(cart.getStoreName());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is updated before the listener runs, so onGroupChecked sees the cart
                // already carrying the new state. What a group check does to the cart's goods is
                // left to the listener.
                cart.setChoosed(((CheckBox)v).isChecked());
                selectionListener.onGroupChecked(groupPosition,((CheckBox)v).isChecked());
            }
        });
        // setChecked does not fire the click listener, so restoring the stored state here reports
        // nothing to selectionListener.
        holder.checkBox.setChecked(cart.isChoosed());
        if(cart.isEdtor()) {
            holder.editButton.setText("完成");
        }else{
            holder.editButton.setText("编辑");
        }
        // A fresh EditClickListener on each bind keeps the button tied to the cart this recycled
        // view currently shows.
        holder.editButton.setOnClickListener(new EditClickListener(groupPosition,holder.editButton,cart));
        return convertView;
    }

    /**
     *
     * @param groupPosition
     * @param childPosition
     * @param isLastChild
     * @param convertView
     * @param parent
     * @return 得到子条目
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final ChildViewHolder childHolder;

        if (convertView == null) {
            childHolder = new ChildViewHolder();
            convertView = View.inflate(context, R.layout.item_shopcart_product, null);
            childHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            childHolder.intro = (TextView) convertView.findViewById(R.id.tv_intro);
            childHolder.price = (TextView) convertView.findViewById(R.id.tv_price);
            childHolder.addButton = (TextView) convertView.findViewById(R.id.tv_add);
            childHolder.reduceButton = (TextView) convertView.findViewById(R.id.tv_reduce);
            childHolder.number = (TextView) convertView.findViewById(R.id.tv_num);
            childHolder.normalLayout = (RelativeLayout) convertView.findViewById(R.id.rl_no_edtor);
            childHolder.colorSize = (TextView) convertView.findViewById(R.id.tv_color_size);
            childHolder.discountPrice = (TextView) convertView.findViewById(R.id.tv_discount_price);
            childHolder.buyNum = (TextView) convertView.findViewById(R.id.tv_buy_num);
            childHolder.editLayout = (LinearLayout) convertView.findViewById(R.id.ll_edtor);
            childHolder.colorSizeText = (TextView) convertView.findViewById(R.id.tv_colorsize);
            childHolder.deleteButton = (TextView) convertView.findViewById(R.id.tv_goods_delete);
            childHolder.picture = (SimpleDraweeView) convertView.findViewById(R.id.iv_adapter_list_pic);

            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }

        //得到界面时主动传入父集合中的信息，获得编辑否的信息设置不同视图
        if(carts.get(groupPosition).isEdtor()){
            // Both layouts are set on every bind because a recycled child view may come from a
            // group in the other mode.
            childHolder.editLayout.setVisibility(View.VISIBLE);
            childHolder.normalLayout.setVisibility(View.GONE);
        }else{
            childHolder.editLayout.setVisibility(View.GONE);
            childHolder.normalLayout.setVisibility(View.VISIBLE);
        }

        final ShoppingCartGoods goods = (ShoppingCartGoods) getChild(groupPosition,childPosition);
        // When the entry is null, no field or listener is rebound, so a recycled view keeps
        // whatever it last showed.
        if (goods != null) {

            childHolder.intro.setText(goods.getGoodsName());
            childHolder.price.setText("￥" + goods.getPrice());
            childHolder.number.setText(goods.getCount()+"");
            BaseActivity.loadResizedImage(childHolder.picture, goods.getGoodsImage(),
                    BaseActivity.dp2px(context, 85.0F),
                    BaseActivity.dp2px(context, 85.0F));
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("Debug","goodsInfo.getGoodsId()："+goods.getGoodsId());
                    // Goods detail opens only for a non-null goods id. A tap on a row without one
                    // does nothing.
                    if (goods.getGoodsId() != null && !StringUtils.isEmpty(goods.getGoodsId()+"")){
                        OptimizingGoodsDetailsActivity.startGoodsDetail(goods.getGoodsId().intValue());
                    }

                }
            });
            childHolder.colorSize.setText(goods.getGspInfo());
            // The strike covers the ￥ sign plus every character of the price text. For example, a
            // price of 99.5 gives ￥99.5 and a span from 0 to 5.
            SpannableString  msp = new SpannableString("￥"+goods.getPrice());

            msp.setSpan(new StrikethroughSpan(),0,String
                            .valueOf(goods.getPrice()).length()+ 1,

                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The view is cleared first because append would otherwise add this price after the
            // text left from a previous bind of the recycled row.
            if(childHolder.discountPrice.getText().toString().length()>0){
                childHolder.discountPrice.setText("");
            }
            childHolder.discountPrice.append(msp);

            childHolder.buyNum.setText("x" + goods.getCount());
            // This restores the goods' own stored selection without triggering the click listener
            // set below.
            childHolder.checkBox.setChecked(goods.isChoosed());
            //子条目商品点击CheckBox，设置该条商品的是否选中状态
            childHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model flag is written first, so onChildChecked sees the goods already
                    // carrying the new state.
                    goods.setChoosed(((CheckBox)v).isChecked());
                    childHolder.checkBox.setChecked(((CheckBox) v).isChecked());
                    selectionListener.onChildChecked(groupPosition,childPosition,((CheckBox)v).isChecked());
                }
            });
            /**
             * 加号事件
             */
            childHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the quantity TextView so it can show the new count,
                    // plus the current checkbox state. No count in the model is changed here.
                    goodsListener.onQuantityAdd(groupPosition,childPosition,childHolder.number,childHolder.checkBox.isChecked());
                }
            });
            //减号事件
            childHolder.reduceButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No minimum count is checked here. Any lower bound and the update of the
                    // shown number are up to the listener.
                    goodsListener.onQuantityReduce(groupPosition,childPosition,childHolder.number,childHolder.checkBox.isChecked());
                }
            });
            //删除事件
            childHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 点击删除，先弹出提示框
                    AnalyticsHelper.sendEventAsync("shopcartVCItemDeleteClickEv","购物车页面点击商品“删除”事件");
                    // Removal waits for confirmation. The analytics event is sent on every delete
                    // tap, but onGoodsRemove runs only when the positive button is pressed. The
                    // negative button does nothing beyond closing the dialog.
                    AlertDialog deleteDialog;
                    AlertDialog.Builder builder =new AlertDialog.Builder(context,R.style.dialog);
                    deleteDialog = builder.create();
                    deleteDialog.setTitle("操作提示");
                    deleteDialog.setMessage("您确定要将这些商品从购物车中移除吗？");
                    deleteDialog.setButton(Dialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    deleteDialog.setButton(Dialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //确认事件
                            goodsListener.onGoodsRemove(groupPosition,childPosition);
                        }
                    });
                    deleteDialog.show();
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable to the list. Row taps are handled by the listener that
        // getChildView sets on the child view.
        return false;
    }

    /**
     * Each instance is tied to one cart and one button. The id check in onClick makes it act only
     * when the clicked view is that button.
     */
    class EditClickListener implements View.OnClickListener {
        private int position;
        private Button button;
        private ShoppingCart cart;

        public EditClickListener(int position, Button button,ShoppingCart cart) {
            this.position = position;
            this.button = button;
            this.cart = cart;
        }
        @Override
        public void onClick(View v) {
            if(v.getId()==button.getId()) {
                AnalyticsHelper.sendEventAsync("shopcartVCItemEditClickEv","购物车页面点击商品“编辑”事件");
                // Flips the cart's edit flag, then refreshes the whole adapter. getGroupView then
                // relabels the button, and every child of this group swaps between the edit and
                // normal layouts.
                if(cart.isEdtor()) {
                    cart.setEdtor(false);
                }else{
                    cart.setEdtor(true);
                }
                //刷新当前的列表，动态改变界面
                ShoppingCartAdapter.this.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stored in the group view's tag, so findViewById runs only once per inflated view.
     */
    private class GroupViewHolder{
        CheckBox checkBox;
        TextView storeName;
        Button editButton;
    }

    /**
     * Stored in the child view's tag, so the fourteen lookups run only once per inflated view.
     */
    private class ChildViewHolder{
        CheckBox checkBox;
        TextView intro;
        TextView price;
        TextView addButton;
        TextView reduceButton;
        TextView number;
        RelativeLayout normalLayout;
        TextView colorSize;
        TextView discountPrice;
        TextView buyNum;
        LinearLayout editLayout;
        TextView colorSizeText;
        TextView deleteButton;
        SimpleDraweeView picture;
    }


    /**
     * Both callbacks run after the adapter has already stored the new checked state in the cart or
     * goods object.
     */
    public interface SelectionListener{
        void onGroupChecked(int groupPosition, boolean isChecked);
        void onChildChecked(int groupPosition, int childPosition,boolean isChecked);
    }

    /**
     * The adapter changes no counts or lists itself, so the implementer must update the data and
     * call notifyDataSetChanged for a change to appear.
     */
    public interface GoodsListener{
        void onQuantityAdd(int groupPosition, int childPosition, View showCountView,boolean isChecked);
        void onQuantityReduce(int groupPosition, int childPosition, View showCountView, boolean isChecked);
        void onGoodsRemove(int groupPosition, int childPosition);
    }

    public interface CartListener{

    }


}
