/*
 * Shows a college feed in a RecyclerView as up to three sections: live-stream rows, then an
 * activity header and activity rows, then a knowledge header and knowledge cells. setCourses
 * stores the three lists and their sizes. Those counts drive getItemCount, getItemViewType and the
 * per-type bind methods, which turn an adapter position back into an index into the matching list.
 * Every row except knowledge cells is set to full span, so the view must use a
 * StaggeredGridLayoutManager. Tapping a row starts a detail activity, except for live streams with
 * a nonzero status, which fetch feed info through HJSDK and open its live player, posting BraleFen
 * events around the request.
 */
package com.caldeno.mama.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.college.MyCourseNonProfessionalClassDetailActivity;
import com.caldeno.mama.activity.college.MyCourseNonProfessionalLiveStreamingNoActivity;
import com.caldeno.mama.activity.college.SubjectDetailsActivity;
import com.caldeno.mama.bean.CollegeActivtyListBean;
import com.caldeno.mama.bean.CollegeCourseNonProfessional;
import com.caldeno.mama.bean.BraleFen;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjdata.bean.FeedInfo;
import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.hjdata.bean.Relay;
import com.bralefen.sdk.shell.HJSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EasyCollegeNonAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * These start empty and are replaced by the bean's lists in setCourses. The bind methods index
     * into them by positions derived from the counts below.
     */
    private List<CollegeActivtyListBean> liveList;
    private List<CollegeActivtyListBean> activityList;
    private List<CollegeActivtyListBean> knowledgeList;

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. Any id other
     * than the first four yields a knowledge cell.
     */
    private int livestreamingType = 1;
    private int activityTitleType = 2;
    private int activityType = 3;
    private int knowledgeTitleType = 4;
    private int knowledgeType = 5;

    /**
     * itemCount is the total row count, headers included. The other three are list sizes that stay
     * 0 for a section setCourses skipped, which removes that section and its header from the
     * layout.
     */
    private int itemCount = 0;
    private int liveCount = 0;
    private int activityCount = 0;
    private int knowledgeCount = 0;

    public EasyCollegeNonAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        liveList = new ArrayList<>();
        activityList = new ArrayList<>();
        knowledgeList = new ArrayList<>();
    }

    /**
     * A list is taken only when it is non-null, non-empty and its first element is non-null. Live
     * items add no header, while the activity and knowledge sections each add one header row.
     * Example: 2 live, 3 activity and 4 knowledge items give 2 + (1 + 3) + (1 + 4) = 11 rows.
     */
    public void setCourses(CollegeCourseNonProfessional bean) {
        if (bean.getLiveList() != null && bean.getLiveList().size() > 0 && bean.getLiveList().get(0) != null) {
            liveList = bean.getLiveList();
            liveCount = liveList.size();
            itemCount += liveCount;
        }

        if (bean.getActivtyList() != null && bean.getActivtyList().size() > 0 && bean.getActivtyList().get(0) != null) {
            itemCount++;
            activityList = bean.getActivtyList();
            activityCount = activityList.size();
            itemCount += activityCount;
        }

        if (bean.getKnowList() != null && bean.getKnowList().size() > 0 && bean.getKnowList().get(0) != null) {
            itemCount++;
            knowledgeList = bean.getKnowList();
            knowledgeCount = knowledgeList.size();
            itemCount += knowledgeCount;
        }

        // Rebinds every row, since all the section boundaries may have moved.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == livestreamingType) {
            View view = inflater.inflate(R.layout.item_easycollegenonlivestreaming, parent, false);
            // The cast needs the RecyclerView's layout manager to be a StaggeredGridLayoutManager,
            // which supplies these params during inflation. setFullSpan makes the row cover every
            // column.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            holder = new TypeLivestreamingHolder(view);
        } else if (viewType == activityTitleType) {
            // Both section headers inflate the same title layout; the header text is set in
            // onBindViewHolder.
            View view = inflater.inflate(R.layout.item_easycollegenontitle, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            holder = new TypeActivityTitleHolder(view);
        } else if (viewType == activityType) {
            View view = inflater.inflate(R.layout.item_easycollegenonactivity, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            holder = new TypeActivityHolder(view);
        } else if (viewType == knowledgeTitleType) {
            View view = inflater.inflate(R.layout.item_easycollegenontitle, parent, false);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            view.setLayoutParams(layoutParams);
            holder = new TypeKnowledgeTitleHolder(view);
        } else {
            // Knowledge cells keep their default span, so in a multi-column grid they sit side by
            // side. bindKnowledgeItem sizes them to half the screen width.
            View view = inflater.inflate(R.layout.item_easycollegenonknowledge, parent, false);
            holder = new TypeKnowledgeHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type; the two header branches
        // only set fixed text.
        if (holder instanceof TypeLivestreamingHolder) {
            bindLivestreamingItem((TypeLivestreamingHolder) holder, position);
        } else if (holder instanceof TypeActivityTitleHolder) {
            ((TypeActivityTitleHolder) holder).tvTitle.setText("活动报名");
        } else if (holder instanceof TypeActivityHolder) {
            bindActivityItem((TypeActivityHolder) holder, position);
        } else if (holder instanceof TypeKnowledgeTitleHolder) {
            ((TypeKnowledgeTitleHolder) holder).tvTitle.setText("知识海洋");
        } else if (holder instanceof TypeKnowledgeHolder) {
            bindKnowledgeItem((TypeKnowledgeHolder) holder, position);
        }
    }

    private void bindKnowledgeItem(final TypeKnowledgeHolder holder, int position) {
        // The image is made 30 less than half of MyApplication.getScreenWidth(), and the container
        // below exactly half. Both are reset on every bind. The casts require both views to sit
        // inside LinearLayouts.
        LinearLayout.LayoutParams imgLayoutParams = (LinearLayout.LayoutParams) holder.sdvImg.getLayoutParams();
        imgLayoutParams.width = MyApplication.getScreenWidth() / 2 - 30;
        holder.sdvImg.setLayoutParams(imgLayoutParams);
        final int index;
        // Subtracts every row before the knowledge items: the live rows, the activity header and
        // rows, and the knowledge header. With 2 live and 3 activity items, the first knowledge
        // cell is at position 7, giving index 7 - 2 - 3 - 2 = 0. With no live or activity rows, it
        // is at position 1, giving 1 - 1 = 0.
        if (activityCount > 0 && liveCount > 0) {
            index = position - liveCount - activityCount - 2;
        } else if (liveCount > 0) {
            index = position - liveCount - 1;
        } else if (activityCount > 0) {
            index = position - activityCount - 2;
        } else {
            index = position - 1;
        }

        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) holder.llAll.getLayoutParams();
        llParams.width = MyApplication.getScreenWidth() / 2;
        holder.llAll.setLayoutParams(llParams);

        // The logo is requested at 164 by 100 dp, converted to pixels by dp2px.
        BaseActivity.loadResizedImage(holder.sdvImg, knowledgeList.get(index).getLogo(), BaseActivity.dp2px(context, 164f), BaseActivity.dp2px(context, 100f));
        BaseActivity.setTextSafe(holder.tvTitle, knowledgeList.get(index).getName());

        // index is final and captured, so a tap reads whatever item is at that index in
        // knowledgeList at click time.
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, SubjectDetailsActivity.class);
                intent.putExtra("id", knowledgeList.get(index).getId());
                context.startActivity(intent);
            }
        });
    }

    private void bindActivityItem(final TypeActivityHolder holder, int position) {
        // The activity header sits at position liveCount, so the first activity row is at
        // liveCount + 1 and maps to index 0. With 2 live rows, position 3 gives 3 - 2 - 1 = 0. The
        // same formula holds when liveCount is 0.
        final int index = position - liveCount - 1;
        BaseActivity.loadResizedImage(holder.sdvImg, activityList.get(index).getLogo(), BaseActivity.dp2px(context, 140f), BaseActivity.dp2px(context, 100f));
        BaseActivity.setTextSafe(holder.tvTitle, activityList.get(index).getName());
        BaseActivity.setTextSafe(holder.tvDesr, activityList.get(index).getCoursenomajorDesc());

        // A geteApply value of 0 shows the highlighted sign-up label. Any other value shows the
        // grey signed-up label. The same value is passed to the detail activity as apply.
        if (activityList.get(index).geteApply() == 0) {
            holder.tvNext.setBackgroundResource(R.color.brightred);
            BaseActivity.setTextSafe(holder.tvNext, "立即报名");
        } else {
            holder.tvNext.setBackgroundResource(R.color._999999);
            BaseActivity.setTextSafe(holder.tvNext, "已报名");
        }
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The detail screen receives its id, name, desr, logo and apply extras, read from
                // the list when tapped.
                Intent intent = new Intent(context, MyCourseNonProfessionalClassDetailActivity.class);
                intent.putExtra("id", activityList.get(index).getId());
                intent.putExtra("name", activityList.get(index).getName());
                intent.putExtra("desr", activityList.get(index).getCoursenomajorDesc());
                intent.putExtra("logo", activityList.get(index).getLogo());
                intent.putExtra("apply", activityList.get(index).geteApply());
                context.startActivity(intent);
            }
        });
    }

    private void bindLivestreamingItem(final TypeLivestreamingHolder holder, final int position) {
        // Live rows come first with no header, so position is the list index directly.
        BaseActivity.loadResizedImage(holder.sdvImg, liveList.get(position).getLogo(), BaseActivity.dp2px(context, 140f), BaseActivity.dp2px(context, 100f));
        BaseActivity.setTextSafe(holder.tvTitle, liveList.get(position).getName());

        // Holders are recycled, so each branch sets the visibility of all three views and replaces
        // the click listener. A row reused from the other state then shows nothing stale.
        if (liveList.get(position).getLiveStatus() == 0) {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvDesr.setVisibility(View.VISIBLE);
            holder.tvNext.setVisibility(View.GONE);
            BaseActivity.setTextSafe(holder.tvTime, liveList.get(position).getLiveTime());
            holder.llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, MyCourseNonProfessionalLiveStreamingNoActivity.class);
                    // This branch passes the item id as courseId, whereas the other branch passes
                    // getLiveUrl to enterLiveRoom as a feed id.
                    intent.putExtra("courseId", liveList.get(position).getId());
                    context.startActivity(intent);
                }
            });
        } else {
            holder.tvTime.setVisibility(View.GONE);
            // INVISIBLE keeps the description's space in the layout, while tvTime collapses with
            // GONE.
            holder.tvDesr.setVisibility(View.INVISIBLE);
            holder.tvNext.setVisibility(View.VISIBLE);
            BaseActivity.setTextSafe(holder.tvNext, "直播中");
            holder.llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // BraleFen(1) is posted before the SDK request. Both callback paths post
                    // BraleFen(2).
                    EventBus.getDefault().post(new BraleFen(1));
                    enterLiveRoom(liveList.get(position).getLiveUrl());
                }
            });
        }
    }

    /**
     * feedId is the value read from getLiveUrl. The result arrives through PartnerResultCallback.
     * onFailure shows errmsg followed by errno, or a fixed fallback message when errmsg is empty.
     */
    private void enterLiveRoom(String feedId) {
        HJSDK.Square.getFeedInfo(feedId, new PartnerResultCallback() {
            @Override
            public void onFailure(int errno, String errmsg) {
                EventBus.getDefault().post(new BraleFen(2));
                BaseActivity.showToast(StringUtils.isEmpty(errmsg) ? "获取直播信息失败" : errmsg + "  " + errno);
            }

            @Override
            public void onSuccess(Object data) {
                // The success payload arrives as an Object and is cast to FocusInfo before use.
                openLiveFromInfo((FocusInfo) data);
            }

            public void openLiveFromInfo(FocusInfo info) {
                final FeedInfo feed = info.feed;
                Relay relay = info.relay;

                // type is always put. feed and relay fields are added only for whichever parts are
                // non-null, so the player can receive a bundle holding only type.
                Bundle bundle = new Bundle();
                bundle.putInt("type", info.type);
                if (feed != null) {
                    bundle.putString("sn", feed.sn);
                    bundle.putString("background", feed.image);
                    // liveId and replayId both receive feed.relateid.
                    bundle.putString("liveId", feed.relateid);
                    bundle.putString("replayId", feed.relateid);

                }
                if (relay != null) {
                    bundle.putString("channel", relay.channel);
                    bundle.putString("usign", relay.usign);
                }

                EventBus.getDefault().post(new BraleFen(2));
                // The context given to the constructor must be an Activity, because it is cast
                // here to start the player.
                HJSDK.LivePlay.watchLive((Activity) context, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the total computed in setCourses, headers included; it is 0 before any list has
        // been set.
        return itemCount;
    }

    // Order: live items, then activity title and items, then knowledge title and items
    @Override
    public int getItemViewType(int position) {
        // Example with 2 live, 3 activity and 4 knowledge items: positions 0 to 1 are live, 2 is
        // the activity header, 3 to 5 are activities, 6 is the knowledge header and 7 to 10 are
        // knowledge cells.
        if (liveCount > 0) {
            if (position < liveCount) {
                return livestreamingType;
            } else {
                if (activityCount > 0) {
                    if (position == liveCount) {
                        return activityTitleType;
                    } else if (position < liveCount + activityCount + 1) {
                        return activityType;
                    } else {
                        if (knowledgeCount > 0 && position == liveCount + activityCount + 1) {
                            return knowledgeTitleType;
                        } else {
                            return knowledgeType;
                        }
                    }
                } else {
                    // Without activities, the knowledge header directly follows the live rows at
                    // position liveCount.
                    if (knowledgeCount > 0 && position == liveCount) {
                        return knowledgeTitleType;
                    } else {
                        return knowledgeType;
                    }
                }
            }
        } else {
            if (activityCount > 0) {
                if (position == 0) {
                    return activityTitleType;
                } else if (position > 0 && position < activityCount + 1) {
                    return activityType;
                } else {
                    // With no live rows, the activity block occupies positions 0 to activityCount,
                    // so the knowledge header lands at activityCount + 1.
                    if (knowledgeCount > 0 && position == activityCount + 1) {
                        return knowledgeTitleType;
                    } else {
                        return knowledgeType;
                    }
                }
            } else {
                // With no live or activity items, position 0 is the knowledge header and every
                // later position is a knowledge cell.
                if (knowledgeCount > 0 && position == 0) {
                    return knowledgeTitleType;
                } else {
                    return knowledgeType;
                }
            }
        }
    }

    /**
     * Holder for a live-stream row. ButterKnife.bind fills its fields through the matching
     * _ViewBinding class, which assigns them directly, so they must not be private.
     */
    static class TypeLivestreamingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdvImg)
        SimpleDraweeView sdvImg;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDesr)
        TextView tvDesr;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvNext)
        TextView tvNext;
        @BindView(R.id.llAll)
        LinearLayout llAll;

        TypeLivestreamingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Header holder whose only field is the title text, set to a fixed string in onBindViewHolder.
     */
    static class TypeActivityTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        TypeActivityTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TypeActivityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdvImg)
        SimpleDraweeView sdvImg;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDesr)
        TextView tvDesr;
        @BindView(R.id.tvNext)
        TextView tvNext;
        @BindView(R.id.llAll)
        LinearLayout llAll;

        TypeActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class TypeKnowledgeTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        TypeKnowledgeTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a knowledge grid cell; bindKnowledgeItem resizes sdvImg and llAll on every bind.
     */
    static class TypeKnowledgeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdvImg)
        SimpleDraweeView sdvImg;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.llAll)
        LinearLayout llAll;

        TypeKnowledgeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
