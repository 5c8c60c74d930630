/*
 * Lets a shopper pick one value for each product spec, plus a quantity, while keeping the choices
 * consistent with the SKU combinations that exist. The chosen value ids are then handed to the
 * caller's Handler. The constructor preselects specs that have a single value, sums the stock of
 * all combinations, fills the header and builds the tag rows. Each tag click updates the shared
 * selectedIndexes map, selectedNames and the beans' select/can flags, and then updateAvailability
 * recomputes which tags can still be chosen and calls buildStandardViews to redraw every row. The
 * next button reads selectedIndexes to build a comma-separated id string.
 */
package com.caldeno.mama.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.bean.GoodsSelectStandaed;
import com.caldeno.mama.bean.GoodsStandard;
import com.caldeno.mama.bean.LabelBean;
import com.caldeno.mama.bean.ShopGoodsList;
import com.caldeno.mama.bean.ShopStoreGoods;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;
import com.caldeno.mama.widget.NumberView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkuSelectPopup extends PopupWindow {
    private View contentView;
    SimpleDraweeView imageView;
    private TextView selectedText, priceView, stockView, nextButton;
    private LinearLayout standardContainer;
    private NumberView numberView;
    private ImageView closeButton;
    private Context context;
    private ShopStoreGoods goods;
    /**
     * 当前各规格选中的选项的下标
     **/
    HashMap<Integer, Integer> selectedIndexes = new HashMap<>();

    /**
     * 该条商品SKU套餐的所有库存的总和
     **/
    Integer totalCount = 0;
    /**
     * Names of the specs the user has picked by tapping, in tap order. They feed the
     * selected-names header text and are removed again on deselect or when a pick becomes
     * unavailable.
     */
    List<String> selectedNames;

    public SkuSelectPopup(final Context context,
                          final Handler handler, final ShopStoreGoods goods, final String action) {
        super(context);
        this.context = context;
        this.goods = goods;

        /**获取当前填充View**/
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.popwin_shoppingcard, null);

        /**初始化顶部商品数据的组件**/
        selectedText = (TextView) contentView.findViewById(R.id.tv_name);
        priceView = (TextView) contentView.findViewById(R.id.tv_newprice);
        stockView = (TextView) contentView.findViewById(R.id.tv_kucun);

        /**下一步按钮**/
        nextButton = (TextView) contentView.findViewById(R.id.tv_next);
        standardContainer = (LinearLayout) contentView.findViewById(R.id.mlv_guige);

        //商品图片、数量、关闭按钮
        imageView = (SimpleDraweeView) contentView.findViewById(R.id.iv_img);
        numberView = (NumberView) contentView.findViewById(R.id.nv_number);
        closeButton = (ImageView) contentView.findViewById(R.id.close);
        // The quantity starts at 1. Its current value becomes arg1 of the message sent by the next
        // button.
        numberView.setNum(1);

        //根据传入的Goods实体获取规格的名字，并初始化选中状态
        final List<GoodsStandard> standards = goods.getGuiges();
        selectedNames = new ArrayList<>();
        String names = "";
        for (int i = 0; i < standards.size(); i++) {
            GoodsStandard standard = standards.get(i);
            List<LabelBean> beans = standard.getValues();

            // A spec with only one value needs no choice, so that value is marked selected and
            // recorded in selectedIndexes at index 0. Specs with several values start with nothing
            // selected. Every value starts as can, since no pick constrains anything yet.
            if (beans.size() == 1) {
                LabelBean bean = beans.get(0);
                bean.setSelect(true);
                bean.setCan(true);
                beans.set(0, bean);
                selectedIndexes.put(i, 0);
            } else {
                for (int j = 0; j < beans.size(); j++) {
                    LabelBean bean = beans.get(j);
                    bean.setSelect(false);
                    bean.setCan(true);
                    beans.set(j, bean);
                }
            }
            // Builds the spec-name list with a trailing space after each name. For example, specs
            // Color and Size give "Color Size ", which is used in the prompt text.
            names += standard.getName() + " ";
            standard.setValues(beans);
            standards.set(i, standard);
        }

        //遍历该条商品的SKU套餐，计算库存总数
        for (GoodsSelectStandaed goodsSelectStandaed : goods.getGuigeskuCun()) {
            // Adds up the count of every SKU combination. For example, combinations with 3, 5 and
            // 0 in stock give 8; an empty combination list leaves 0.
            totalCount += goodsSelectStandaed.getCount();
        }

        //顶部图片及价格的赋值
        BaseActivity.loadResizedImage(imageView, goods.getGoodsInfo().getLogo(), BaseActivity.dp2px(context, 80f), BaseActivity.dp2px(context, 80f));
        BaseActivity.setTextSafe(priceView, "￥" + goods.getGoodsInfo().getPrice());


        // 根据库存类型显示商品库存或遍历得到的库存总数
        ShopGoodsList goodsInfo = goods.getGoodsInfo();
        // Chooses which stock to show: a countType of "all" uses the goods' own sale number, and
        // any other value uses the summed totalCount.
        if (goodsInfo.getCountType().equals("all")) {
            BaseActivity.setTextSafe(stockView, "库存" + goodsInfo.getGoodsSalenum() + "件");
        } else {
            BaseActivity.setTextSafe(stockView, "库存" + totalCount + "件");
        }


        //默认显示为选择规格
        BaseActivity.setTextSafe(stockView, "请选择" + names);

        //构建规格View
        buildStandardViews(inflater, standards, this.goods.getGuigeskuCun(), selectedIndexes);

        //下一步按钮的监听
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                ArrayList<Integer> keys = new ArrayList<>();
                //遍历当前索引，根据索引获得套餐的ID
                for (Map.Entry<Integer, Integer> entry : selectedIndexes.entrySet()) {
                    Integer selectedKey = entry.getKey();
                    Integer selectedValue = entry.getValue();
                    keys.add(standards.get(selectedKey).getValues().get(selectedValue)
                            .getId());
                }
                // Reaching the spec count means every spec has a choice. A product with no specs
                // passes with an empty list and sends an empty string.
                if (keys.size() >= standards.size()) {

                    String params = "";
                    for (Integer key : keys) {
                        params += key + ",";
                        LogUtil.log("Key = " + key);
                    }
                    if (params.length() > 0) {
                        // Cuts the trailing comma: ids 12 and 34 build "12,34," and end as
                        // "12,34".
                        params = params.substring(0, params.lastIndexOf(","));
                    }
                    // The caller's action picks the what code: "addCart" sends 10005, "buyNow"
                    // sends 10011, and anything else sends 10002. All three carry the id string in
                    // obj and the quantity in arg1.
                    if ("addCart".equals(action)) {
                        //将套餐ID传出
                        Message sendMessage = handler.obtainMessage(10005);
                        sendMessage.obj = params;
                        sendMessage.arg1 = numberView.getNum();
                        sendMessage.sendToTarget();
                    } else if ("buyNow".equals(action)) {
                        //将套餐ID传出
                        Message sendMessage = handler.obtainMessage(10011);
                        sendMessage.obj = params;
                        sendMessage.arg1 = numberView.getNum();
                        sendMessage.sendToTarget();
                    } else {
                        Message sendMessage = handler.obtainMessage(10002);
                        sendMessage.obj = params;
                        sendMessage.arg1 = numberView.getNum();
                        sendMessage.sendToTarget();
                    }
                    AnalyticsHelper.sendEventAsync("productDetailVCBuyClickEv", "产品详情页点击立即购买中的“确认”");
                    SkuSelectPopup.this.dismiss();

                } else {
                    // Without a full selection nothing is sent and the popup stays open.
                    BaseActivity.showToast("请先选择规格！");
                }
            }
        });

        /**关闭弹框事件**/
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                SkuSelectPopup.this.dismiss();
            }
        });

        // 设置PopupWindow的View
        this.setContentView(contentView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 取得焦点
        this.setFocusable(true);
        // 设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 实例化一个ColorDrawable颜色为半透明
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 软键盘弹出时调整窗体大小
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup closes only when a finger lifts above the top of the slv_scroll area. Lifts
        // inside it or below it leave the popup open, and all touches are consumed.
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int top = contentView.findViewById(R.id.slv_scroll).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        SkuSelectPopup.this.dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * 更新各规格选项的可选状态并重建界面
     */
    private void updateAvailability(LayoutInflater inflater, List<GoodsStandard> standards, List<GoodsSelectStandaed> list, int index, HashMap<Integer, Integer> selectedIndex) {

        // index is the spec whose tag was just clicked. keys is reused for each value in the other
        // specs: it holds the clicked spec's chosen id, if any, plus the candidate value's id.
        ArrayList<Integer> keys = new ArrayList<>();
        for (int i = 0; i < standards.size(); i++) {
            GoodsStandard fatherStandand = standards.get(i);
            List<LabelBean> fatherBeans = fatherStandand.getValues();

            // In the clicked spec, any value other than the one now recorded in selectedIndex
            // loses its selected mark, so selecting a new value replaces the old one. If the spec
            // has no entry, as after a deselect, nothing changes here.
            if (i == index) {

                for (int j = 0; j < fatherBeans.size(); j++) {

                    LabelBean bean = fatherBeans.get(j);
                    if (selectedIndex.get(index) != null) {
                        if (j != (selectedIndex.get(Integer.valueOf(index)))) {
                            if (bean.isSelect()) {
                                bean.setSelect(false);
                                bean.setCan(true);
                                fatherBeans.set(j, bean);
                                fatherStandand.setValues(fatherBeans);
                                standards.set(i, fatherStandand);
                            }
                        }
                    }
                }
            } else {

                for (int j = 0; j < fatherBeans.size(); j++) {
                    // keys is rebuilt for each candidate. With the clicked spec's chosen id 12 and
                    // candidate 21, the value is available when some SKU's id array contains both.
                    // With no choice in the clicked spec, only the candidate's own id is required.
                    keys.clear();
                    if (standards.get(index) != null) {
                        if (selectedIndex.get(index) != null) {
                            keys.add(standards.get(index).getValues().get(selectedIndex.get(index)).getId());
                        }
                    }
                    LabelBean bean = fatherBeans.get(j);

                    keys.add(bean.getId());
                    // The value starts unavailable and turns available on the first combination
                    // that matches all keys. Only the clicked spec's choice is checked, not
                    // choices held in other specs. Example: SKUs [12,21] and [13,22] with choice
                    // 12 leave 21 available and 22 unavailable.
                    bean.setCan(false);
                    for (GoodsSelectStandaed goodsSelects : list) {
                        if (goodsSelects.getIdArrays().containsAll(keys)) {
                            bean.setCan(true);
                        }
                    }
                    // A selected value that has become unavailable is unselected, and its spec
                    // leaves both the index map and selectedNames, so the next button will ask for
                    // a choice again.
                    if (!bean.isCan() && bean.isSelect()) {
                        bean.setSelect(false);
                        selectedIndex.remove(Integer.valueOf(i));
                        selectedIndexes.remove(Integer.valueOf(i));
                        selectedNames.remove(fatherStandand.getName());
                    }
                    fatherBeans.set(j, bean);
                    fatherStandand.setValues(fatherBeans);
                    standards.set(i, fatherStandand);
                }
            }
        }
        // Redraws all rows so the new select/can flags show; the adapters are recreated rather
        // than notified.
        buildStandardViews(inflater, standards, list, selectedIndex);
    }

    /**
     * 创建标签
     */
    private void buildStandardViews(final LayoutInflater inflator,
                                    final List<GoodsStandard> standards, final List<GoodsSelectStandaed> list, final HashMap<Integer, Integer> selectedIndex) {
        // Clear out the previous state, if any, before rebuilding
        standardContainer.removeAllViews();

        // Builds one row per spec, in list order. Each row gets its own adapter over that spec's
        // values list, and the closures below capture that list and the row position.
        for (int i = 0; i < standards.size(); i++) {
            final GoodsStandard standard = standards.get(i);
            final View item = inflator.inflate(R.layout.item_shoppingcard, null);
            TextView standardText = (TextView) item.findViewById(R.id.tv_name);
            FlowTagLayout mFlowTag = (FlowTagLayout) item.findViewById(R.id.mFlowTagHot);
            standardText.setText(standard.getName());
            final List<LabelBean> values = standard.getValues();
            final int standardPosition = i;
            GenericListAdapter<LabelBean> labelBeans = new GenericListAdapter<LabelBean>(context, values, R.layout.item_gouwuchebiaoqian) {
                @Override
                public void convert(ItemHolder helper, final LabelBean item) {
                    // Finds the item's position in values by id, keeping the last match; an item
                    // whose id matches none falls back to 0. x is that position, used to write the
                    // bean back and to record the selection.
                    int j = 0;
                    for (int m = 0; m < values.size(); m++) {
                        LabelBean label = values.get(m);
                        if (item.getId() == label.getId()) {
                            j = m;
                        }

                    }
                    final int x = j;
                    LinearLayout ll_biaoqian = (LinearLayout) helper.getItemView().findViewById(R.id.ll_biaoqian);
                    final TextView tv_biaoqian = (TextView) helper.getItemView().findViewById(R.id.tv_biaoqian);
                    tv_biaoqian.setText(item.getName());

                    // A tag has three looks: available and selected (red with white text, click
                    // deselects), available and not selected (gray, click selects), and
                    // unavailable (light gray, not clickable, no listener set).
                    if (item.isCan()) {

                        ll_biaoqian.setClickable(true);
                        if (item.isSelect()) {
                            ll_biaoqian.setBackgroundResource(R.drawable.shape_bac_red_heigh);
                            tv_biaoqian.setTextColor(Color.parseColor("#ffffff"));
                            ll_biaoqian.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    // Deselect path: the spec's name leaves selectedNames, and the
                                    // stock line goes back to the summed total because no full
                                    // combination is chosen any more.
                                    if (selectedNames.contains(standard.getName())) {
                                        selectedNames.remove(standard.getName());
                                    }

                                    BaseActivity.setTextSafe(stockView, "库存" + totalCount + "件");

                                    // The header lists the remaining picked names with trailing
                                    // spaces, or is cleared when none remain.
                                    if (selectedNames.size() > 0) {
                                        String templete = "";
                                        for (String name : selectedNames) {
                                            templete += name + " ";
                                        }
                                        BaseActivity.setTextSafe(selectedText, "已选：" + templete);
                                    } else {

                                        BaseActivity.setTextSafe(selectedText, "");
                                    }
                                    item.setSelect(false);
                                    values.set(x, item);
                                    standard.setValues(values);
                                    standards.set(standardPosition, standard);
                                    // The map entry is removed before updateAvailability runs, so
                                    // that call finds no choice for this spec and only requires
                                    // each other value's own id.
                                    selectedIndex.remove(Integer.valueOf(standardPosition));
                                    selectedIndexes.remove(Integer.valueOf(standardPosition));
                                    updateAvailability(inflator, standards, list, standardPosition, selectedIndex);
                                }
                            });
                        } else {

                            ll_biaoqian.setBackgroundResource(R.drawable.shape_bac_gray_heigh);
                            tv_biaoqian.setTextColor(Color.parseColor("#323232"));
                            ll_biaoqian.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    // Select path: the choice is stored before updateAvailability
                                    // runs, because that call relies on it to unmark this spec's
                                    // previously selected value and to filter the other specs.
                                    selectedIndex.put(standardPosition, x);
                                    selectedIndexes.put(standardPosition, x);

                                    if (!selectedNames.contains(standard.getName())) {
                                        selectedNames.add(standard.getName());
                                    }
                                    // Specs whose type contains "image" swap the header picture
                                    // for the tapped value's image.
                                    if (standard.getType().contains("image")) {
                                        BaseActivity.loadResizedImage(imageView, item.getImage(), BaseActivity.dp2px(context, 80f), BaseActivity.dp2px(context, 80f));
                                    }

                                    String templete = "";
                                    for (String name : selectedNames) {
                                        templete += name + " ";
                                    }
                                    BaseActivity.setTextSafe(selectedText, "已选：" + templete);

                                    //选择全部的属性后出现相应的库存
                                    ArrayList<Integer> keys = new ArrayList<>();
                                    //遍历当前索引，根据索引获得套餐的ID
                                    for (Map.Entry<Integer, Integer> entry : selectedIndex.entrySet()) {
                                        Integer selectedKey = entry.getKey();
                                        Integer selectedValue = entry.getValue();
                                        keys.add(standards.get(selectedKey).getValues().get(selectedValue)
                                                .getId());
                                    }
                                    // Once every spec has one choice, the SKU whose id array holds
                                    // all chosen ids sets the stock and price lines. If several
                                    // SKUs match, the last one in the list wins; if none match,
                                    // the lines keep their old text.
                                    if (keys.size() >= standards.size()) {
                                        for (int i = 0; i < list.size(); i++) {
                                            GoodsSelectStandaed goodsSelects = list.get(i);
                                            if (goodsSelects.getIdArrays().containsAll(keys)) {
                                                BaseActivity.setTextSafe(stockView, "库存" + goodsSelects.getCount() + "件");
                                                BaseActivity.setTextSafe(priceView, "￥" + goodsSelects.getPrice());
                                            }
                                        }
                                    }

                                    // The bean is marked selected before the rebuild so the new
                                    // row draws it red.
                                    item.setSelect(true);
                                    values.set(x, item);
                                    standard.setValues(values);
                                    standards.set(standardPosition, standard);
                                    updateAvailability(inflator, standards, list, standardPosition, selectedIndex);

                                }
                            });
                        }
                    } else {
                        ll_biaoqian.setClickable(false);
                        ll_biaoqian.setBackgroundResource(R.drawable.shopbiaoqian_nocan);
                        tv_biaoqian.setTextColor(Color.parseColor("#cccccc"));
                    }
                }
            };

            // Each row's FlowTagLayout gets a fresh adapter, and the row view is then appended to
            // the container in spec order.
            mFlowTag.setAdapter(labelBeans);
            labelBeans.notifyDataSetChanged();


            standardContainer.addView(item);
        }
    }
}
