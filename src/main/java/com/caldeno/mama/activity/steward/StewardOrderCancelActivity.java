/*
 * Lists the reasons a steward order can be cancelled and cancels the order with the reason the
 * user taps. The order id comes from the launching intent. The reasons come from a server call
 * whose reply replaces both the `reasons` field and the adapter's rows. A tap on a row sends the
 * cancel request at once. On success the screen posts a `StewardOrder` event on the default
 * EventBus and closes. `initView` must run before `loadCancelReasons`, because the reply handler
 * uses `reasonAdapter`.
 */
package com.caldeno.mama.activity.steward;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.StewardOrder;
import com.caldeno.mama.widget.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class StewardOrderCancelActivity extends BaseActivity {
    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.lvReason)
    ListView lvReason;
    private Context context;
    /**
     * Row positions from the list view index straight into this list, so it must stay the same
     * list the adapter shows; both are swapped together in the reply handler.
     */
    private List<String> reasons;
    private GenericListAdapter<String> reasonAdapter;
    private int orderId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stewardordercancel);
        ButterKnife.bind(this);

        context = this;
        reasons = new ArrayList<>();
        // Falls back to 0 when the intent carries no "orderId" extra, and 0 is then sent as the
        // order id on cancel.
        orderId=getIntent().getIntExtra("orderId",0);
        initView();
        loadCancelReasons();

    }

    private void loadCancelReasons() {
        NetWorks.stewardOrderCancelReason(new BaseSubscriber<List<String>>(context){
            @Override
            public void onNext(List<String> reasonList) {
                super.onNext(reasonList);
                // Reassigning the field along with the adapter keeps `reasons.get(i)` in the click
                // handler pointing at the row that was tapped.
                reasons=reasonList;
               reasonAdapter.replaceData(reasons);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the exception's message is shown, after the base subscriber's own error
                // handling; the list keeps whatever it showed before.
                BaseActivity.showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initView() {
        mtvTitle.setTitle("取消订单");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
     // Built over the still-empty list, so no rows appear until the server reply calls
     // `replaceData`.
     reasonAdapter = new GenericListAdapter<String>(context, reasons, R.layout.item_bmwords) {
                @Override
                public void convert(ItemHolder helper, String item) {
                    LinearLayout llAll=(LinearLayout) helper.getItemView().findViewById(R.id.llAll);
                    TextView tvLabel=(TextView) helper.getItemView().findViewById(R.id.tv_lable);
                    // Each row is forced to full width and a fixed 40dp height, and the label's
                    // left margin is set to 0, overriding what the shared item layout declares.
                    LinearLayout.LayoutParams params1= (LinearLayout.LayoutParams) llAll.getLayoutParams();
                    params1.width=LinearLayout.LayoutParams.MATCH_PARENT;
                    params1.height=BaseActivity.dp2px(context,40);
                    llAll.setLayoutParams(params1);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvLabel.getLayoutParams();
                    params.leftMargin=0;
                    tvLabel.setLayoutParams(params);
                    tvLabel.setTextColor(ContextCompat.getColor(context,R.color.color_black_333333));
                    BaseActivity.setTextSafe(tvLabel,item);
                }
            };
        lvReason.setAdapter(reasonAdapter);
        lvReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // There is no confirmation step; a single tap submits the cancel with the tapped
                // text as the reason.
                submitCancel(orderId,reasons.get(i));
            }
        });
    }
    /**
     * On success a new, empty `StewardOrder` is posted to EventBus subscribers before the activity
     * finishes; on error only a toast is shown and the screen stays open, so the user can tap
     * again.
     */
    private void submitCancel(int id,String reason){
        NetWorks.stewardOrderCancel(id, reason, new BaseSubscriber<String>(context){
            @Override
            public void onNext(String success) {
                super.onNext(success);
                EventBus.getDefault().post(new StewardOrder());
                finish();
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BaseActivity.showToast(e.getMessage());
            }
        });
    }
}
