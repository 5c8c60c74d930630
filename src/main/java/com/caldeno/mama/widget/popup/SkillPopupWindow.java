/*
 * Full-screen popup listing skill items from the caller's list, each row with a small logo, a
 * title and a message text. Rows have no click handlers and the popup posts no events, so it only
 * displays data. It inflates the same layout as CouponPopupWindow but keeps that layout's own
 * title text and bottom button, and it closes when a touch is released above the title's top edge.
 */
package com.caldeno.mama.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.bean.Skill;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SkillPopupWindow extends PopupWindow {

    private Context context;
    private View contentView;
    ListView skillList;

    List<Skill> skills;
    private GenericListAdapter<Skill> adapter;

    public SkillPopupWindow(final Context context, List<Skill> skills) {
        super(context);
        this.context = context;
        this.skills = skills;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        contentView = inflater.inflate(R.layout.popup_optimizingprotection, null);

        skillList = (ListView)contentView.findViewById(R.id.mlvList);
        // Binds one row: the logo, title and message are all taken from the Skill bean passed in
        // for that position.
        adapter = new GenericListAdapter<Skill>(this.context,this.skills,R.layout.item_popoptimizingprotection) {
            @Override
            public void convert(ItemHolder holder, final Skill skill) {
                SimpleDraweeView sdvImg = (SimpleDraweeView)holder.getItemView().findViewById(R.id.sdvImg);
                TextView tvTitle = (TextView)holder.getItemView().findViewById(R.id.tvTitle);
                TextView tvContent = (TextView)holder.getItemView().findViewById(R.id.tvContent);
                // Width and height both come from dp2px(context, 16), so every logo is loaded at
                // one square size whatever the source image's dimensions.
                BaseActivity.loadResizedImage(sdvImg,skill.getLogo(),BaseActivity.dp2px(context,16),BaseActivity.dp2px(context,16));
                BaseActivity.setTextSafe(tvTitle,skill.getTitle());
                BaseActivity.setTextSafe(tvContent,skill.getMsg());


            }
        };
        skillList.setAdapter(adapter);
        // Fills the list from the caller's skills once; nothing here updates it after
        // construction.
        adapter.replaceData(skills);

        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.setFocusable(true);

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The title's top, relative to its parent, is the only bound: with top at 500, a
                // release at 300 dismisses and one at 700 does not.
                int top = contentView.findViewById(R.id.tvTitle)
                        .getTop();

                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        //点击空白处时，隐藏掉pop窗口
                        dismiss();
                    }
                }
                // Consumes the gesture so its ACTION_UP reaches this listener.
                return true;
            }
        });

    }


}
