/*
 * Feeds a RecyclerView that shows one post followed by its replies. Position 0 is always a header
 * built from the CommunityPost, and positions 1..n show replies at index position-1. The owning
 * screen calls setPost for the header and refreshReplies for the rows. When there are no replies,
 * refreshReplies adds one blank reply so that a single row shows the empty state. User actions are
 * not carried out here: clicks send Messages with numeric what codes to the supplied Handler,
 * carrying the post or reply and their indexes. Like and dislike clicks also update the model
 * objects and the visible counts in place before sending.
 */
package com.caldeno.mama.adapter_recycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.community.CommunityPersonalActivity;
import com.caldeno.mama.adapter.CommunityImageAdapter;
import com.caldeno.mama.adapter.ShowImageAdapter;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityPostImages;
import com.caldeno.mama.bean.CommunityRepliesInside;
import com.caldeno.mama.bean.CommunityRepliesOutside;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.ImageLengthBean;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.CheckUtil;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LinkClickSpan;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyListview;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class CommunityPostDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows after the header. While emptyFlag is true it holds a placeholder reply that is shown as
     * the empty state rather than bound as a reply.
     */
    private List<CommunityRepliesOutside> replies;
    LayoutInflater inflater;
    private Context context;
    /**
     * Receives every user action as a Message. Listeners only fill in what, obj, arg1 and arg2 and
     * send.
     */
    private Handler handler;
    /**
     * Compared against "nomal" and "question" to choose texts and to show or hide views. Any other
     * value, including null, takes the non-"nomal" path.
     */
    private String postType;
    /**
     * True until refreshReplies sees a non-null first reply. With the initial empty list only the
     * header exists, so the empty row appears only after refreshReplies.
     */
    private boolean emptyFlag = true;
    /**
     * Starts as an empty CommunityPost so the header can bind before setPost is called. setPost
     * may set it to null, and the header is then skipped.
     */
    CommunityPost post;


    /**
     * The context is used for inflating, resources, starting activities, and in bindHeader as an
     * Activity for runOnUiThread. Pass an Activity.
     */
    public CommunityPostDetailsAdapter(Context context, Handler handler, String postType) {
        this.context = context;
        this.handler = handler;
        this.postType = postType;
        inflater = LayoutInflater.from(context);
        post = new CommunityPost();
        replies = new ArrayList<>();
    }

    /**
     * Stores the caller's list itself and does not notify. refreshReplies notifies after calling
     * it. Click handlers later write back into this same list through replies.set.
     */
    public void setReplies(List<CommunityRepliesOutside> replies) {
        this.replies = replies;
    }


    /**
     * Triggers a full rebind, so the header title task runs again on the executor.
     */
    public void setPost(CommunityPost post) {
        this.post = post;
        notifyDataSetChanged();
    }


    /**
     * Emptiness is decided only from the first element, so a list whose first item is null counts
     * as empty. In the empty case a blank CommunityRepliesOutside is appended to the list passed
     * in. For example, null becomes a new one-element list, giving getItemCount 2: the header plus
     * one empty-state row.
     */
    public void refreshReplies(List<CommunityRepliesOutside> repliesList) {
        if (repliesList != null && repliesList.size() > 0 && repliesList.get(0) != null) {
            emptyFlag = false;
        } else {
            emptyFlag = true;
            if (repliesList == null) {
                repliesList = new ArrayList<>();
            }
            repliesList.add(new CommunityRepliesOutside());
        }
        this.setReplies(repliesList);
        notifyDataSetChanged();
    }


    /**
     * View type 1 is a reply row and 2 is the header, matching getItemViewType. Any other type
     * throws, so a mismatch fails at once instead of returning a null holder. Inflating with the
     * parent and attachToRoot false gives the row the RecyclerView's layout params without
     * attaching it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;


        if (viewType == 1) {

            View view = inflater.inflate(R.layout.item_communityreplies, parent, false);

            holder = new RecyclerItemViewHolder(view);

        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.view_communitypostdetailstop, parent, false);
            holder = new RecyclerHeaderViewHolder(view);
        } else {
            throw new RuntimeException("There is no type that matches the type " + viewType +
                    " + make sure your using types correctly");

        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only two view types exist, so every non-header holder is a RecyclerItemViewHolder. A
        // null post leaves the recycled header as it was.
        if (viewHolder instanceof RecyclerHeaderViewHolder) {
            if (post != null) {
                bindHeader((RecyclerHeaderViewHolder) viewHolder, position);
            }
        } else {
            // Both branches set ll_all and list_no_data_lay explicitly, because a recycled row may
            // have shown the other state. position - 1 turns the adapter position into a reply
            // index: adapter row 1 binds replies.get(0).
            if (!emptyFlag) {
                ((RecyclerItemViewHolder) viewHolder).ll_all.setVisibility(View.VISIBLE);
                ((RecyclerItemViewHolder) viewHolder).list_no_data_lay.setVisibility(View.GONE);
                bindReplyItem((RecyclerItemViewHolder) viewHolder, position - 1);
            } else {
                // The empty state reuses the reply row's views. The image is sized to 80dp with a
                // 60dp top margin so it sits in the middle of the row area.
                RelativeLayout.LayoutParams reImageParams = (RelativeLayout.LayoutParams) ((RecyclerItemViewHolder) viewHolder).list_no_data_imv.getLayoutParams();
                reImageParams.width = BaseActivity.dp2px(context, 80);
                reImageParams.height = BaseActivity.dp2px(context, 80);
                reImageParams.topMargin = BaseActivity.dp2px(context, 60);
                ((RecyclerItemViewHolder) viewHolder).list_no_data_imv.setLayoutParams(reImageParams);

                //动态设置无数据文本的大小、距离顶部（实现效果：无数据时文本放在无数据图片的下面）
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((RecyclerItemViewHolder) viewHolder).list_no_data_tv.getLayoutParams();
                params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                params.topMargin = BaseActivity.dp2px(context, 10);
                params.bottomMargin = BaseActivity.dp2px(context, 15);
                ((RecyclerItemViewHolder) viewHolder).list_no_data_tv.setLayoutParams(params);

                ((RecyclerItemViewHolder) viewHolder).list_no_data_imv.setImageResource(R.drawable.listnoview_attention);

                ((RecyclerItemViewHolder) viewHolder).ll_all.setVisibility(View.GONE);
                ((RecyclerItemViewHolder) viewHolder).list_no_data_lay.setVisibility(View.VISIBLE);

                ((RecyclerItemViewHolder) viewHolder).list_no_data_imv.setImageResource(R.drawable.listnoview_attention);
                // Only the exact postType "nomal" gets the first text. Every other value gets the
                // second.
                if ("nomal".equals(postType)) {
                    ((RecyclerItemViewHolder) viewHolder).list_no_data_tv.setText("暂无跟帖！");
                } else {
                    ((RecyclerItemViewHolder) viewHolder).list_no_data_tv.setText("暂无回答！");
                }
            }
        }
    }


    /**
     * Position 0 maps to type 2 (header), and all later positions map to type 1. These are the
     * values onCreateViewHolder accepts.
     */
    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position)
                ? 2
                : 1;
    }

    /**
     * Always at least 1 for the header, even when replies is null. For example, 3 replies give 4
     * rows.
     */
    @Override
    public int getItemCount() {
        return getReplyCount() + 1;
    }

    public int getReplyCount() {
        return replies == null ? 0 : replies.size();
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }


    /**
     * Views of one reply row, including the empty-state views that share its layout.
     * ButterKnife.bind fills the fields through the matching _ViewBinding class, so field names,
     * types and ids must stay in step with it.
     */
    class RecyclerItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_itemheading)
        SimpleDraweeView iv_itemheading;
        @BindView(R.id.iv_itemimg)
        SimpleDraweeView iv_itemimg;
        @BindView(R.id.tv_itemname)
        TextView tv_itemname;
        @BindView(R.id.iv_itemgrade)
        ImageView iv_itemgrade;
        @BindView(R.id.tv_itemtime)
        TextView tv_itemtime;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.show_layout)
        MyGridView gv_imgs;
        @BindView(R.id.ll_pinglunlist)
        LinearLayout ll_pinglunlist;
        @BindView(R.id.tv_commentcount)
        TextView tv_commentcount;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.ll_pinglun)
        LinearLayout ll_pinglun;
        @BindView(R.id.ll_all)
        LinearLayout ll_all;
        @BindView(R.id.iv_zan)
        ImageView iv_zan;
        @BindView(R.id.iv_line)
        View iv_line;
        @BindView(R.id.tv_zhuzuo)
        TextView tv_zhuzuo;
        @BindView(R.id.tv_zan)
        TextView tv_zan;
        @BindView(R.id.ll_ding)
        LinearLayout ll_ding;
        @BindView(R.id.iv_cai)
        ImageView iv_cai;
        @BindView(R.id.tv_cai)
        TextView tv_cai;
        @BindView(R.id.ll_cai)
        LinearLayout ll_cai;
        @BindView(R.id.list_no_data_lay)
        RelativeLayout list_no_data_lay;
        @BindView(R.id.list_no_data_imv)
        ImageView list_no_data_imv;
        @BindView(R.id.list_no_data_tv)
        TextView list_no_data_tv;


        public RecyclerItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * position is the reply index, not the adapter position. Each bind resets the visibility,
     * images and listeners it uses, because rows are recycled and would otherwise keep the
     * previous reply's state. Listeners capture the final reply and position, so they act on the
     * reply that was bound even if the list changes later.
     */
    private void bindReplyItem(RecyclerItemViewHolder holder, final int position) {

        // Only the last reply hides its divider. With 3 replies, index 2 hides it and indexes 0
        // and 1 show it.
        if (position == replies.size() - 1) {
            holder.iv_line.setVisibility(View.GONE);
        } else {
            holder.iv_line.setVisibility(View.VISIBLE);
        }


        final List<CommunityRepliesInside> simpleReplyDtos;
        final CommunityRepliesOutside reply = replies.get(position);
        // Delete is offered to a logged-in user when the reply has an author id and that id equals
        // the stored id (default 0), or when the stored isForumManager flag is set.
        if (MyApplication.prefs.getBoolean("isLogin", false) && reply.getUserId() != null && (reply.getUserId().intValue() == MyApplication.prefs.getInt("id", 0) || MyApplication.prefs.getBoolean("isForumManager", false))) {
            holder.tv_delete.setVisibility(View.VISIBLE);
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The reply object itself travels in message 10003.
                    Message message = handler.obtainMessage(10003);
                    message.obj = reply;
                    message.sendToTarget();
                }
            });
        } else {
            holder.tv_delete.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(reply.getUserImage())) {
            BaseActivity.loadResizedImage(holder.iv_itemheading, reply.getUserImage(), BaseActivity.dp2px(context, 40), BaseActivity.dp2px(context, 40));
        } else {
            holder.iv_itemheading.setImageResource(R.drawable.photo);
        }
        // The avatar listener is set on every bind, so it always opens the profile of the reply
        // currently shown.
        holder.iv_itemheading.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AnalyticsHelper.sendEventAsync("currentCircleVCInDetailCommentMainHeaderClickEv", "当前圈子详情页点击“评论者头像”");

                Intent intent = new Intent(context, CommunityPersonalActivity.class);
                intent.putExtra("id", reply.getUserId());
                context.startActivity(intent);
            }
        });

        // setTextSafe is used for all fields that may be null or empty.
        BaseActivity.setTextSafe(holder.tv_itemname, reply.getUserNickname());

        if (StringUtils.isEmpty(reply.getMsg())) {
            holder.tv_content.setVisibility(View.GONE);
        } else {
            holder.tv_content.setVisibility(View.VISIBLE);
            BaseActivity.setTextSafe(holder.tv_content, reply.getMsg());
            // Called after the text is set so that URLs in the new text are made into links.
            ImageUtils.linkifyUrls(context, holder.tv_content);
        }
        if ("question".equals(postType)) {
            holder.tv_zhuzuo.setVisibility(View.VISIBLE);
            holder.tv_zhuzuo.setText("著作权归作者所有");
        } else {
            holder.tv_zhuzuo.setVisibility(View.GONE);
        }
        BaseActivity.setTextSafe(holder.tv_itemtime, reply.getShowTime());


        // At most one badge is shown. Without nurse jobs the reply shows the level icon if it has
        // a level. With nurse jobs the level icon is hidden and a job image may show instead.
        if (StringUtils.isEmpty(reply.getNurseJobs())) {
            holder.iv_itemimg.setVisibility(View.GONE);

            if (reply.getUserLevel() != null) {
                holder.iv_itemgrade.setVisibility(View.VISIBLE);
                holder.iv_itemgrade.setImageResource(ImageUtils.getRoleIcon(reply.getUserLevel()));
            } else {
                holder.iv_itemgrade.setVisibility(View.GONE);
            }
        } else {

            holder.iv_itemgrade.setVisibility(View.GONE);

            if (!StringUtils.isEmpty(reply.getNurseJobTitles())) {
                String temp = reply.getNurseJobTitles();
                // Only the first comma-separated title is matched. For example, "a,b" is looked up
                // as "a".
                if (reply.getNurseJobTitles().contains(",")) {
                    temp = reply.getNurseJobTitles().substring(0, reply.getNurseJobTitles().indexOf(","));
                }
                String iamge = "";
                Double width = 0.0;
                Double height = 0.0;
                // The whole of MyApplication.imageSizes is scanned without stopping, so when
                // several entries share a name, the last one wins.
                for (int i = 0; i < MyApplication.imageSizes.size(); i++) {
                    ImageWidthHeight wh = MyApplication.imageSizes.get(i);
                    if (wh.getName().equals(temp)) {
                        iamge = wh.getImage();
                        width = wh.getWidth();
                        height = wh.getHeight();

                    }
                }
                if (!StringUtils.isEmpty(iamge)) {
                    holder.iv_itemimg.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.iv_itemimg.getLayoutParams();
                    params.height = BaseActivity.dp2px(context, 15);
                    // The badge keeps its aspect ratio at a fixed 15dp height. At density 2 the
                    // height is 30px, and an entry of 60 by 20 gives a width of 30*60/20 = 90px.
                    params.width = (int) (BaseActivity.dp2px(context, 15) * width / height);
                    holder.iv_itemimg.setLayoutParams(params);

                    BaseActivity.loadResizedImage(holder.iv_itemimg, iamge, (int) (BaseActivity.dp2px(context, 15) * width / height), BaseActivity.dp2px(context, 15));
                } else {
                    holder.iv_itemimg.setVisibility(View.GONE);
                }
            } else {
                holder.iv_itemimg.setVisibility(View.GONE);
            }
        }

        // The same row gets either a grid of at most three images or no grid at all.
        ArrayList urls = (ArrayList) reply.getImagesArrays();
        if (urls == null || urls.isEmpty()) {
            holder.gv_imgs.setVisibility(View.GONE);
        } else {
            holder.gv_imgs.setVisibility(View.VISIBLE);

            // Each grid cell is a third of screen width minus 100dp, and the grid is one cell
            // high. At a 1080px screen with density 3: 1080-300 = 780, cells are 260px, and the
            // grid is 780+60 = 840px wide and 260px high.
            int width = MyApplication.getScreenWidth() - BaseActivity.dp2px(context, 100);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.gv_imgs.getLayoutParams();
            params.width = width + BaseActivity.dp2px(context, 20);
            params.height = width / 3;
            holder.gv_imgs.setLayoutParams(params);

            ArrayList list = new ArrayList<>();
            // Only the first three images are handed to the grid. The adapter also receives
            // urls.size(), so it knows the full count.
            if (urls.size() > 3) {
                list.add(urls.get(0));
                list.add(urls.get(1));
                list.add(urls.get(2));
            } else {
                list = urls;
            }
            // A new ShowImageAdapter is created on every bind, so a recycled grid never keeps the
            // previous reply's images.
            ShowImageAdapter adapter = new ShowImageAdapter(context, width / 3, "detail", urls.size());
            adapter.setImages(list);
            holder.gv_imgs.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        simpleReplyDtos = reply.getSimpleReplyDtos();
        // Nested replies count as absent when the list is null, empty, or starts with null.
        if (simpleReplyDtos == null || simpleReplyDtos.size() <= 0 || simpleReplyDtos.get(0) == null) {
            holder.ll_pinglunlist.setVisibility(View.GONE);
        } else {
            holder.ll_pinglunlist.setVisibility(View.VISIBLE);
            // Cleared before adding, because a recycled row still holds the previous reply's
            // nested reply views.
            holder.ll_pinglunlist.removeAllViews();

            for (int i = 0; i < simpleReplyDtos.size(); i++) {
                final CommunityRepliesInside sim = simpleReplyDtos.get(i);
                // Captured per iteration so that each nested reply's click reports its own index
                // in arg2.
                final Integer replyIndex = i;
                View view = inflater.inflate(R.layout.item_bmword, null);
                TextView tv_itemtext = (TextView) view.findViewById(R.id.tv_lable);

                String tab = CheckUtil.filterText("回复");
                String replyMsg = CheckUtil.filterText(StringUtils.isEmpty(sim.getMsg()) ? "" : sim.getMsg());
                SpannableString ss;
                // A grade above 2 gives "replier, reply word, target: message". Otherwise the text
                // is "nickname: message". Span ranges come from the concatenated lengths. For
                // example, with userName "Ann", a tab of length 2 and fromUserName "Bo: ", the
                // replier span is 0–3, the target span is 5–9, and the message span runs from 9 to
                // the end.
                if (sim.getGrade() > 2) {
                    String userName = CheckUtil.filterText(StringUtils.isEmpty(sim.getUserNickname()) ? "" : sim.getUserNickname());
                    String fromUserName = CheckUtil.filterText(sim.getFromUserNickname() + ": ");
                    ss = new SpannableString(userName + tab + fromUserName + replyMsg);
                    // The color and profile link on the replier's name are added only when the
                    // name is non-empty, so an empty nickname leaves no zero-length span.
                    if (userName.length() > 0) {
                        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue)), 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new LinkClickSpan() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                AnalyticsHelper.sendEventAsync("currentCircleVCInDetailCommentReplyHeaderClickEv", "当前圈子详情页点击“回复者头像”");

                                Intent intent = new Intent(context, CommunityPersonalActivity.class);
                                intent.putExtra("id", sim.getUserId());
                                context.startActivity(intent);
                            }
                        }, 0, userName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    // The target span is added only when the raw target nickname is non-empty. The
                    // filtered text must also be non-empty.
                    if (!StringUtils.isEmpty(sim.getFromUserNickname())) {
                        if (fromUserName.length() > 0) {
                            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue)), (userName + tab).length(), (userName + tab + fromUserName).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(new LinkClickSpan() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    AnalyticsHelper.sendEventAsync("currentCircleVCInDetailCommentReplyHeaderClickEv", "当前圈子详情页点击“回复者头像”");
                                    Intent intent = new Intent(context, CommunityPersonalActivity.class);
                                    intent.putExtra("id", sim.getFromUserId());
                                    context.startActivity(intent);
                                }
                            }, (userName + tab).length(), (userName + tab + fromUserName).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                    // Tapping the message text of a nested reply sends 10023. It carries the outer
                    // reply, the reply index in arg1, and the nested index in arg2.
                    ss.setSpan(new LinkClickSpan() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Message message = handler.obtainMessage();
                            message.what = 10023;
                            message.obj = reply;
                            message.arg1 = position;
                            message.arg2 = replyIndex;
                            message.sendToTarget();
                        }
                    }, (userName + tab + fromUserName).length(), (userName + tab + fromUserName + replyMsg).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // Without the grade check the prefix is "nickname: ". It is colored and linked
                    // to the author's profile, and the rest of the text sends 10023 just like the
                    // other layout.
                    String lou = CheckUtil.filterText(sim.getUserNickname() + ": ");
                    ss = new SpannableString(lou + replyMsg);
                    if (lou.length() > 0) {
                        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue)), 0, lou.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(new LinkClickSpan() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                Intent intent = new Intent(context, CommunityPersonalActivity.class);
                                intent.putExtra("id", sim.getUserId());
                                context.startActivity(intent);
                            }
                        }, 0, lou.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    ss.setSpan(new LinkClickSpan() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Message message = handler.obtainMessage();
                            message.what = 10023;
                            message.obj = reply;
                            message.arg1 = position;
                            message.arg2 = replyIndex;
                            message.sendToTarget();
                        }
                    }, lou.length(), (lou + replyMsg).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                tv_itemtext.setText(ss);
                // LinkMovementMethod is what delivers taps to the LinkClickSpan spans. Without it
                // the spans would only color the text.
                tv_itemtext.setMovementMethod(LinkMovementMethod.getInstance());
                holder.ll_pinglunlist.addView(view);
            }
        }
        BaseActivity.setTextSafe(holder.tv_commentcount, reply.getReplyAmount() + "");

        BaseActivity.setTextSafe(holder.tv_zan, reply.getUpAmount() + "");
        BaseActivity.setTextSafe(holder.tv_cai, reply.getDownAmount() + "");

        // Tapping the comment button sends 10023 with arg2 equal to the number of nested replies,
        // one past the last nested index. For example, 3 nested replies give arg2 3, and a null
        // list gives 0.
        holder.ll_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Message message = handler.obtainMessage();
                message.what = 10023;
                message.obj = reply;
                message.arg1 = position;
                if (simpleReplyDtos != null) {
                    message.arg2 = simpleReplyDtos.size();
                } else {
                    message.arg2 = 0;
                }
                message.sendToTarget();
            }
        });


        // Both vote listeners are cleared first. Only the not-yet-voted case sets new ones, so a
        // row that has been voted on has no vote handlers even when it was recycled from an
        // unvoted reply.
        holder.ll_ding.setOnClickListener(null);
        holder.ll_cai.setOnClickListener(null);
        if (StringUtils.isEmpty(reply.getUpDownAction())) {
            holder.iv_zan.setImageResource(R.drawable.post_zan_no);
            holder.iv_cai.setImageResource(R.drawable.post_cai_no);

            holder.tv_zan.setTextColor(ContextCompat.getColor(context, R.color.bor));
            holder.tv_cai.setTextColor(ContextCompat.getColor(context, R.color.bor));

            final TextView tv_zan = holder.tv_zan;
            final LinearLayout ll_ding = holder.ll_ding;
            final ImageView iv_zan = holder.iv_zan;

            final TextView tv_cai = holder.tv_cai;
            final LinearLayout ll_cai = holder.ll_cai;
            final ImageView iv_cai = holder.iv_cai;
            // A null up count is treated as 0. The count is captured at bind time, so a click
            // shows and stores upCount + 1; for example, 7 becomes 8.
            final int upCount = reply.getUpAmount() != null ? reply.getUpAmount() : 0;

            holder.ll_ding.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Only a logged-in user changes the icon, count and model. Message 10016 with
                    // the reply is sent in either case.
                    if (MyApplication.prefs.getBoolean("isLogin", false)) {
                        iv_zan.setImageResource(R.drawable.post_zan_yes);
                        animateView(iv_zan);
                        tv_zan.setTextColor(ContextCompat.getColor(context, R.color.deeppink));
                        // Both buttons become unclickable so the reply cannot be voted twice in
                        // this row. After the action is stored, a rebind takes the "up" branch,
                        // which sets no listeners.
                        ll_ding.setClickable(false);
                        ll_cai.setClickable(false);

                        reply.setUpAmount(upCount + 1);
                        reply.setUpDownAction("up");
                        if (!StringUtils.isEmpty("" + upCount)) {
                            tv_zan.setText("" + Integer.parseInt("" + (upCount + 1)));
                        } else {
                            tv_zan.setText("1");
                        }


                    }
                    // Writes the changed reply back at its index so the list and the bound row
                    // agree.
                    replies.set(position, reply);
                    Message message = handler.obtainMessage();
                    message.what = 10016;
                    message.obj = reply;
                    message.sendToTarget();
                }
            });

            // Like the up count, a null down count is treated as 0 and captured at bind time. A
            // click shows and stores downCount + 1.
            final int downCount = reply.getDownAmount() != null ? reply.getDownAmount() : 0;
            holder.ll_cai.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);

                    iv_cai.setImageResource(R.drawable.post_cai_yes);
                    animateView(iv_cai);
                    if (!StringUtils.isEmpty("" + downCount)) {
                        tv_cai.setText("" + Integer.parseInt("" + (downCount + 1)));
                    } else {
                        tv_cai.setText("1");
                    }

                    tv_cai.setTextColor(ContextCompat.getColor(context, R.color.deeppink));
                    tv_cai.setClickable(false);
                    ll_cai.setClickable(false);


                    reply.setDownAmount(downCount + 1);
                    // Setting the action to "down" makes the next bind take the dislike branch,
                    // which shows the pressed icon and sets no listeners.
                    reply.setUpDownAction("down");


                    replies.set(position, reply);
                    Message message = handler.obtainMessage();
                    message.what = 10016;
                    message.obj = reply;
                    message.sendToTarget();
                }
            });
        } else if ("up".equals(reply.getUpDownAction())) {
            holder.iv_zan.setImageResource(R.drawable.post_zan_yes);
            holder.iv_cai.setImageResource(R.drawable.post_cai_no);

            holder.tv_zan.setTextColor(ContextCompat.getColor(context, R.color.deeppink));
            holder.tv_cai.setTextColor(ContextCompat.getColor(context, R.color.bor));
        } else if ("down".equals(reply.getUpDownAction())) {
            holder.iv_zan.setImageResource(R.drawable.post_zan_no);
            holder.iv_cai.setImageResource(R.drawable.post_cai_yes);

            holder.tv_zan.setTextColor(ContextCompat.getColor(context, R.color.bor));
            holder.tv_cai.setTextColor(ContextCompat.getColor(context, R.color.deeppink));
        }


        // Tapping anywhere on the row opens the nested replies only when there are some. It sends
        // 10023 with the nested count in arg2.
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (simpleReplyDtos != null && simpleReplyDtos.size() > 0) {
                    Message message = handler.obtainMessage();
                    message.what = 10023;
                    message.obj = reply;
                    message.arg1 = position;
                    message.arg2 = simpleReplyDtos.size();
                    message.sendToTarget();
                }
            }
        });
    }


    /**
     * Views of the header row. The field names, types and ids must match the header _ViewBinding
     * class, which ButterKnife.bind uses to fill them.
     */
    class RecyclerHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_detailtopcircle)
        LinearLayout ll_detailtopcircle;
        @BindView(R.id.sdv_topimg)
        SimpleDraweeView sdv_topimg;
        @BindView(R.id.tv_toptitle)
        TextView tv_toptitle;
        @BindView(R.id.sdv_topheader)
        SimpleDraweeView sdv_topheader;
        @BindView(R.id.iv_topimg)
        SimpleDraweeView iv_topimg;
        @BindView(R.id.tv_topname)
        TextView tv_topname;
        @BindView(R.id.iv_topgrade)
        ImageView iv_topgrade;
        @BindView(R.id.tv_topstatus)
        TextView tv_topstatus;
        @BindView(R.id.tv_topguanzhu)
        TextView tv_topguanzhu;
        @BindView(R.id.tv_topposttitle)
        TextView tv_topposttitle;
        @BindView(R.id.tv_topdesr)
        TextView tv_topdesr;
        @BindView(R.id.ll_topimages)
        MyListview ll_topimages;
        @BindView(R.id.tv_topfrom)
        TextView tv_topfrom;
        @BindView(R.id.ll_toppinglun)
        LinearLayout ll_toppinglun;
        @BindView(R.id.tv_topcommentcount)
        TextView tv_topcommentcount;
        @BindView(R.id.ll_topzan)
        LinearLayout ll_topzan;
        @BindView(R.id.iv_topzan)
        ImageView iv_topzan;
        @BindView(R.id.tv_topzan)
        TextView tv_topzan;
        @BindView(R.id.ll_topshoucang)
        LinearLayout ll_topshoucang;
        @BindView(R.id.iv_topshoucang)
        ImageView iv_topshoucang;
        @BindView(R.id.tv_topshoucang)
        TextView tv_topshoucang;
        @BindView(R.id.ll_toptoupiao)
        LinearLayout ll_toptoupiao;
        @BindView(R.id.ll_toptiezi)
        LinearLayout ll_toptiezi;
        @BindView(R.id.tv_topgentie)
        TextView tv_topgentie;
        @BindView(R.id.mWebView)
        WebView webView;


        public RecyclerHeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * position is the adapter position, always 0 here, and is only passed on in vote messages. The
     * background title task reads post when it runs, so the post it shows is whatever the field
     * holds at that moment.
     */
    private void bindHeader(RecyclerHeaderViewHolder holder, final int position) {


        // The circle row appears only for "nomal" posts whose getBlockFrom differs from the fixed
        // string checked here. Tapping it sends 10027 with no data.
        if ("nomal".equals(postType)) {
            if ("仅自己可见".equals(post.getBlockFrom())) {
                holder.ll_detailtopcircle.setVisibility(View.GONE);
            } else {
                holder.ll_detailtopcircle.setVisibility(View.VISIBLE);
                holder.ll_detailtopcircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        handler.obtainMessage(10027).sendToTarget();
                    }
                });
            }
        } else {
            holder.ll_detailtopcircle.setVisibility(View.GONE);
        }


        // The follow button is hidden when there is no post or author id, when the post is the
        // user's own (compared with the stored id, default 0), or when the post is anonymous.
        if (post == null || post.getUserId() == null || post.getUserId() == MyApplication.prefs.getInt("id", 0) || (post.getAnonymity() != null && post.getAnonymity())) {
            holder.tv_topguanzhu.setVisibility(View.GONE);
        } else {
            holder.tv_topguanzhu.setVisibility(View.VISIBLE);
            if (post.isUserAttention()) {
                holder.tv_topguanzhu.setText("已关注");
                holder.tv_topguanzhu.setBackgroundResource(R.drawable.shape_bac_gray);
                holder.tv_topguanzhu.setTextColor(ContextCompat.getColor(context, R.color.white));

            } else {
                holder.tv_topguanzhu.setText("+ 关注");
                holder.tv_topguanzhu.setBackgroundResource(R.drawable.shape_bac_yellow);
                holder.tv_topguanzhu.setTextColor(ContextCompat.getColor(context, R.color.title_text));

            }
        }
        // The button view itself becomes the object of message 10032. The listener is set even
        // when the button is hidden.
        final TextView guanzhuView = holder.tv_topguanzhu;
        holder.tv_topguanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Message message = handler.obtainMessage(10032);
                message.obj = guanzhuView;
                message.sendToTarget();
            }
        });

        holder.ll_toppinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AnalyticsHelper.sendEventAsync("currentCircleVCInDetailCommentClickEv", "当前圈子详情页点击“评论”图标");

                handler.obtainMessage(10002).sendToTarget();
            }
        });

        // Tapping the circle logo sends 10009 with the author id in arg1. Assigning it to an int
        // unboxes getUserId, so the id must be non-null when clicked.
        holder.sdv_topimg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Message message = handler.obtainMessage(10009);
                message.arg1 = post.getUserId();
                message.sendToTarget();
            }
        });

        BaseActivity.loadResizedImage(holder.sdv_topimg, post.getBlockLogo(), BaseActivity.dp2px(context, 40), BaseActivity.dp2px(context, 40));
        BaseActivity.setTextSafe(holder.tv_toptitle, post.getBlockFrom());

        BaseActivity.loadResizedImage(holder.sdv_topheader, post.getUserImage(), BaseActivity.dp2px(context, 60), BaseActivity.dp2px(context, 60));
        // The author avatar opens a profile only under the same conditions that show the follow
        // button: a known author who is someone else and not anonymous.
        if (post != null && post.getUserId() != null && post.getUserId() != MyApplication.prefs.getInt("id", 0) && (post.getAnonymity() == null || !post.getAnonymity())) {
            holder.sdv_topheader.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    AnalyticsHelper.sendEventAsync("currentCircleVCInDetailHeaderClickEv", "当前圈子详情页点击“头像”");
                    Intent intent = new Intent(context, CommunityPersonalActivity.class);
                    intent.putExtra("id", post.getUserId());
                    context.startActivity(intent);
                }
            });
        }
        BaseActivity.setTextSafe(holder.tv_topname, post.getUserNickname());
        BaseActivity.setTextSafe(holder.tv_topfrom, post.getShowTime());

        // Without nurse jobs, the header shows the month info and the level icon when they are
        // present. With nurse jobs both are hidden and bindTopImage decides on the job badge.
        if (StringUtils.isEmpty(post.getNurseJobs())) {
            holder.iv_topimg.setVisibility(View.GONE);

            if (StringUtils.isEmpty(post.getMonthInfo())) {
                holder.tv_topstatus.setVisibility(View.GONE);
            } else {
                holder.tv_topstatus.setVisibility(View.VISIBLE);
                BaseActivity.setTextSafe(holder.tv_topstatus, post.getMonthInfo());
            }
            if (post.getUserLevel() != null) {
                holder.iv_topgrade.setVisibility(View.VISIBLE);
                holder.iv_topgrade.setImageResource(ImageUtils.getRoleIcon(post.getUserLevel()));
            } else {
                holder.iv_topgrade.setVisibility(View.GONE);
            }
        } else {
            holder.iv_topgrade.setVisibility(View.GONE);
            holder.tv_topstatus.setVisibility(View.GONE);
            bindTopImage(holder);
        }


        // Builds the title off the UI thread; runs of "1" are placeholders that the label images are drawn over
        Runnable task = new Runnable() {
            @Override
            public void run() {
                String tab = "";

                // Each type label adds length*2 placeholder characters and a space before the
                // title. Labels of length 2 and 3 add 4+1 and 6+1 characters, so the title starts
                // at index 12.
                List<ImageLengthBean> titleBeans = post.getTypeLableObjs();
                if (titleBeans != null && titleBeans.size() > 0 && titleBeans.get(0) != null) {
                    for (int i = 0; i < titleBeans.size(); i++) {
                        tab += ("1111111111111111111111111111111111111111111111111").substring(0, titleBeans.get(i).getLength() * 2) + " ";
                    }
                }

                tab += post.getTitle();

                if (post.getSuffixLableObj() != null) {
                    // The suffix run has no leading space, so it follows the title directly.
                    tab += ("1111111111111111111111111111111111111111111111111").substring(0, post.getSuffixLableObj().getLength() * 2);
                }
                final SpannableString ss = new SpannableString(tab);

                // index walks the layout built above. Each label covers [index, index+length*2),
                // and the next label starts one later, skipping the space.
                int index = 0;
                if (titleBeans != null && titleBeans.size() > 0 && titleBeans.get(0) != null) {
                    for (int i = 0; i < titleBeans.size(); i++) {
                        Drawable res = ImageUtils.loadScaledDrawable(titleBeans.get(i).getImage(), titleBeans.get(i).getLength(), 1);
                        if (res != null) {
                            // Bounds are 14dp high and 14dp wide per unit of length. A length-2
                            // label is drawn 28dp wide over its 4 placeholder characters.
                            res.setBounds(0, 0, BaseActivity.dp2px(context, titleBeans.get(i).getLength() * 14), BaseActivity.dp2px(context, 14));
                            ss.setSpan(new ImageSpan(res, ImageSpan.ALIGN_BASELINE), index, index + titleBeans.get(i).getLength() * 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            index = index + titleBeans.get(i).getLength() * 2 + 1;
                        }
                    }
                }
                if (post.getSuffixLableObj() != null) {
                    Drawable res = ImageUtils.loadScaledDrawable(post.getSuffixLableObj().getImage(), post.getSuffixLableObj().getLength(), 1);
                    if (res != null) {
                        res.setBounds(0, 0, BaseActivity.dp2px(context, post.getSuffixLableObj().getLength() * 14), BaseActivity.dp2px(context, 14));

                        int start = index + post.getTitle().trim().length();
                        String suffix = ("1111111111111111111111111111111111111111111111111").substring(0, post.getSuffixLableObj().getLength() * 2);
                        // The suffix span is placed by searching for the last occurrence of its
                        // placeholder run. The suffix is appended last, so that occurrence is the
                        // suffix.
                        int endIndex = tab.lastIndexOf(suffix);
                        ss.setSpan(new ImageSpan(res, ImageSpan.ALIGN_BASELINE), endIndex, endIndex + post.getSuffixLableObj().getLength() * 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        holder.tv_topposttitle.setText(ss);
                    }
                });

            }
        };
        // The bind returns before the title is set. The previous title stays visible until the
        // posted runnable runs.
        MyApplication.executor.execute(task);

        if (StringUtils.isEmpty(post.getContent())) {
            holder.tv_topdesr.setVisibility(View.GONE);
        } else {
            holder.tv_topdesr.setVisibility(View.VISIBLE);

            final TextView tv_topdesr = holder.tv_topdesr;
            // A long press copies the whole description, not the selection, to the clipboard.
            // Returning true consumes the press. Below API 11 the older text ClipboardManager is
            // used.
            tv_topdesr.setOnLongClickListener(new View.OnLongClickListener() {
                @SuppressLint("NewApi")
                @Override
                public boolean onLongClick(View v) {
                    int startSelection = tv_topdesr.getSelectionStart();
                    int endSelection = tv_topdesr.getSelectionEnd();

                    if (Build.VERSION.SDK_INT < 11) {
                        android.text.ClipboardManager cmb = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(tv_topdesr.getText().toString());
                    } else {
                        android.content.ClipboardManager cmb = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("COPYTEXT", tv_topdesr.getText().toString());
                        cmb.setPrimaryClip(mClipData);
                    }
                    return true;
                }
            });


            // HTML content goes into the WebView, with a leading style that caps image width at
            // the view's width and keeps their proportions. Plain content is set as linked text in
            // tv_topdesr.
            if (post.getHtml()) {
                Log.d("Debug", "执行html代码");
                holder.webView.setVisibility(View.VISIBLE);
                String data = "<style>\n" +
                        "  img{\n" +
                        "  max-width:100%;\n" +
                        "  height:auto;\n" +
                        "  }\n" +
                        "</style>\n" + post.getContent();
                holder.webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            } else {
                Log.d("Debug", "执行字符串代码");
                BaseActivity.setTextSafe(holder.tv_topdesr, post.getContent());
                ImageUtils.linkifyUrls(context, holder.tv_topdesr);

                holder.tv_topdesr.setVisibility(View.VISIBLE);
            }

        }


        ArrayList<CommunityPostImages> urls = (ArrayList<CommunityPostImages>) post.getImageObjs();

        // Images are skipped when the list is null, empty, or starts with null. Otherwise a new
        // CommunityImageAdapter is created with the handler and given the list.
        if (urls == null || urls.size() <= 0 || urls.get(0) == null) {
            holder.ll_topimages.setVisibility(View.GONE);
        } else {
            holder.ll_topimages.setVisibility(View.VISIBLE);

            CommunityImageAdapter adapter = new CommunityImageAdapter(context, handler);
            holder.ll_topimages.setAdapter(adapter);
            adapter.setImages(urls);
            adapter.notifyDataSetChanged();
        }

        if (post.getVoteProject() == null || post.getVoteProject().size() <= 0 || post.getVoteProject().get(0) == null) {
            holder.ll_toptoupiao.setVisibility(View.GONE);
        } else {
            holder.ll_toptoupiao.setVisibility(View.VISIBLE);

            final List<CommunityVoteProject> list = post.getVoteProject();
            // Cleared before adding, because a recycled header still holds the previous vote rows.
            holder.ll_toptoupiao.removeAllViews();
            int sumPrice = 0;
            for (CommunityVoteProject e : list) {
                sumPrice += e.getVoteAmount();
            }
            for (int i = 0; i < list.size(); i++) {
                final CommunityVoteProject vote = list.get(i);
                View view = inflater.inflate(R.layout.item_communitypostvotelist, null);

                ProgressBar proBar = (ProgressBar) view.findViewById(R.id.pro_deep);
                TextView tv_progress = (TextView) view.findViewById(R.id.tv_progress);
                TextView tv_progressnumber = (TextView) view.findViewById(R.id.tv_progressnumber);


                tv_progress.setText(vote.getName());
                // While no choice is recorded, each option is a button that sends 10015 with the
                // post, the header position and the option index. After a choice, the options show
                // percentages instead.
                if (StringUtils.isEmpty("" + post.getChooseProjectId())) {
                    tv_progress.setBackgroundColor(ContextCompat.getColor(context, R.color.event_message_play_btn));
                    final int voteIndex = i;
                    tv_progress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            Message message = handler.obtainMessage(10015);
                            message.obj = post;
                            message.arg1 = position;
                            message.arg2 = voteIndex;
                            message.sendToTarget();
                        }
                    });
                } else {
                    tv_progress.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                    int per = vote.getPercentum();

                    // The chosen option's percentage goes into the secondary progress and every
                    // other option's into the primary progress, so the chosen bar is drawn
                    // differently.
                    if (post.getChooseProjectId() != null) {
                        if (post.getChooseProjectId().intValue() == vote.getId().intValue()) {
                            proBar.setSecondaryProgress(per);
                        } else {
                            proBar.setProgress(per);
                        }
                    } else {
                        proBar.setProgress(per);
                    }
                    tv_progressnumber.setText(per + "%");
                }
                holder.ll_toptoupiao.addView(view);
            }
        }


        // The total shown in the label falls back to 0 when the count is null or not positive, and
        // the label row is shown in both cases.
        if (post.getReplyCountAmount() != null && post.getReplyCountAmount() > 0) {
            holder.ll_toptiezi.setVisibility(View.VISIBLE);
            if ("nomal".equals(postType)) {
                holder.tv_topgentie.setText("全部跟帖(" + post.getReplyCountAmount() + ")");
            } else {
                holder.tv_topgentie.setText("全部回答(" + post.getReplyCountAmount() + ")");
            }
        } else {
            holder.ll_toptiezi.setVisibility(View.VISIBLE);
            if ("nomal".equals(postType)) {
                holder.tv_topgentie.setText("全部跟帖(0)");
            } else {
                holder.tv_topgentie.setText("全部回答(0)");
            }
        }

        bindHeaderCounts(holder);
    }

    /**
     * Chooses the job badge for the post author using the same lookup and sizing as reply rows:
     * only the first comma-separated title is used, the last matching entry of
     * MyApplication.imageSizes wins, and the height is 15dp with the entry's proportions.
     */
    private void bindTopImage(RecyclerHeaderViewHolder holder) {
        if (!StringUtils.isEmpty(post.getNurseJobTitles())) {
            String temp = post.getNurseJobTitles();
            if (post.getNurseJobTitles().contains(",")) {
                temp = post.getNurseJobTitles().substring(0, post.getNurseJobTitles().indexOf(","));
            }
            String iamge = "";
            Double width = 0.0;
            Double height = 0.0;
            for (int i = 0; i < MyApplication.imageSizes.size(); i++) {
                ImageWidthHeight wh = MyApplication.imageSizes.get(i);
                if (wh.getName().equals(temp)) {
                    iamge = wh.getImage();
                    width = wh.getWidth();
                    height = wh.getHeight();

                }
            }
            if (!StringUtils.isEmpty(iamge)) {
                holder.iv_topimg.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.iv_topimg.getLayoutParams();
                params.height = BaseActivity.dp2px(context, 15);
                params.width = (int) (BaseActivity.dp2px(context, 15) * width / height);
                holder.iv_topimg.setLayoutParams(params);

                BaseActivity.loadResizedImage(holder.iv_topimg, iamge, (int) (BaseActivity.dp2px(context, 15) * width / height), BaseActivity.dp2px(context, 15));
            } else {
                holder.iv_topimg.setVisibility(View.GONE);
            }
        } else {
            holder.iv_topimg.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header counters and sets up the like button. The like listener is attached only
     * while the post has no up/down action.
     */
    private void bindHeaderCounts(final RecyclerHeaderViewHolder holder) {

        BaseActivity.setTextSafe(holder.tv_topcommentcount, post.getReplyCountAmount() + "");


        BaseActivity.setTextSafe(holder.tv_topzan, post.getUpAmount() + "");
        BaseActivity.setTextSafe(holder.tv_topshoucang, post.getScannerAmount() + "");


        if (StringUtils.isEmpty(post.getUpDownAction())) {

            // Made clickable again here, because an earlier click on this header turned
            // clickability off.
            holder.ll_topzan.setClickable(true);
            holder.tv_topzan.setTextColor(ContextCompat.getColor(context, R.color.bor));


            holder.iv_topzan.setImageResource(R.drawable.post_zan_no);

            int upCount = 0;
            // getUpAmount is unboxed into upCount, and a click shows and stores upCount + 1; for
            // example, 12 becomes 13.
            if (!StringUtils.isEmpty("" + post.getUpAmount())) {
                upCount = post.getUpAmount();
            }
            final int upCount1 = upCount;

            holder.ll_topzan.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Only a logged-in user changes the view and the post. Message 10001 with the
                    // post is sent in either case.
                    if (MyApplication.prefs.getBoolean("isLogin", false)) {
                        holder.iv_topzan.setImageResource(R.drawable.post_zan_yes);
                        animateView(holder.iv_topzan);
                        if (!StringUtils.isEmpty("" + upCount1)) {
                            holder.tv_topzan.setText("" + Integer.parseInt("" + (upCount1 + 1)));
                        } else {
                            holder.tv_topzan.setText("1");
                        }
                        holder.tv_topzan.setTextColor(ContextCompat.getColor(context, R.color.deeppink));
                        holder.ll_topzan.setClickable(false);

                        //临时添加相应数据
                        post.setUpAmount(upCount1 + 1);
                        post.setUpDownAction("up");
                    }
                    Message message = handler.obtainMessage(10001);
                    message.obj = post;
                    message.sendToTarget();
                }
            });

        } else {
            holder.tv_topzan.setTextColor(ContextCompat.getColor(context, R.color.deeppink));
            holder.iv_topzan.setImageResource(R.drawable.post_zan_yes);
        }
    }


    /**
     * Shared by the header and reply like buttons and the reply dislike button. The animation
     * resource is loaded again on each call.
     */
    public void animateView(final ImageView imageHeading) {
        Animation shake = AnimationUtils.loadAnimation(context, R.anim.post_add_or_delete);
        imageHeading.startAnimation(shake);
    }


}
