/*
 * Lists the user's addresses in a RecyclerView and acts on messages the AddressAdapter sends
 * through the activity handler: delete with confirmation, make default, hand back to the caller,
 * or open for editing. The list is fetched on every onResume, so returning from the create or edit
 * screen shows fresh data. Picking an address returns it with result code 11, while the back
 * button returns code 12 with an empty intent.
 */
package com.caldeno.mama.activity.address;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.AddressAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.AddressBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.widget.DividerItemDecoration;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class ManageAddressListActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    private MyTitleView titleView;
    RecyclerView recyclerView;
    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyText;
    private List<AddressBean> addressList;
    TextView addAddressButton;
    private AddressBean selectedAddress;
    private AddressAdapter adapter;
    private AlertDialog confirmDialog;
    private String pageFrom;

    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresslist);
        context = this;

        // The "page" extra is passed as the first argument of every list request.
        pageFrom = getIntent().getStringExtra("page");

        initView();
        initData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL,
                dp2px(context, 10.0F), getResources().getColor(R.color.lightlightboro)));
        // The adapter gets this activity's handler, so its messages arrive in onHandleMessage.
        adapter = new AddressAdapter(handler, context);
        recyclerView.setAdapter(adapter);
        // The loading dialog is shown only here, and the first list response or error dismisses
        // it; later reloads run without a dialog.
        showLoadingDialogWithMessage("正在加载中....");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, which performs the
        // initial load.
        loadAddressList();
        AnalyticsHelper.sendPageViewAsync("addressListVC", "收货地址界面");
    }

    public void loadAddressList() {
        // Fetches with pageFrom and the fixed arguments "1" and "100"; no further pages are ever
        // requested.
        NetWorks.getAddressList(pageFrom, "1", "100", new BaseSubscriber(context) {

            @Override
            public void onNext(Object o) {
                handleList((List<AddressBean>) o);
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the same empty state as an empty list.
                super.onError(e);
                dismissLoadingDialog();
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyImage.setImageResource(R.drawable.listnoview_address);
                emptyText.setText("您还没有保存地址！");
            }

            public void handleList(List<AddressBean> addresses) {

                super.onNext(addresses);
                dismissLoadingDialog();
                addressList = addresses;
                // A null or empty response switches to the empty view instead of the list.
                if (addressList != null && addressList.size() != 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    adapter.setAddresses(addressList);
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyImage.setImageResource(R.drawable.listnoview_address);
                    emptyText.setText("您还没有保存地址！");
                }
            }
        });
    }

    @Override
    protected void initView() {
        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.GONE);
        titleView.setTitle("管理服务地址");

        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        emptyView = findViewById(R.id.list_no_data_lay);
        emptyImage = (ImageView) emptyView.findViewById(R.id.list_no_data_imv);
        emptyText = (TextView) emptyView.findViewById(R.id.list_no_data_tv);
        addAddressButton = (TextView) findViewById(R.id.tv_adress);
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            // ask before deleting the address
            case 10003:
                // Stored in a field so the confirm button's click can read its id later.
                selectedAddress = (AddressBean) msg.obj;
                // Skips the dialog when the activity is already closing, since its window may no
                // longer accept a dialog.
                if (!isFinishing()) {
                    confirmDialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要删除吗？", "取消",
                            "确定", new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    confirmDialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    // The delete is sent first and the dialog closed right away;
                                    // the list reloads only when the server replies.
                                    deleteAddress("" + selectedAddress.getId());
                                    confirmDialog.dismiss();
                                }
                            });
                }
                break;

            // make the address the default one
            case 10004:
                selectedAddress = (AddressBean) msg.obj;
                // The stored address is the one setDefaultAddress sends.
                setDefaultAddress();
                break;
            // hand the picked address back to the caller
            case 10005:
                selectedAddress = (AddressBean) msg.obj;
                // Picking finishes this screen with result code 11.
                returnAddress(selectedAddress);
                break;
            // open the address for editing
            case 10024: {

                AnalyticsHelper.sendEventAsync("addressListVCEditClickEv", "收货地址点击“编辑”");
                selectedAddress = (AddressBean) msg.obj;
                // The edit screen is started without asking for a result, so its code-12 reply is
                // ignored and the refresh comes from onResume.
                Intent intent = new Intent(context, AlterAddressActivity.class);
                intent.putExtra("addr", selectedAddress);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    private void setDefaultAddress() {

        // On success the default flags are updated locally, with no reload from the server.
        NetWorks.defaultAddress(selectedAddress.getId() + "", new BaseSubscriber(context) {

            @Override
            public void onNext(Object o) {
                handleDefault((String) o);
            }

            public void handleDefault(String s) {
                super.onNext(s);
                // After the loop only the address whose id matches the selected one is marked
                // default; all others are cleared.
                for (int i = 0; i < addressList.size(); i++) {
                    AddressBean address = addressList.get(i);
                    if (address.getId() == selectedAddress.getId()) {
                        address.setIsDefault(true);
                    } else {
                        address.setIsDefault(false);
                    }
                    addressList.set(i, address);
                }
                adapter.setAddresses(addressList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void returnAddress(AddressBean addr) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("addr", addr);
        intent.putExtras(bundle);
        setResult(11, intent);
        finish();
    }

    public void deleteAddress(String addressId) {
        NetWorks.addressDelete(addressId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleDeleted((String) o);
            }

            public void handleDeleted(String s) {

                super.onNext(s);
                // Deleting reloads the whole list rather than removing the row locally.
                loadAddressList();
            }
        });
    }

    @Override
    protected void initData() {
        addAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AnalyticsHelper.sendEventAsync("addressListVCAddNewClickEv", "收货地址点击“添加新地址”");
                // Opens the edit screen with no "addr" extra, so it runs in create mode.
                UiUtils.openActivity((Activity) context, AlterAddressActivity.class);
            }
        });
    }

    @Override
    public void onLeftClick() {
        // Back returns result code 12 with an empty intent, so the caller receives no address.
        setResult(12, new Intent());
        finish();
    }
}
