/*
 * Lists skill tags as a small icon beside a name, reusing rows through a holder kept in each
 * view's tag. setSkills swaps the backing list, and getView binds one skill to each row.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.Skill;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SkillTagAdapter extends BaseAdapter {

    private List<Skill> skills;
    private Context context;
    private Handler handler;
    private LayoutInflater inflater;

    public SkillTagAdapter(Context context, Handler handler) {
        super();
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(this.context);
        skills = new ArrayList<>();
    }


    /**
     * A null list is ignored. Otherwise the list is kept by reference, and the view only refreshes
     * once the caller calls notifyDataSetChanged.
     */
    public void setSkills(List<Skill> skills) {
        if (skills != null) {
            this.skills = skills;
        }
    }

    @Override
    public int getCount() {
        return skills.size();
    }

    @Override
    public Object getItem(int i) {
        return skills.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View contentView, ViewGroup parent) {
        SkillTagHolder skillTagHolder;
        // Looks up child views only when a row is first inflated; a recycled row takes its holder
        // from the tag.
        if (contentView == null) {
            skillTagHolder = new SkillTagHolder();
            contentView = inflater.inflate(R.layout.item_taocanbiaoqian, null);
            // The view with id tv_title is the icon and is cast to SimpleDraweeView, so the layout
            // must declare it as one.
            skillTagHolder.logoView = (SimpleDraweeView) contentView.findViewById(R.id.tv_title);
            skillTagHolder.nameView = (TextView) contentView.findViewById(R.id.tv_name);
            contentView.setTag(skillTagHolder);
        } else {
            skillTagHolder = (SkillTagHolder) contentView.getTag();
        }
        Skill skill = skills.get(i);


        // The icon is requested at 16dp square. An empty logo URL falls back to the app logo, so
        // recycled rows lose the previous icon.
        if (!StringUtils.isEmpty(skill.getLogo())) {
            BaseActivity.loadResizedImage(skillTagHolder.logoView, skill.getLogo(),
                    BaseActivity.dp2px(context, 16),
                    BaseActivity.dp2px(context, 16));
        } else {
            skillTagHolder.logoView.setImageResource(R.drawable.app4_logo);

        }
        BaseActivity.setTextSafe(skillTagHolder.nameView, skill.getName());
        return contentView;
    }

    /**
     * Caches one row's icon and name views.
     */
    class SkillTagHolder {
        SimpleDraweeView logoView;
        TextView nameView;
    }
}
