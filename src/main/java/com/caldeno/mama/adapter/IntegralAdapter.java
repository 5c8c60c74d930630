/*
 * Drives an expandable list of points tasks, in which each group is an IntegralChildren whose
 * getScoreDataRule list supplies its child rows. Group rows show the group name with an icon
 * chosen by that name. Child rows show the reward, the title and an action label whose state comes
 * from the child's complete_type. Tapping an actionable label dispatches on the child's type: it
 * starts an activity, posts EventBus events, or calls signIn, which saves the sign-in over the
 * network and updates shared preferences. The context is used both to start activities and, for
 * task types 5 and 7, as the UserIntegralActivity to finish.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.InfomationActivity;
import com.caldeno.mama.activity.community.PublishPostActivity;
import com.caldeno.mama.activity.home.NewFindNurseActivity;
import com.caldeno.mama.activity.vip.UserIntegralActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.HomePageChoose;
import com.caldeno.mama.bean.IntegralChildren;
import com.caldeno.mama.bean.ScoreBean;
import com.caldeno.mama.bean.SignBean;
import com.caldeno.mama.bean.VipHome;
import com.caldeno.mama.view.SignInDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 积分任务
 */

public class IntegralAdapter extends BaseExpandableListAdapter {

    /**
     * Group list; it may be null, which getGroupCount treats as no groups.
     */
    private List<IntegralChildren> items;
    private Context context;
    private LayoutInflater inflater;


