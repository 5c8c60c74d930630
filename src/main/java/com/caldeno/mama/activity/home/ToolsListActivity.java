/*
 * Shows the user's tool entries in three sections and lets the user toggle which ones are selected
 * before saving. onCreate binds the views and builds the title bar, then loadToolItems reads the
 * list from ToolsUrlDao, inflates one row per bean and places it in the section matching the
 * bean's type. Tapping a row's check image flips the bean's selected flag in memory only. The
 * right title button writes every bean in toolsList back through the DAO and closes, while the
 * left button closes without saving.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.database.ToolsUrlDao;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ToolsListActivity extends BaseActivity implements MyTitleView.LeftBtnListener,MyTitleView.RightBtnListener{
    private Context context;

    /**
     * Shared by loadToolItems, the row click handlers and onRightClick; the handlers change the
     * beans in place, so onRightClick saves whatever selection state the user left.
     */
    List<ToolsUrlBean> toolsList ;
    LayoutInflater inflater ;
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.ll_yunqian)
    LinearLayout ll_yunqian;
    @BindView(R.id.ll_yunzhong)
    LinearLayout ll_yunzhong;
    @BindView(R.id.ll_chanhou)
    LinearLayout ll_chanhou;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linerlayout);
        // Binding must come before initView and loadToolItems, which both use the bound views;
        // inflater is likewise set before loadToolItems needs it.
        ButterKnife.bind(this);
        context = this;
        inflater = LayoutInflater.from(this);
        initView();
        loadToolItems() ;
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setTopTitleColor(ContextCompat.getColor(this,R.color.brightred));
        mMyTitleView.setTitleTextColor(ContextCompat.getColor(this,R.color.white));
        mMyTitleView.setRightTextColor(ContextCompat.getColor(this,R.color.white));
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.white_back);
        mMyTitleView.setRightButtonVisibility(View.VISIBLE);
        mMyTitleView.setRightText("确定");
        mMyTitleView.setRightBtnListener(this);
        mMyTitleView.setTitle("添加到首页");
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }


    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Saves every bean, selected or not, so a deselected tool is persisted with its flag false
     * rather than being removed.
     */
    @Override
    public void onRightClick() {
        for (ToolsUrlBean tools : toolsList ) {
            new ToolsUrlDao(context).saveOrUpdate(tools);
        }
        finish();
    }

    @Override
    protected void initData() {

    }

    private void loadToolItems() {
        toolsList = new ToolsUrlDao(context).listByUser();
        // Clearing the three sections first lets this method run again without duplicating rows.
        ll_yunqian.removeAllViews();
        ll_yunzhong.removeAllViews();
        ll_chanhou.removeAllViews();
        for (final ToolsUrlBean tool : toolsList) {
            View item = inflater.inflate(R.layout.item_toolitem,null);
            SimpleDraweeView image = (SimpleDraweeView) item.findViewById(R.id.iv_img);
            TextView title = (TextView) item.findViewById(R.id.title);
            TextView desr = (TextView) item.findViewById(R.id.tv_desr);
            final ImageView select = (ImageView) item.findViewById(R.id.cb_zhifubao);
            // The image is requested at 40dp square, converted to pixels for this screen.
            loadResizedImage(image,tool.getImage(),dp2px(this,40),dp2px(this,40));
            setTextSafe(title,tool.getName());
            setTextSafe(desr,tool.getMsg());
            if (tool.isSelect()) {
                select.setImageResource(R.drawable.addorder_select);
            } else {
                select.setImageResource(R.drawable.addorder_no);
            }
            // The toggle flips the flag and the icon together, so the icon always matches the
            // bean's state.
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tool.isSelect()) {
                        // Both branches remove the bean and the add below puts it back, so the
                        // list keeps its size but the tapped bean moves to the end; this changes
                        // only the order in which onRightClick saves.
                        toolsList.remove(tool);
                        tool.setSelect(false);
                        select.setImageResource(R.drawable.addorder_no);
                    } else {
                        toolsList.remove(tool);
                        tool.setSelect(true);
                        select.setImageResource(R.drawable.addorder_select);
                    }
                    toolsList.add(tool);
                }
            });
            // A type other than these three values, including null, leaves the row out of every
            // section, though its bean stays in toolsList and is still saved on confirm.
            if ("before".equals(tool.getType())) {
                ll_yunqian.addView(item);
            } else if ("middle".equals(tool.getType())) {
                ll_yunzhong.addView(item);
            } else if ("after".equals(tool.getType())) {
                ll_chanhou.addView(item);
            }
        }
    }

}
