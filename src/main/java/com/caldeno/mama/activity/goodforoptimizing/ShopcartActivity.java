/*
 * Shows the user's shopping cart as an expandable list of groups, each holding goods rows, and
 * lets the user select rows, change quantities, delete rows and check out the chosen ones.
 * onCreate requests the cart from the server; the result replaces cartList and goes through
 * refreshCart, which builds a new adapter. The adapter reports checks, quantity taps and removals
 * back through the three listener interfaces. Each handler either updates the choosed flags or
 * calls a server endpoint and, once it answers, edits cartList in place, notifies the adapter and
 * recomputes the total with updateTotal. After each server-side change the remaining row count is
 * written to shared preferences under "shoppingCount" and a UserInfos event is posted on EventBus.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.MyOrderActivity;
import com.caldeno.mama.adapter.ShoppingCartAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ShoppingCart;
import com.caldeno.mama.bean.ShoppingCartGoods;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.MoneyFormatter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.ApiException;
import retrofit2.converter.gson.BaseSubscriber;

/**
 * 购物车
 */
public class ShopcartActivity extends BaseActivity implements ShoppingCartAdapter.SelectionListener, ShoppingCartAdapter.CartListener, ShoppingCartAdapter.GoodsListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_go_to_pay)
    TextView tvGoToPay;
    @BindView(R.id.top_bar)
    LinearLayout topBar;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_shar)
    LinearLayout llShar;
    @BindView(R.id.all_chekbox)
    CheckBox allChekbox;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.layout_cart_empty)
    LinearLayout cart_empty;
    private ShoppingCartAdapter cartAdapter;
    @BindView(R.id.exListView)
    ExpandableListView exListView;
    private AlertDialog dialog;
    private Context context;
    /**
     * Recomputed from scratch by updateTotal as the sum of count times price over chosen rows;
     * rows of 2 x 9.5 and 1 x 3 give 22.0.
     */
    private double totalPrice = 0.00;// 购买的商品总值
    /**
     * Counts chosen rows, not units, and is set only by updateTotal; the pay, share, save and
     * delete buttons refuse to act while it is 0, which it is until updateTotal first runs.
     */
    private int checkedCount = 0;// 购买的商品总数量
    /**
     * Reassigned when the load succeeds, after which refreshCart builds a new adapter from the new
     * list.
     */
    private List<ShoppingCart> cartList = new ArrayList<ShoppingCart>();
    /**
     * Flipped between 0 and 1 by the subtitle click through (editMode + 1) % 2.
     */
    private int editMode = 0;// 0：普通模式，1：编辑模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_shoppingcart);
        ButterKnife.bind(this);
        context = this;
        // The loading dialog is dismissed only in the load callbacks. setUpCartAdapter then binds
        // whatever cartList holds at that moment; the load callback rebuilds the adapter through
        // refreshCart once the list arrives.
        showLoadingDialog();
        loadCartList();
        setUpCartAdapter();
    }

    private void setUpCartAdapter() {
        // A new adapter is created on every call, so the listeners and the expanded state are
        // reapplied each time the list is rebuilt.
        cartAdapter = new ShoppingCartAdapter(cartList, this);
        // 添加监听
        cartAdapter.setSelectionListener(this);
        cartAdapter.setGoodsListener(this);
        cartAdapter.setCartListener(this);
        exListView.setAdapter(cartAdapter);
        // 将expandablelistview里面的所有子项展示打开
        for (int i = 0; i < cartAdapter.getGroupCount(); i++) {
            exListView.expandGroup(i);
        }
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The page view is reported on pause, that is, each time the user leaves this screen.
        AnalyticsHelper.sendPageViewAsync("shoppingCartVC", "购物车页面");
    }

    /**
     * 刷新界面:重新统计购物车商品数量并刷新列表
     */
    private void refreshCart(boolean updateShoppingSotra) {
        // Each group's flag is copied from the select-all box, so groups chosen one by one are
        // reset to match it; row flags are left untouched.
        for (int i = 0; i < cartList.size(); i++) {
            cartList.get(i).setChoosed(allChekbox.isChecked());
        }
        int shopNum = countCartGoods();// 用户购物车数量
        // With no rows the empty layout replaces the cart layout; otherwise the title shows the
        // row count from countCartGoods.
        if (shopNum == 0) {
            showEmptyCart();
        } else {
            title.setText("购物车" + "(" + shopNum + ")");
        }

        // The load path passes false, while batch deletion and updateTotal with nothing chosen
        // pass true, so the stored count changes only after a cart edit.
        if (updateShoppingSotra) {
            // 更新store中的购物车标识（number)
            MyApplication.prefsEditor
                    .putInt("shoppingCount", shopNum)
                    .commit();
            // Posting a new UserInfos on the default bus after the stored count changes lets its
            // subscribers react.
            EventBus.getDefault().post(new UserInfos());
        }

        setUpCartAdapter();
    }

    /**
     * 显示购物车空的界面
     */
    private void showEmptyCart() {
        title.setText("购物车" + "(0)");
        subtitle.setVisibility(View.GONE);
        llCart.setVisibility(View.GONE);
        cart_empty.setVisibility(View.VISIBLE);

        // Posted here as well, so an empty cart sends the event even when refreshCart was called
        // with false.
        EventBus.getDefault().post(new UserInfos());
    }

    private void loadCartList() {

        NetWorks.getShoppingCartList(new BaseSubscriber(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
                LogUtil.log(e != null ? e.toString() : "nullllllll");
                // On failure the cart is still refreshed from the current cartList, which shows
                // the empty layout if nothing was loaded.
                refreshCart(false);

            }

            @Override
            public void onNext(Object tList) {
                handleCartList((List<ShoppingCart>) tList);
            }

            public void handleCartList(List<ShoppingCart> tList) {
                super.onNext(tList);
                // cartList is replaced before refreshCart so that refreshCart counts and binds the
                // new data.
                cartList = tList;
                refreshCart(false);
                // For an empty list this repeats what showEmptyCart did; for a non-empty one it
                // brings back the cart layout hidden by an earlier empty state.
                if (tList.size() == 0) {
                    llCart.setVisibility(View.GONE);
                    cart_empty.setVisibility(View.VISIBLE);
                } else {
                    llCart.setVisibility(View.VISIBLE);
                    cart_empty.setVisibility(View.GONE);
                }
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    /**
     * 批量从购物车种删除选中的商品
     */
    protected void deleteChosenGoods() {
        // Collects the ids of chosen rows across all groups, in list order, and sends them in one
        // request as JsonUtils.toJson of the list; the list is empty if nothing is chosen.
        List<Integer> ids = new ArrayList<>();
        for (int j = 0; j < cartList.size(); j++) {
            List<ShoppingCartGoods> tmpGoods = cartList.get(j).getCartGoods();
            for (int i = 0; i < tmpGoods.size(); i++) {
                if (tmpGoods.get(i).isChoosed()) {
                    ids.add(tmpGoods.get(i).getGoodsCartId());
                }
            }
        }
        removeCartGoods(JsonUtils.toJson(ids));
    }

    /**
     * 添加子商品的数量（modify as add）
     *
     * @param groupPosition
     * @param childPosition
     * @param quantity
     * @param isChecked
     */
    @Override
    public void onQuantityAdd(int groupPosition, int childPosition, View quantity, boolean isChecked) {
        ShoppingCartGoods cartGoods = (ShoppingCartGoods) cartAdapter.getChild(groupPosition, childPosition);
        // The requested count is the current count plus one; the local count changes only after
        // the server answers, in modifyGoodsNum.
        modifyGoodsNum((cartGoods.getCount() + 1), cartGoods.getGoodsCartId() + "", groupPosition, childPosition, quantity, "add");
    }

    /**
     * 减小子商品的数量 (modify as remove)
     *
     * @param groupPosition
     * @param childPosition
     * @param quantity
     * @param isChecked
     */
    @Override
    public void onQuantityReduce(int groupPosition, int childPosition, View quantity, boolean isChecked) {
        ShoppingCartGoods cartGoods = (ShoppingCartGoods) cartAdapter.getChild(groupPosition, childPosition);
        // Sends the count minus one; at a count of 1 this sends 0, and on success modifyGoodsNum
        // drops the row.
        modifyGoodsNum((cartGoods.getCount() - 1), cartGoods.getGoodsCartId() + "", groupPosition, childPosition, quantity, "delete");
    }

    /**
     * 移除子商品 (remove)
     *
     * @param groupPosition
     * @param childPosition
     */
    @Override
    public void onGoodsRemove(int groupPosition, int childPosition) {
        // The row is removed locally only after the server answers, inside removeGoods.
        removeGoods(cartList.get(groupPosition).getCartGoods().get(childPosition).getGoodsCartId() + "", groupPosition, childPosition);
    }

    /**
     * 选择父商品
     *
     * @param groupPosition
     * @param isChecked
     */
    @Override
    public void onGroupChecked(int groupPosition, boolean isChecked) {
        ShoppingCart groupItem = cartList.get(groupPosition);
        List<ShoppingCartGoods> childItems = groupItem.getCartGoods();
        // Checking or unchecking a group sets every row in it to the same state.
        for (int i = 0; i < childItems.size(); i++) {
            ShoppingCartGoods childItem = childItems.get(i);
            childItem.setChoosed(isChecked);
        }
        // The select-all box follows isAllChosen, which reads group flags, not row flags.
        if (isAllChosen()) allChekbox.setChecked(true);
        else allChekbox.setChecked(false);
        cartAdapter.notifyDataSetChanged();
        updateTotal();
    }

    /**
     * 选择中间项
     *
     * @param groupPosition
     * @param childPosition
     * @param isChecked
     */
    @Override
    public void onChildChecked(int groupPosition, int childPosition, boolean isChecked) {
        ShoppingCart groupItem = cartList.get(groupPosition);
        List<ShoppingCartGoods> childItems = groupItem.getCartGoods();
        // The group is checked only if every row now matches the new state: three rows where the
        // third was just checked and the other two already were gives true, so the group is
        // checked. Unchecking any row always unchecks the group.
        boolean allChildChecked = true;
        for (int i = 0; i < childItems.size(); i++) {
            ShoppingCartGoods childItem = childItems.get(i);
            if (childItem.isChoosed() != isChecked) {
                allChildChecked = false;
                break;
            }
        }
        if (allChildChecked) groupItem.setChoosed(isChecked);
        else groupItem.setChoosed(false);
        if (isAllChosen()) allChekbox.setChecked(true);
        else allChekbox.setChecked(false);
        cartAdapter.notifyDataSetChanged();
        updateTotal();
    }

    /**
     * 所有组都被勾选时返回true，用于标记allChechBox
     *
     * @return
     */
    private boolean isAllChosen() {
        // An empty cartList yields true.
        boolean allChecked = true;
        for (ShoppingCart groupItem : cartList) {
            if (!groupItem.isChoosed()) {
                allChecked = false;
                break;
            }
        }
        return allChecked;
    }

    /**
     * 统计购物车中商品行数. This counts goods rows, not quantities. Two groups holding 3 and 2 goods
     * give 5, whatever each row's count is.
     */
    private int countCartGoods() {
        int count = 0;
        for (ShoppingCart cart : cartList) {
            count += cart.getCartGoods().size();
        }
        return count;
    }

    /**
     * 点击全选时，设置后面的子商品勾选状态
     */
    private void toggleAllChosen() {
        // Group and row flags both follow the select-all box's new state, so one tap selects or
        // clears the whole cart.
        for (int i = 0; i < cartList.size(); i++) {
            cartList.get(i).setChoosed(allChekbox.isChecked());
            List<ShoppingCartGoods> tmpGoods = cartList.get(i).getCartGoods();
            for (int j = 0; j < tmpGoods.size(); j++) {
                tmpGoods.get(j).setChoosed(allChekbox.isChecked());
            }
        }
        cartAdapter.notifyDataSetChanged();
        updateTotal();
    }

    /**
     * 更新总价，显示在tv_total_price上 (刷新界面：refreshCart())
     */
    private void updateTotal() {
        // Both totals restart at zero and are summed over chosen rows only.
        checkedCount = 0;
        totalPrice = 0;
        for (int i = 0; i < cartList.size(); i++) {
            List<ShoppingCartGoods> tmpGoods = cartList.get(i).getCartGoods();
            for (int j = 0; j < tmpGoods.size(); j++) {
                ShoppingCartGoods goods = tmpGoods.get(j);
                if (goods.isChoosed()) {
                    checkedCount++;
                    totalPrice += goods.getCount() * goods.getPrice();
                }
            }
        }
        tvTotalPrice.setText("￥" + MoneyFormatter.round(2, totalPrice));
        // With nothing chosen, refreshCart(true) resets the title to the row count, stores that
        // count and rebuilds the adapter. Otherwise the title shows the chosen-row count: 2 of 5
        // rows chosen gives 购物车(2).
        if (checkedCount == 0) {
            refreshCart(true);
        } else {
            title.setText("购物车" + "(" + checkedCount + ")");
        }

    }

    @OnClick({R.id.back, R.id.subtitle, R.id.tv_go_to_pay, R.id.all_chekbox, R.id.tv_share, R.id.tv_save, R.id.tv_delete})
    @Instrumented
    public void onClick(View view) {
        // VdsAgent.onClick records the click before the switch handles it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.subtitle:
                AnalyticsHelper.sendEventAsync("shopcartVCEditClickEv", "购物车页面点击“编辑”事件");

                // Mode 0 enters edit mode, hiding the total and the pay button and showing the
                // share/save/delete bar; mode 1 switches back.
                if (editMode == 0) {
                    llInfo.setVisibility(View.GONE);
                    tvGoToPay.setVisibility(View.GONE);
                    llShar.setVisibility(View.VISIBLE);
                    subtitle.setText("完成");
                } else if (editMode == 1) {
                    llInfo.setVisibility(View.VISIBLE);
                    tvGoToPay.setVisibility(View.VISIBLE);
                    llShar.setVisibility(View.GONE);
                    subtitle.setText("编辑");
                }
                editMode = (editMode + 1) % 2;
                break;
            case R.id.all_chekbox:
                toggleAllChosen();
                break;
            case R.id.tv_go_to_pay:
                // checkedCount is only as current as the last updateTotal call.
                if (checkedCount == 0) {
                    BaseActivity.showToast("请选择要支付的商品");
                    return;
                }
                // Ids are gathered the same way as in deleteChosenGoods, then sent to
                // checkoutChosen.
                List<Integer> chosenGoods = new ArrayList<>();
                for (int j = 0; j < cartList.size(); j++) {
                    List<ShoppingCartGoods> tmpGoods = cartList.get(j).getCartGoods();
                    for (int i = 0; i < tmpGoods.size(); i++) {
                        if (tmpGoods.get(i).isChoosed()) {
                            chosenGoods.add(tmpGoods.get(i).getGoodsCartId());
                        }
                    }
                }
                checkoutChosen(chosenGoods);
                break;
            case R.id.tv_share:
                // Share and save only show a toast; no request is made here.
                if (checkedCount == 0) {
                    BaseActivity.showToast("请选择要分享的商品");
                } else {
                    BaseActivity.showToast("分享成功");
                }
                break;
            case R.id.tv_save:
                if (checkedCount == 0) {
                    BaseActivity.showToast("请选择要保存的商品");
                } else {
                    BaseActivity.showToast("保存成功");
                }
                break;
            case R.id.tv_delete:
                AnalyticsHelper.sendEventAsync("shopcartVCDeleteClickEv", "购物车页面点击底部“删除”事件");

                if (checkedCount == 0) {
                    BaseActivity.showToast("请选择要移除的商品");
                } else {
                    // The dialog is kept in a field so both button listeners can dismiss it; only
                    // the second button goes on to deleteChosenGoods.
                    dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "",
                            "您确定要将这些商品从购物车中移除吗!",
                            "取消", "确定", new View.OnClickListener() {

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
                                    deleteChosenGoods();
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cartAdapter = null;
        cartList.clear();
        totalPrice = 0;
        checkedCount = 0;
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            // Runs the same batch delete as the dialog's confirm button, without the checkedCount
            // check.
            case 10021:// 同意从购物车中移除
                // 调用接口
                deleteChosenGoods();
                break;

            default:
                break;
        }

    }

    /**
     * 从购物车中移除单个商品
     *
     * @param ids
     */
    private void removeGoods(String ids, final int groupPosition, final int childPosition) {
        NetWorks.goodsCartRemove(ids, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleRemove((String) o);
            }

            public void handleRemove(String tResult) {
                super.onNext(tResult);
                // The row is removed by the positions captured when the request was made; if its
                // group becomes empty, the group is removed too, so no empty header stays.
                cartList.get(groupPosition).getCartGoods().remove(childPosition);
                if (cartList.get(groupPosition).getCartGoods().size() == 0)
                    cartList.remove(groupPosition);
                cartAdapter.notifyDataSetChanged();
                // updateTotal runs before the count is stored; with nothing chosen it already
                // calls refreshCart(true), which stores the same count.
                updateTotal();
                // This stores the number of goods rows left in the cart.
                MyApplication.prefsEditor
                        .putInt("shoppingCount", countCartGoods())
                        .commit();

                EventBus.getDefault().post(new UserInfos());
            }
        });
    }

    /**
     * 从购物车中删除所选中的商品
     *
     * @param idsJson
     */
    private void removeCartGoods(String idsJson) {

        NetWorks.goodsCartRemoveAll(idsJson, new BaseSubscriber(context) {
            @Override
            public void onNext(Object baseResponse) {
                handleResult((String) baseResponse);
            }

            public void handleResult(String tResult) {
                super.onNext(tResult);

                // Chosen groups and chosen rows are collected first and removed after each loop,
                // so no list is changed while it is being indexed.
                List<ShoppingCart> tmpCartGroups = new ArrayList<>();
                for (int i = 0; i < cartList.size(); i++) {
                    ShoppingCart tGroup = cartList.get(i);
                    if (tGroup.isChoosed())
                        tmpCartGroups.add(tGroup);
                    List<ShoppingCartGoods> tmpCartGoods = new ArrayList<>();
                    List<ShoppingCartGoods> newTmpGoods = tGroup.getCartGoods();
                    for (int j = 0; j < newTmpGoods.size(); j++) {
                        if (newTmpGoods.get(j).isChoosed())
                            tmpCartGoods.add(newTmpGoods.get(j));
                    }
                    newTmpGoods.removeAll(tmpCartGoods);
                }
                cartList.removeAll(tmpCartGroups);
                // refreshCart(true) stores the new row count and rebuilds the adapter; it also
                // resets the group flags to the select-all state.
                refreshCart(true);
                cartAdapter.notifyDataSetChanged();
                updateTotal();
            }

        });
    }

    /**
     * 加、减购物车中商品的数量，每次改动1
     *
     * @param num
     */
    private void modifyGoodsNum(Integer num, String id, final int groupPosition, final int childPosition, final View quantity, final String action) {
        NetWorks.goodsCartmodifyNum(num + "", id, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleModify((String) o);
            }

            public void handleModify(String tResult) {
                super.onNext(tResult);
                // The row's count is read when the answer arrives and the same +1 or -1 is applied
                // locally, instead of num; a count of 1 with action "delete" gives 0 and removes
                // the row.
                ShoppingCartGoods childItem = (ShoppingCartGoods) cartAdapter.getChild(groupPosition, childPosition);
                int count = childItem.getCount();      // 获取商品数量
                if ("add".equals(action)) {
                    count++;                            //增加1
                } else {
                    count--;
                }
                if (count == 0) {
                    cartList.get(groupPosition).getCartGoods().remove(childPosition);
                    if (cartList.get(groupPosition).getCartGoods().size() == 0)
                        cartList.remove(groupPosition);
                    cartAdapter.notifyDataSetChanged();
                    updateTotal();
                } else {
                    childItem.setCount(count);
                    ((TextView) quantity).setText((count) + "");
                    cartAdapter.notifyDataSetChanged();
                    updateTotal();
                }
                MyApplication.prefsEditor
                        .putInt("shoppingCount", countCartGoods())
                        .commit();

                EventBus.getDefault().post(new UserInfos());
            }
        });
    }

    /**
     * 将cartList中所选中的商品去结算
     *
     * @param ids
     */
    private void checkoutChosen(List<Integer> ids) {

        NetWorks.cartGoodsChooseIds(JsonUtils.toJson(ids), new BaseSubscriber(context) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // The error message is shown as a toast; a message containing 重复下单 opens
                // MyOrderActivity with pageNo 2 and closes this screen.
                String errMsg = e.getMessage();
                LogUtil.log(errMsg);
                final Integer errCode = e instanceof ApiException ? ((ApiException) e).getErrorCode() : null;
                BaseActivity.showToast(errMsg);
                if (errMsg != null && errMsg.contains("重复下单")) {
                    Intent intent = new Intent();
                    intent.setClass(context, MyOrderActivity.class);
                    intent.putExtra("pageNo", 2);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onNext(Object o) {
                handleOrderSuccess((List<ShoppingCart>) o);
            }

            public void handleOrderSuccess(List<ShoppingCart> model) {
                super.onNext(model);
                // On success the returned groups go to ShopAddOrderActivity.start with
                // "ShoppingCart", and the cart screen is finished.
                ShopAddOrderActivity.start(model, null, "ShoppingCart");
                ShopcartActivity.this.finish();
            }
        });
    }
}
