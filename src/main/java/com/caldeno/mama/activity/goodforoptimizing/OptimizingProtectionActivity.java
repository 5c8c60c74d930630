/*
 * Screen with an image, a list, a header, a scroll view and a title bar holding back, share and
 * collection icons, all bound from its layout. onCreate binds them, stores the integer "id" extra
 * in itemId and then calls loadData.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.view.ScrollChangeScrollView;
import com.caldeno.mama.widget.MyListview;
import com.facebook.drawee.view.SimpleDraweeView;

public class OptimizingProtectionActivity extends BaseActivity {
    @BindView(R.id.sdvImg)
    SimpleDraweeView sdvImg;
    @BindView(R.id.mlvList)
    MyListview mlvList;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.sllAll)
    ScrollChangeScrollView sllAll;
    @BindView(R.id.bcak)
    ImageView bcak;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.collection)
    ImageView collection;
    @BindView(R.id.top)
    RelativeLayout top;

    private Context context;

    /**
     * Item id from the "id" intent extra; 0 when the extra is absent.
     */
    private int itemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_optimizingprotection);
        // Binding must follow setContentView, so that the views exist when they are looked up.
        ButterKnife.bind(this);
        context = this;
        itemId = getIntent().getIntExtra("id",0);
        loadData();
    }

    private void loadData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
