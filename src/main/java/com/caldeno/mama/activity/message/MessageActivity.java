/*
 * Lists the current user's stored push messages and handles two requests the adapter sends through
 * the activity's handler: deleting a message and joining a family. Deleting asks for confirmation
 * in a dialog, then removes the push from the database and from the list held in messages, and
 * notifies the adapter instead of reloading from PushDao. Joining calls the server and, on
 * success, stores the push again marked as open.
 */
package com.caldeno.mama.activity.message;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter_recycle.MessageAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.PushBean;
import com.caldeno.mama.database.PushDao;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.widget.MyTitleView;

import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * The user's pushed messages, kept in the PushBean table. A long press asks to delete one; an
 * invitation's join button joins the family named by the push.
 */
public class MessageActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private MessageAdapter adapter;
    private List<PushBean> messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("消息");
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(handler, this);
        rv_list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        messages = new PushDao(this).listByUser();
        adapter.setPushBeans(messages);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onHandleMessage(Message msg) {
        // The cast happens before the switch, so every message this handler receives must carry a
        // PushBean in obj.
        final PushBean push = (PushBean) msg.obj;
        switch (msg.what) {
            case 10003: {//删除
                // The dialog is held in a one-element array so the two button listeners, which are
                // created before showNoTitleDialog returns, can reach it later to dismiss it.
                final AlertDialog[] dialog = new AlertDialog[1];
                dialog[0] = DialogUtil.showNoTitleDialog(this, 1, "确定删除这条消息吗？", "取消", "删除",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog[0].dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog[0].dismiss();
                                // The row is removed from the database first and then from the
                                // in-memory list, so the store and the screen agree after the
                                // delete.
                                new PushDao(MessageActivity.this).removeExisting(push);
                                messages.remove(push);
                                adapter.notifyDataSetChanged();
                            }
                        });
                break;
            }
            case 10004: {//加入家庭
                // Both ids are parsed from the push's string fields, targetIdStr1 first and
                // targetIdStr second, so both must hold integer text.
                NetWorks.journalModifyfamilyMember(Integer.valueOf(push.getTargetIdStr1()), Integer.valueOf(push.getTargetIdStr()),
                        new BaseSubscriber<String>(this) {
                            @Override
                            public void onNext(String s) {
                                super.onNext(s);
                                PushDao dao = new PushDao(MessageActivity.this);
                                // The stored row is removed and saved again with open set. On
                                // error onNext never runs, so the push stays as it was.
                                dao.removeExisting(push);
                                push.setOpen(true);
                                dao.saveOrUpdate(push);
                                adapter.notifyDataSetChanged();
                            }
                        });
                break;
            }
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