    public IntegralAdapter(List<IntegralChildren> items, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 设置item
     */
    public void setItems(List<IntegralChildren> items) {
        // Replaces the list and calls notifyDataSetChanged itself, so callers need not refresh.
        this.items = items;
        this.notifyDataSetChanged();

    }

    @Override
    public int getGroupCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null rule list reports zero children.
        List<IntegralChildren> children = items.get(groupPosition).getScoreDataRule();
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return items.get(groupPosition).getScoreDataRule().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();

            convertView = inflater.inflate(R.layout.item_parent_integral, null);


            holder.icon = (ImageView) convertView.findViewById(R.id.mIvIntegralIcon);
            holder.arrow = (LinearLayout) convertView.findViewById(R.id.mLlDownArrow);
            holder.title = (TextView) convertView.findViewById(R.id.mTxtIntegralTitle);

            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        IntegralChildren integralChildren = items.get(groupPosition);
        String groupname = integralChildren.getGroupname();
        // A null name shows as empty text and skips the icon choice below.
        holder.title.setText(groupname == null ? "" : groupname);

        if (groupname != null) {
            // Only these four group names set an icon; any other name sets none.
            switch (groupname) {
                case "新手任务":
                    holder.icon.setImageResource(R.drawable.icon_mission_newman);
                    break;
                case "每天日常":
                    holder.icon.setImageResource(R.drawable.icon_mission_everyday);
                    break;
                case "社区":
                    holder.icon.setImageResource(R.drawable.icon_mission_community);
                    break;
                case "线上支付":
                    holder.icon.setImageResource(R.drawable.icon_mission_onlie_pay);
                    break;
            }
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            childHolder = new ChildHolder();

            convertView = inflater.inflate(R.layout.item_parent_integral_child, null);

            childHolder.action = (TextView) convertView.findViewById(R.id.mIvIntegeralComplete);
            childHolder.score = (TextView) convertView.findViewById(R.id.mTxtIntegralNum);
            childHolder.title = (TextView) convertView.findViewById(R.id.mTxtIntegralTitle);

            convertView.setTag(childHolder);

        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        final IntegralChildren child = items.get(groupPosition).getScoreDataRule().get(childPosition);

        // score_type "0" shows plain points and "1" a per-yuan rate; for example, score 5 with
        // type "0" reads "+5积分".
        switch (child.getScore_type()) {
            case "0":   //积分
                childHolder.score.setText("+" + child.getScore() + "积分");
                break;
            case "1":
                childHolder.score.setText("+" + child.getScore() + "元/积分");
                break;
        }

        childHolder.title.setText(child.getTitle());

        String compeleteType = child.getComplete_type();
        // Maps the string complete_type to 0, 1 or 2; any other value stays -1 and falls to the
        // default case, which hides the label.
        int type = -1;
        switch (compeleteType) {
            case "0":
                type = 0;
                break;
            case "1":
                type = 1;
                break;
            case "2":
                type = 2;
                break;
        }

        switch (type) {
            // The label reads "去完成" and receives the tap handler below; this is the only state
            // given a handler in this method.
            case 0://可完成
                childHolder.action.setBackgroundResource(R.drawable.shape_integral_normal);
                childHolder.action.setText("去完成");
                childHolder.action.setVisibility(View.VISIBLE);
                childHolder.action.setTextColor(ContextCompat.getColor(context, R.color.white));
                childHolder.action.setClickable(false);
                childHolder.action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent;
                        // The task type string decides the action; types outside "1" to "7" do
                        // nothing on tap.
                        switch (child.getType()) {
                            case "2": //签到
                                // Sign-in only runs while the stored canSign flag is true. signIn
                                // sets it false once the server accepts, so a later tap shows the
                                // already-signed toast instead.
                                if (MyApplication.prefs.getBoolean("canSign", false)) {
                                    final SignInDialog signDialog = new SignInDialog(context);
                                    // The request starts at once; the dialog's button only
                                    // dismisses the dialog.
                                    signIn();
                                    signDialog.contentView.findViewById(R.id.btn_signin).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View v) {
                                            VdsAgent.onClick(this, v);
                                            signDialog.dismiss();
                                        }
                                    });
                                } else {
                                    BaseActivity.showToast("您今天已经签到，明天再试吧！");
                                }
                                break;

                            case "1": //资料完善
                                intent = new Intent(context, InfomationActivity.class);
                                context.startActivity(intent);
                                break;

                            case "3":  //分享
                                // Sharing is not handled here: a new IntegralChildren with its
                                // share flag set is posted for an EventBus subscriber to act on.
                                IntegralChildren children = new IntegralChildren();
                                children.setShare(true);
                                EventBus.getDefault().post(children);
                                break;
                            case "4":  //发帖
                                intent = new Intent(context, PublishPostActivity.class);
                                intent.putExtra("type", "normal");
                                context.startActivity(intent);
                                break;
                            // Posts a HomePageChoose with 2 and a ScoreBean, then finishes the
                            // host, which must be a UserIntegralActivity or the cast throws
                            // ClassCastException. Type 7 does the same with 3.
                            case "5":
                                EventBus.getDefault().post(new HomePageChoose(2));
                                EventBus.getDefault().post(new ScoreBean());
                                ((UserIntegralActivity) context).finish();
                                break;
                            case "6":
                                intent = new Intent(context, NewFindNurseActivity.class);
                                context.startActivity(intent);
                                break;
                            case "7":
                                EventBus.getDefault().post(new HomePageChoose(3));
                                EventBus.getDefault().post(new ScoreBean());
                                ((UserIntegralActivity) context).finish();
                                break;

                        }
                    }
                });
                break;
            // State 1 hides the label entirely.
            case 1:
                childHolder.action.setVisibility(View.GONE);
                break;
            // State 2 shows "已完成" on the unusable background and sets no click handler in this
            // branch.
            case 2:
                childHolder.action.setBackgroundResource(R.drawable.shape_integral_unusable);
                childHolder.action.setTextColor(ContextCompat.getColor(context, R.color.white));
                childHolder.action.setVisibility(View.VISIBLE);
                childHolder.action.setText("已完成");
                childHolder.action.setClickable(false);
                break;

            default:
                childHolder.action.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }

    /**
     * 签到
     */
    public void signIn() {
        // Calls saveSign through NetWorks; the work happens in onNext when a response arrives.
        NetWorks.saveSign(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // The response is cast to SignBean, and super.onNext runs before the preference
                // writes.
                SignBean bean = (SignBean) o;
                super.onNext(bean);
                // commit writes synchronously, so the new score and the cleared canSign flag are
                // stored before the toast and events below.
                MyApplication.prefsEditor.putInt("score", bean.getAllScore()).commit();
                MyApplication.prefsEditor.putBoolean("canSign", false).commit();
                // The toast reports the streak length, the points from this sign-in and the new
                // total, all taken from the response.
                BaseActivity.showToast("恭喜您连续签到" + bean.getSignDay() + "天，本次签到获取" + bean.getSignScore()
                        + "积分，目前总积分为" + bean.getAllScore());

                // A VipHome and an empty IntegralChildren are posted for subscribers to reload.
                EventBus.getDefault().post(new VipHome());
                EventBus.getDefault().post(new IntegralChildren());
            }
        });
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports itself as selectable.
        return true;
    }

    class GroupHolder {
        ImageView icon;
        TextView title;
        LinearLayout arrow;
    }

    class ChildHolder {
        TextView title;
        TextView score;
        TextView action;
    }

}
