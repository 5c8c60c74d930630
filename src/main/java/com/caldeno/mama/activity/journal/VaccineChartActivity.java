/*
 * Shows the vaccine schedule as a vertical list. onCreate binds the views and then calls
 * initViews, which sets up the title bar, builds an adapter over an empty list, attaches it to the
 * RecyclerView and finally starts loadVaccines. When the network callback gets a non-empty list,
 * it replaces the adapter's data; a null or empty result leaves the list as it was. Tapping a row
 * opens WebViewActivity with a page address built from that row's id and the application token.
 */
package com.caldeno.mama.activity.journal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.WebViewActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.JournalVaccine;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 疫苗接种表
 */
public class VaccineChartActivity extends BaseActivity {

    /**
     * The title bar is assigned when ButterKnife.bind runs in onCreate, so it is null before that
     * call.
     */
    @BindView(R.id.mTitleVaccine)
    MyTitleView mTitleVaccine;
    @BindView(R.id.mRvVaccine)
    RecyclerView mRvVaccine;
    /**
     * Created in initViews. convert reads it back to find the last row, so it must be assigned
     * before any row is drawn.
     */
    private BaseQuickAdapter<JournalVaccine, BaseViewHolder> adapter;
    /**
     * The empty starting list handed to the adapter. A successful load replaces the adapter's data
     * with the server list rather than filling this one.
     */
    private List<JournalVaccine> vaccines;
    /**
     * Passed to the BaseSubscriber in loadVaccines, so it is set before initViews runs.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine_chart);
        ButterKnife.bind(this);
        // Must come before initViews, because initViews ends by calling loadVaccines, which hands
        // context to BaseSubscriber.
        context = this;
        initViews();
    }

    /**
     * Empty hook; this screen does its setup in the private initViews called from onCreate.
     */
    @Override
    protected void initView() {

    }

    private void initViews() {
        mTitleVaccine.setTitle("疫苗接种表");
        mTitleVaccine.setLeftBackGround(R.drawable.red_back);
        mTitleVaccine.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        vaccines = new ArrayList<>();
        // Each row shows the title and the age text. A null field becomes an empty string, so
        // setText never gets null.
        adapter = new BaseQuickAdapter<JournalVaccine,BaseViewHolder>(R.layout.item_vaccine_chart,vaccines) {
            @Override
            protected void convert(BaseViewHolder helper, final JournalVaccine item) {
                // Visibility is set in both branches because rows are recycled; a reused view
                // would otherwise keep the GONE state from an earlier last row.
                TextView txtLine = (TextView) helper.getView(R.id.mTxtLine);
                // the divider line is hidden on the last item
                if (helper.getAdapterPosition() == adapter.getData().size()-1){
                    txtLine.setVisibility(View.GONE);
                }else{
                    txtLine.setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.mVaccineName,item.getTitle()==null?"":item.getTitle())
                        .setText(R.id.mVaccineDes,item.getAgesChild()==null?"":item.getAgesChild());

                // A new listener is attached each time a row is bound, so the click captures the
                // item now shown in that row.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        Intent intent = new Intent(VaccineChartActivity.this, WebViewActivity.class);
                        // The item id and the current application token are appended as query
                        // parameters; an item with id 7 gives a query of id=7 followed by the
                        // appToken parameter.
                        intent.putExtra("url", "https://mama.example/mobile/logfamily/ym.html?id=" + item.getId() + "&appToken=" + MyApplication.getAppToken());
                        startActivity(intent);
                    }
                });
            }
        };
        mRvVaccine.setAdapter(adapter);
        mRvVaccine.setLayoutManager(new LinearLayoutManager(this));

        // Loading starts only after the adapter exists, because handleVaccines writes into it.
        loadVaccines();
    }

    private void loadVaccines() {
        NetWorks.vaccineList(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // The response object is cast unchecked to a list of JournalVaccine before it is
                // handed on.
                List<JournalVaccine> vaccines = (List<JournalVaccine>) o;
                handleVaccines(vaccines);
            }

            public void handleVaccines(List<JournalVaccine> vaccines){
                // Runs BaseSubscriber's own onNext handling first, then updates the list.
                super.onNext(vaccines);
                // A null or empty result keeps the rows already shown.
                if (vaccines!=null&&vaccines.size()>0){
                    adapter.setNewData(vaccines);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Errors get only BaseSubscriber's handling; the list is left unchanged.
                super.onError(e);
            }
        });
    }

    /**
     * BaseActivity hook; this screen handles no messages.
     */
    @Override
    protected void onHandleMessage(Message message) {

    }

    @Override
    protected void initData() {

    }
}
