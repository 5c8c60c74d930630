/*
 * Feeds community posts into an Android list and draws every row from one shared layout, showing
 * or hiding parts of the row according to the list type given at construction. setPosts swaps in
 * the data; for a null or empty list it adds one blank placeholder post, so getView draws a single
 * empty-state row. For real posts, getView routes to bindItemDetails (tuijian, list, detaillist,
 * questionlist) or to bindSimpleItem (timecenter, personal), and both of these call bindCounters.
 * getView then fills the title, description, image grid and vote options that all types share.
 * User actions go out as numbered messages to the Handler passed in, with the post, position or
 * index carried in the message fields, and the context must be an Activity because several paths
 * cast it to one.
 */
package com.caldeno.mama.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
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
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.community.CommunityPersonalActivity;
import com.caldeno.mama.activity.community.CommunityPostListActivity;
import com.caldeno.mama.activity.community.PublishPostActivity;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityRepliesOutside;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.ImageLengthBean;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.widget.MyGridView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class CommunityPostListAdapter extends BaseAdapter {
    /**
     * Must be an Activity: the background title task, the login redirects and the vote clicks all
     * cast it to one.
     */
    private Context context;
    /**
     * Never null after construction or setPosts. In the empty state it holds exactly one blank
     * placeholder post.
     */
    private List<CommunityPost> posts;
    private LayoutInflater inflater;
    /**
     * Receives user actions as Messages with what codes 10001, 10003, 10006 and 10015. The adapter
     * only sends these messages; their handling lives with the handler's owner.
     */
    private Handler handler;
    /**
     * Screen width is cached once here. Only the reply image grids read this field, while other
     * sizing code calls MyApplication.getScreenWidth() again.
     */
    private int screenWidth;
    /**
     * Selects the binding path in getView. It must be non-null by the time a real post is bound,
     * because a switch on a null String throws NullPointerException.
     */
    private String listType;//列表的类型
    /**
     * True when the last setPosts call had no usable first post. getView then shows only the
     * no-data views.
     */
    private boolean isEmptyState;
    /**
     * The server-side total, used by detaillist rows to decide on the view-all link. It must be
     * set before a detaillist with two or more posts is bound, because the comparison unboxes it.
     */
    private Integer totalPostCount;

    /**
     * Starts with an empty list, so getCount is 0 and no empty-state row appears until setPosts is
     * called.
     */
    public CommunityPostListAdapter(Context context, Handler handler, String listType) {
        this.context = context;
        this.handler = handler;
        this.listType = listType;
        this.posts = new ArrayList<>();
        this.inflater = LayoutInflater.from(this.context);
        screenWidth = MyApplication.getScreenWidth();
    }

    public Integer getTotalPostCount() {
        return totalPostCount;
    }

    public void setTotalPostCount(Integer totalPostCount) {
        this.totalPostCount = totalPostCount;
    }

    /**
     * Only the first element decides: a non-empty list whose first entry is non-null counts as
     * real data, even if later entries are null. Otherwise one blank CommunityPost is appended to
     * the list (or to a new list when null was passed), so getCount returns 1 and that row draws
     * the empty state. The append goes into the caller's own list object.
     */
    public void setPosts(List<CommunityPost> posts) {
        if (posts != null && posts.size() > 0 && posts.get(0) != null) {
            this.isEmptyState = false;
        } else {
            this.isEmptyState = true;
            if (posts == null) {
                posts = new ArrayList<>();
            }
            posts.add(new CommunityPost());
        }
        this.posts = posts;
        // A failure while notifying observers is logged and swallowed, so the new list is kept
        // even if the refresh throws.
        try {
            this.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.log(e.toString());
        }
    }

    @Override
    public int getCount() {
        // Counts the placeholder in the empty state, so an empty list reports 1, not 0.
        return posts.size();
    }

    @Override
    public Object getItem(int position) {
        return posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a slot, not a particular post, across setPosts
        // calls.
        return position;
    }

    /**
     * Every row comes from item_communitypost whatever the list type, and visibility toggles
     * decide what shows. Recycled rows keep whatever the previous post left, so each branch must
     * set every view it depends on.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent view. The sizing below runs only for new rows, and it
            // survives recycling because none of it depends on the post.
            convertView = inflater.inflate(R.layout.item_communitypost, null);
            holder = new ViewHolder(convertView);
            // The generic empty state gets an 80dp top margin, the collection placeholder image
            // and fixed text, all set once per inflated row.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.list_no_data_imv.getLayoutParams();
            lp.topMargin = BaseActivity.dp2px(context, 80);
            holder.list_no_data_imv.setLayoutParams(lp);
            holder.list_no_data_imv.setImageResource(R.drawable.ph_community_collection);
            holder.list_no_data_tv.setText("还没有发布帖子哦~\n\n\n\n\n\n\n\n\n\n\n");
            // The time-center empty area spans the screen width, and its height is the screen
            // height less 380dp. For example, on a 1920px-tall screen where 380dp is 1140px, it is
            // 780px tall.
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) holder.rl_timecenter_nodata.getLayoutParams();
            rlp.width = MyApplication.getScreenWidth();
            rlp.height = MyApplication.getScreenHeight() - BaseActivity.dp2px(context, 380);
            holder.rl_timecenter_nodata.setLayoutParams(rlp);

            // tv_add becomes a square a quarter of the screen wide, for example 270 by 270 px on a
            // 1080px-wide screen.
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) holder.tv_add.getLayoutParams();
            lp2.width = MyApplication.getScreenWidth() / 4;
            lp2.height = MyApplication.getScreenWidth() / 4;
            holder.tv_add.setLayoutParams(lp2);
            // The tag lets recycled rows skip inflation, the view lookups and the sizing above.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The empty state picks between two no-data layouts: the time center uses its own, and
        // every other type uses the generic one. ll_all, the post body, is hidden either way.
        if (isEmptyState) {
            if ("timecenter".equals(listType)) {
                holder.list_no_data_lay.setVisibility(View.GONE);
                holder.timecenter_nodata.setVisibility(View.VISIBLE);
            } else {
                holder.list_no_data_lay.setVisibility(View.VISIBLE);
                holder.timecenter_nodata.setVisibility(View.GONE);
            }
            holder.ll_all.setVisibility(View.GONE);
        } else {
            holder.timecenter_nodata.setVisibility(View.GONE);
            holder.list_no_data_lay.setVisibility(View.GONE);
            holder.ll_all.setVisibility(View.VISIBLE);
            // position is always valid here, because in the non-empty state posts holds only the
            // real list.
            final CommunityPost post = posts.get(position);

            // tuijian, list, detaillist and questionlist get the full item with author header;
            // timecenter and personal get the date-column layout. Any other type binds neither
            // layout and leaves the divider as the recycled row had it, but the shared parts below
            // are still filled.
            switch (listType) {
                case "tuijian":
                    holder.iv_dirver.setVisibility(View.VISIBLE);
                    bindItemDetails(holder, post, position, listType);
                    break;
                case "list":
                    holder.iv_dirver.setVisibility(View.VISIBLE);
                    bindItemDetails(holder, post, position, listType);
                    break;
                case "timecenter":
                    holder.iv_dirver.setVisibility(View.GONE);
                    bindSimpleItem(holder, position, post);
                    break;
                case "detaillist":
                    holder.iv_dirver.setVisibility(View.VISIBLE);
                    bindItemDetails(holder, post, position, listType);
                    break;
                case "questionlist":
                    holder.iv_dirver.setVisibility(View.VISIBLE);
                    bindItemDetails(holder, post, position, listType);
                    break;
                case "personal":
                    holder.iv_dirver.setVisibility(View.GONE);
                    bindSimpleItem(holder, position, post);
                    break;
                default:
                    break;
            }
            // A final copy, so the background task and the layout listener can reach the holder.
            final ViewHolder finalHolder = holder;

            // Builds the title with label images in the background, then sets it on the UI thread
            Runnable titleTask = new Runnable() {
                @Override
                public void run() {
                    final List<ImageLengthBean> typelist = post.getTypeLableObjs();
                    // Each type label reserves a run of '1' characters twice its getLength() long,
                    // followed by a space, and its ImageSpan later covers that run. For example,
                    // labels of lengths 2 and 3 put "1111 111111 " before the title text.
                    String s ="";
                    if (typelist!=null&&typelist.size()>0&&typelist.get(0)!=null){
                        for (int i =0;i<typelist.size();i++){
                            String str = "11111111111111111111111111111111111111111111111111111111111";
                            // A label whose doubled length is longer than the filler string makes
                            // substring throw, and that exception is raised on the executor
                            // thread.
                            String sub = str.substring(0,(typelist.get(i).getLength()*2));
                            s = s+sub+" ";
                        }
                    }
                    String s2 = s+post.getTitle();
                    // A suffix label appends its own run of 2*length '1' characters right after
                    // the title, with no space.
                    if (post.getSuffixLableObj()!=null) {
                        String str2 = "11111111111111111111111111111111111111111111111111111111111";
                        String sub2 = str2.substring(0,post.getSuffixLableObj().getLength()*2);
                        s2=s2+sub2;
                    }
                    SpannableString ss = new SpannableString(s2);
                    // start walks through the reserved runs. With lengths 2 and 3, the spans cover
                    // [0,4) and then [5,11), because start moves on by 2*length+1 after each span
                    // it sets.
                    int start = 0;
                    if (typelist!=null&&typelist.size()>0&&typelist.get(0)!=null){
                        for (int i = 0; i < typelist.size(); i++) {
                            Drawable drawable = ImageUtils.loadScaledDrawable(typelist.get(i).getImage(), typelist.get(i).getLength() ,1);
                            if (drawable != null) {
                                // Each type label is drawn 15dp tall and 15dp wide per unit of
                                // length, so a length-2 label is 30dp by 15dp.
                                drawable.setBounds(0, 0, BaseActivity.dp2px(context, typelist.get(i).getLength() * 15), BaseActivity.dp2px(context, 15));
                                ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                                ss.setSpan(span, start, typelist.get(i).getLength() * 2 + start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                start = start + typelist.get(i).getLength() * 2 + 1;
                            }
                        }
                    }

                    if (post.getSuffixLableObj()!=null) {
                        Drawable dd = ImageUtils.loadScaledDrawable(post.getSuffixLableObj().getImage(), post.getSuffixLableObj().getLength(), 1);
                        if (dd != null) {
                            // The suffix image is 14dp tall and 14dp wide per unit of length.
                            dd.setBounds(0, 0, BaseActivity.dp2px(context, post.getSuffixLableObj().getLength() * 14), BaseActivity.dp2px(context, 14));
                            String str2 = "11111111111111111111111111111111111111111111111111111111111";
                            String sub2 = str2.substring(0, post.getSuffixLableObj().getLength() * 2);
                            // The suffix run is found with lastIndexOf on the whole string,
                            // because it was appended at the very end.
                            int last = s2.lastIndexOf(sub2);
                            ImageSpan ispan = new ImageSpan(dd, ImageSpan.ALIGN_BASELINE);
                            ss.setSpan(ispan, last, last + post.getSuffixLableObj().getLength() * 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                    final SpannableString ss1 = ss;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finalHolder.tv_title.setText(ss1);
                        }
                    });

                }
            };
            // The label drawables are loaded on the shared executor rather than inside getView.
            // Until the task finishes, a recycled row still shows its previous title.
            MyApplication.executor.execute(titleTask);


            if (StringUtils.isEmpty(post.getContent())) {
                holder.tv_desr.setVisibility(View.GONE);
            } else {
                holder.tv_desr.setVisibility(View.VISIBLE);
                // Line counts exist only after layout, so truncation waits for the next global
                // layout pass.
                holder.tv_desr.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so the layout that the setText below
                        // triggers does not truncate the text again.
                        finalHolder.tv_desr.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int lineCount = finalHolder.tv_desr.getLineCount();
                        if (lineCount > 3) {
                            // getLineEnd(2) is the end offset of the third line. The text is cut
                            // three characters before it and "......" is appended. For example, if
                            // the third line ends at offset 90, characters 0 to 86 are kept.
                            int offset = finalHolder.tv_desr.getLayout().getLineEnd(2);
                            String str = finalHolder.tv_desr.getText().subSequence(0, offset - 3) + "......";
                            finalHolder.tv_desr.setText(str);
                        }
                    }
                });
                // The listener is registered before the text is set, so it sees the layout that
                // the new content produces.
                BaseActivity.setTextSafe(holder.tv_desr, post.getContent());
                ImageUtils.linkifyUrls(context, holder.tv_desr);
            }

            //调整图片的大小
            int imagewidth = 0;
            // Grid width is the screen less 80dp in the time center and less 50dp elsewhere, and
            // cells are a third of it. For example, 1080px less 150px gives 930px, so cells are
            // 310px.
            if ("timecenter".equals(listType)) {
                imagewidth = MyApplication.getScreenWidth() - BaseActivity.dp2px(context, 80);
            } else {
                imagewidth = MyApplication.getScreenWidth() - BaseActivity.dp2px(context, 50);
            }
            ArrayList<String> imgs = (ArrayList<String>) post.getImagesArrays();
            if (imgs == null || imgs.isEmpty()) {
                holder.gv_imgs.setVisibility(View.GONE);
            } else {
                holder.gv_imgs.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.gv_imgs.getLayoutParams();
                // The grid is 20dp wider than the image width, and its height is fixed at one
                // cell, unlike the reply grids below, which grow with the row count.
                params.width = BaseActivity.dp2px(context, 20) + imagewidth;
                params.height = imagewidth / 3;
                holder.gv_imgs.setLayoutParams(params);
                // A new ShowImageAdapter is created on every bind, in list mode, with one-third
                // cells and the image count.
                ShowImageAdapter gAdapter = new ShowImageAdapter(context, imagewidth / 3, "list", imgs.size());
                gAdapter.setImages(imgs);
                holder.gv_imgs.setAdapter(gAdapter);
                gAdapter.notifyDataSetChanged();
            }
            // Vote posts rebuild their option rows from scratch on every bind, because the
            // container may still hold a recycled row's options.
            if ("vote".equals(post.getType())) {
                holder.ll_toupiao.setVisibility(View.VISIBLE);
                List<CommunityVoteProject> list = post.getVoteProject();
                holder.ll_toupiao.removeAllViews();
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    for (int i = 0; i < list.size(); i++) {
                        final CommunityVoteProject project = list.get(i);
                        final View view = inflater.inflate(R.layout.item_communitypostvotelist, null);
                        final ProgressBar pro = (ProgressBar) view.findViewById(R.id.pro_deep);
                        final TextView tv_progress = (TextView) view.findViewById(R.id.tv_progress);
                        final TextView tv_num = (TextView) view.findViewById(R.id.tv_progressnumber);
                        // The option name shows both in the tappable state and in the results
                        // state.
                        tv_progress.setText(project.getName());
                        final Integer id = post.getChooseProjectId();

                        if (StringUtils.isEmpty(id + "")) {
                            tv_progress.setBackgroundColor(ContextCompat.getColor(context, R.color.event_message_play_btn));
                            // The option index travels as arg2; arg1 is the row position and obj
                            // is the post, all in message 10015.
                            final int finalI = i;
                            tv_progress.setOnClickListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View view) {
                                    VdsAgent.onClick(this, view);
                                    // Voting requires the isLogin preference; otherwise the login
                                    // screen opens and no message is sent.
                                    if (MyApplication.prefs.getBoolean("isLogin", false)) {
                                        Message msg = handler.obtainMessage(10015);
                                        msg.obj = post;
                                        msg.arg1 = position;
                                        msg.arg2 = finalI;
                                        msg.sendToTarget();
                                    } else {
                                        UiUtils.openActivity((Activity) context, LoginActivity.class);
                                    }
                                }
                            });
                        } else {
                            // In the results state, the option has a transparent background and
                            // shows its percentage, for example 35 as "35%".
                            tv_progress.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                            int percentum = project.getPercentum();
                            // The option whose id matches the chosen project id fills the
                            // secondary progress; every other option, or every option when nothing
                            // is chosen, fills the primary progress.
                            if (post.getChooseProjectId() != null) {
                                if (post.getChooseProjectId().intValue() == project.getId().intValue()) {
                                    pro.setSecondaryProgress(percentum);
                                } else {
                                    pro.setProgress(percentum);
                                }
                            } else {
                                pro.setProgress(percentum);
                            }
                            tv_num.setText(percentum + "%");
                        }

                        holder.ll_toupiao.addView(view);
                    }
                }
            } else {
                holder.ll_toupiao.setVisibility(View.GONE);
            }
            // Tapping the description and tapping the post body send the same message 10006: the
            // post id in arg1, its type in obj and the row position in arg2.
            holder.tv_desr.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    Message msg = handler.obtainMessage(10006);
                    msg.arg1 = post.getId();
                    msg.obj = post.getType();
                    msg.arg2 = position;
                    Log.d("Debug", "点击的位置：" + position);
                    msg.sendToTarget();
                    applyListType(listType);
                }

            });
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    Message msg = handler.obtainMessage(10006);
                    msg.arg1 = post.getId();
                    msg.obj = post.getType();
                    msg.arg2 = position;
                    Log.d("Debug", "点击的位置：" + position);
                    msg.sendToTarget();
                    applyListType(listType);
                }

            });

        }
        return convertView;
    }

    private void applyListType(String listType) {
        switch (listType) {
            case "tuijian":
            case "detaillist":
            case "list":
            case "personal":
            case "timecenter":
            case "questionlist":
            default:
                return;
        }
    }

    class ViewHolder {
        @BindView(R.id.rl_time)
        RelativeLayout rl_time;
        @BindView(R.id.tv_ri)
        TextView tv_ri;
        @BindView(R.id.tv_month)
        TextView tv_month;
        @BindView(R.id.tv_see)
        TextView tv_see;
        @BindView(R.id.iv_top)
        ImageView iv_top;

        @BindView(R.id.sdv_header)
        SimpleDraweeView sdv_header;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_grade)
        ImageView iv_grade;
        @BindView(R.id.iv_img)
        SimpleDraweeView iv_img;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_desr)
        TextView tv_desr;
        @BindView(R.id.show_layout)
        MyGridView gv_imgs;

        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.tv_compile)
        TextView tv_compile;
        @BindView(R.id.tv_from)
        TextView tv_from;
        @BindView(R.id.tv_postfrom)
        TextView tv_postfrom;

        @BindView(R.id.ll_pinglun)
        LinearLayout ll_pinglun;
        @BindView(R.id.bottom_line)
        LinearLayout bottom_line;
        @BindView(R.id.tv_commentcount)
        TextView tv_commentcount;
        @BindView(R.id.ll_zan)
        LinearLayout ll_zan;
        @BindView(R.id.ll_from)
        LinearLayout ll_from;
        @BindView(R.id.iv_zan)
        ImageView iv_zan;
        @BindView(R.id.tv_zan)
        TextView tv_zan;
        @BindView(R.id.ll_shoucang)
        LinearLayout ll_shoucang;
        @BindView(R.id.iv_shoucang)
        ImageView iv_shoucang;
        @BindView(R.id.tv_shoucang)
        TextView tv_shoucang;
        @BindView(R.id.ll_toupiao)
        LinearLayout ll_toupiao;

        @BindView(R.id.ll_all)
        LinearLayout ll_all;
        @BindView(R.id.ll_postcount)
        LinearLayout ll_postcount;
        @BindView(R.id.rl_user)
        RelativeLayout rl_user;
        @BindView(R.id.rl_bottom)
        LinearLayout rl_bottom;
        @BindView(R.id.list_no_data_lay)
        RelativeLayout list_no_data_lay;
        @BindView(R.id.list_no_data_imv)
        ImageView list_no_data_imv;
        @BindView(R.id.list_no_data_tv)
        TextView list_no_data_tv;
        @BindView(R.id.tv_postcount)
        TextView tv_postcount;
        @BindView(R.id.tv_add)
        ImageView tv_add;
        @BindView(R.id.iv_verticalline1)
        ImageView iv_verticalline1;
        @BindView(R.id.iv_verticalline2)
        ImageView iv_verticalline2;
        @BindView(R.id.iv_dirver)
        ImageView iv_dirver;
        @BindView(R.id.timecenter_nodata)
        View timecenter_nodata;
        @BindView(R.id.rl_timecenter_nodata)
        RelativeLayout rl_timecenter_nodata;
        @BindView(R.id.ll_huifu)
        LinearLayout ll_huifu;
        @BindView(R.id.ll_huifuwai)
        LinearLayout ll_huifuwai;
        @BindView(R.id.ll_huifumore)
        LinearLayout ll_huifumore;

        /**
         * Binding happens once per inflated row. The returned Unbinder is not kept, so the fields
         * stay set for the holder's whole life.
         */
        public ViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Layout for the timecenter and personal lists: a date column replaces the author header, the
     * from-block text goes into tv_see, and reply previews are hidden. The post's owner, or a
     * forum manager, gets edit and delete in a taller bottom bar; everyone else gets a shorter bar
     * with separators.
     */
    private void bindSimpleItem(ViewHolder holder, int position, CommunityPost post) {
        // Assumes ll_all sits inside a FrameLayout, since the layout params are cast to that type.
        // The 15dp side margins inset the card.
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) holder.ll_all.getLayoutParams();
        flp.leftMargin = BaseActivity.dp2px(context, 15);
        flp.rightMargin = BaseActivity.dp2px(context, 15);
        holder.ll_all.setLayoutParams(flp);
        holder.rl_time.setVisibility(View.VISIBLE);
        holder.rl_user.setVisibility(View.GONE);
        holder.tv_from.setVisibility(View.GONE);
        holder.rl_bottom.setVisibility(View.VISIBLE);
        holder.tv_postfrom.setVisibility(View.GONE);
        holder.ll_huifuwai.setVisibility(View.GONE);
        // createTime is read by fixed positions: characters 5-6 are the month and 8-9 the day, so
        // a value shaped yyyy-MM-dd... shows dd and then MM followed by 月. Any non-empty value
        // shorter than 10 characters throws.
        if (!StringUtils.isEmpty(post.getCreateTime())) {
            BaseActivity.setTextSafe(holder.tv_ri, post.getCreateTime().substring(8, 10));
            BaseActivity.setTextSafe(holder.tv_month, post.getCreateTime().substring(5, 7) + "月");
        } else {
            BaseActivity.setTextSafe(holder.tv_ri, "");
            BaseActivity.setTextSafe(holder.tv_month, "");
        }
        BaseActivity.setTextSafe(holder.tv_see, post.getBlockFrom());
        // Ownership compares the post's user id with the id preference, which is 0 when absent. A
        // forum manager passes this check either way.
        if (post.getUserId() != MyApplication.prefs.getInt("id", 0) && !MyApplication.prefs.getBoolean("isForumManager", false)) {

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rl_bottom.getLayoutParams();
            // Both branches size the bottom bar to the screen width less 30dp. Only the height
            // differs: 32dp without actions, 44dp with them.
            params.width = MyApplication.getScreenWidth() - BaseActivity.dp2px(context, 30);
            params.height = BaseActivity.dp2px(context, 32);
            holder.rl_bottom.setLayoutParams(params);
            holder.tv_delete.setVisibility(View.GONE);
            holder.tv_compile.setVisibility(View.GONE);
            holder.bottom_line.setVisibility(View.VISIBLE);
            holder.iv_verticalline1.setVisibility(View.VISIBLE);
            holder.iv_verticalline2.setVisibility(View.VISIBLE);
        } else {

            holder.tv_delete.setVisibility(View.VISIBLE);
            holder.tv_compile.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.rl_bottom.getLayoutParams();
            params.width = MyApplication.getScreenWidth() - BaseActivity.dp2px(context, 30);
            params.height = BaseActivity.dp2px(context, 44);
            holder.rl_bottom.setLayoutParams(params);
            holder.bottom_line.setVisibility(View.GONE);
            holder.iv_verticalline1.setVisibility(View.GONE);
            holder.iv_verticalline2.setVisibility(View.GONE);
            // Edit logs an analytics event only for timecenter and list. It then opens
            // PublishPostActivity with the post and a type extra of vote or question; any other
            // post type is sent as post.
            holder.tv_compile.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if ("timecenter".equals(listType)) {
                        AnalyticsHelper.sendEventAsync("communityTimeCenterVCItemEditClickEv", "社区中的时光中心界面点击列表项中的编辑");

                    } else if ("list".equals(listType)) {
                        AnalyticsHelper.sendEventAsync("currentCircleVCItemEditClickEv", "当前圈子点击列表项中的“编辑”");
                    }
                    Intent intent = new Intent(context, PublishPostActivity.class);
                    if ("vote".equals(post.getType())) {
                        intent.putExtra("type", "vote");
                    } else if ("question".equals(post.getType())) {
                        intent.putExtra("type", "question");
                    } else {
                        intent.putExtra("type", "post");
                    }
                    intent.putExtra("post", post);
                    context.startActivity(intent);
                }
            });
            // Delete is handed to the handler as message 10003 with the post. The adapter does not
            // remove the row itself.
            holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (MyApplication.prefs.getBoolean("isLogin", false)) {
                        Message msg = handler.obtainMessage(10003);
                        msg.obj = post;
                        msg.sendToTarget();
                    } else {
                        UiUtils.openActivity((Activity) context, LoginActivity.class);
                    }
                }

            });
        }
        // Counters and the like button are bound last, once the layout choice is made.
        bindCounters(holder, post, position);
    }

    /**
     * Full layout for tuijian, list, detaillist and questionlist: an author header with avatar,
     * nickname and badge, an optional from-block link, manager delete, the counters, and in
     * questionlist a preview of the replies.
     */
    private void bindItemDetails(ViewHolder holder, final CommunityPost post, Integer position, final String listType) {
        // In detaillist, the first row shows the top marker. The last row shows a view-all link
        // when the total exceeds the number loaded; for example, 10 posts loaded out of 25 gives
        // "查看全部25条帖子" on row 9, and the link opens the author's page using that post's user id.
        if ("detaillist".equals(listType)) {
            if (position == 0) {
                holder.iv_top.setVisibility(View.VISIBLE);
                holder.ll_postcount.setVisibility(View.GONE);
            } else if (position == posts.size() - 1 && getTotalPostCount() > posts.size()) {
                holder.iv_top.setVisibility(View.GONE);
                holder.ll_postcount.setVisibility(View.VISIBLE);
                holder.tv_postcount.setText("查看全部" + getTotalPostCount() + "条帖子");
                holder.ll_postcount.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        Intent intent = new Intent(context, CommunityPersonalActivity.class);
                        intent.putExtra("id", post.getUserId());
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.iv_top.setVisibility(View.GONE);
                holder.ll_postcount.setVisibility(View.GONE);
            }

        } else {
            holder.iv_top.setVisibility(View.GONE);
        }
        holder.rl_time.setVisibility(View.GONE);
        holder.rl_user.setVisibility(View.VISIBLE);

        holder.rl_bottom.setVisibility(View.VISIBLE);
        // Only list and questionlist offer deletion, and only to forum managers. None of these
        // types shows the edit action.
        if ("list".equals(listType)||"questionlist".equals(listType)) {
            if (post != null && MyApplication.prefs.getBoolean("isForumManager", false)) {
                holder.tv_delete.setVisibility(View.VISIBLE);
                holder.tv_compile.setVisibility(View.GONE);
                holder.iv_verticalline1.setVisibility(View.GONE);
                holder.iv_verticalline2.setVisibility(View.GONE);
                holder.tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (MyApplication.prefs.getBoolean("isLogin", false)) {
                            Message msg = handler.obtainMessage(10003);
                            msg.obj = post;
                            msg.sendToTarget();
                        } else {
                            UiUtils.openActivity((Activity) context, LoginActivity.class);
                        }
                    }

                });
            } else {
                holder.tv_delete.setVisibility(View.GONE);
                holder.tv_compile.setVisibility(View.GONE);
                holder.iv_verticalline1.setVisibility(View.VISIBLE);
                holder.iv_verticalline2.setVisibility(View.VISIBLE);

            }
        } else {
            holder.tv_delete.setVisibility(View.GONE);
            holder.tv_compile.setVisibility(View.GONE);
        }

        // The from-block label and link show only for types other than list, questionlist and
        // detaillist, which among the routed types means tuijian. Tapping the link launches the
        // post list for that block id.
        if ("list".equals(listType)||"questionlist".equals(listType)||"detaillist".equals(listType)) {
            holder.ll_from.setVisibility(View.GONE);
            holder.tv_from.setVisibility(View.GONE);
            holder.tv_postfrom.setVisibility(View.GONE);
        } else {
            holder.tv_from.setVisibility(View.VISIBLE);
            holder.tv_postfrom.setVisibility(View.VISIBLE);
            BaseActivity.setTextSafe(holder.tv_from, "来自");
            BaseActivity.setTextSafe(holder.tv_postfrom, post.getBlockFrom());
            holder.tv_postfrom.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    CommunityPostListActivity.launch(post.getBlockId());
                }
            });
        }

        // The avatar is requested at 40dp square.
        BaseActivity.loadResizedImage(holder.sdv_header, post.getUserImage(), BaseActivity.dp2px(context, 40), BaseActivity.dp2px(context, 40));
        holder.sdv_header.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if ("questionlist".equals(listType) && post.getAnonymity()) {
                    // anonymous questions do not open the author's page
                } else {
                    // Other taps log an analytics event for list and tuijian, then open
                    // CommunityPersonalActivity with the author's user id.
                    if ("list".equals(listType)) {
                        AnalyticsHelper.sendEventAsync("yueSaoTalkVCHeaderClickEv", "月嫂说点击每项的用户头像");
                    } else if ("tuijian".equals(listType)) {
                        AnalyticsHelper.sendEventAsync("communityCircleVCJXTJHeaderClickEv", "社区圈子点击精选推荐中每项的用户头像");
                    }
                    Intent intent = new Intent(context, CommunityPersonalActivity.class);
                    intent.putExtra("id", post.getUserId());
                    context.startActivity(intent);
                }

            }
        });

        // tv_status and tv_time both show the same showTime value.
        BaseActivity.setTextSafe(holder.tv_status, post.getShowTime());

        BaseActivity.setTextSafe(holder.tv_name, post.getUserNickname());

        // Badge choice: without nurse jobs, the role icon for userLevel shows, or nothing when
        // userLevel is null. With nurse jobs, the first comma-separated job title is looked up by
        // name in MyApplication.imageSizes.
        if (StringUtils.isEmpty(post.getNurseJobs())) {
            holder.iv_img.setVisibility(View.GONE);
            if (post.getUserLevel() != null) {
                holder.iv_grade.setVisibility(View.VISIBLE);
                holder.iv_grade.setImageResource(ImageUtils.getRoleIcon(post.getUserLevel()));
            } else {
                holder.iv_grade.setVisibility(View.GONE);
            }
        } else {
            holder.iv_grade.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(post.getNurseJobTitles())) {
                String str = "";
                if (post.getNurseJobTitles().contains(",")) {
                    str = post.getNurseJobTitles().substring(0, post.getNurseJobTitles().indexOf(","));
                } else {
                    str = post.getNurseJobTitles();
                }
                String image = "";
                Double badgeWidth = 0.0;
                Double badgeHeight = 0.0;
                // There is no break, so the last entry with a matching name wins. With no match,
                // image stays empty and the badge is hidden.
                for (int i = 0; i < MyApplication.imageSizes.size(); i++) {
                    ImageWidthHeight ww = MyApplication.imageSizes.get(i);
                    if (ww.getName().equals(str)) {
                        image = MyApplication.imageSizes.get(i).getImage();
                        badgeWidth = MyApplication.imageSizes.get(i).getWidth();
                        badgeHeight = MyApplication.imageSizes.get(i).getHeight();
                    }
                }
                if (!StringUtils.isEmpty(image)) {
                    holder.iv_img.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.iv_img.getLayoutParams();
                    params.height = BaseActivity.dp2px(context, 15);
                    // The badge keeps its aspect ratio at 15dp tall. For example, if 15dp is 45px
                    // and the entry is 60 wide by 20 high, the width is 45*60/20 = 135px.
                    params.width = (int) (BaseActivity.dp2px(context, 15) * badgeWidth / badgeHeight);
                    holder.iv_img.setLayoutParams(params);
                    BaseActivity.loadResizedImage(holder.iv_img, image, (int) (BaseActivity.dp2px(context, 15) * badgeWidth / badgeHeight), BaseActivity.dp2px(context, 15));
                } else {
                    holder.iv_img.setVisibility(View.GONE);
                }
            } else {
                holder.iv_img.setVisibility(View.GONE);
            }
        }

        BaseActivity.setTextSafe(holder.tv_time, post.getShowTime());

        bindCounters(holder, post, position);
        // Reply previews appear only in questionlist, and only when the first reply is non-null.
        // The container is emptied first because the row may be recycled.
        if ("questionlist".equals(listType) && post.getQuestion1ReplyDtos() !=null && post.getQuestion1ReplyDtos().size()>0&&post.getQuestion1ReplyDtos().get(0)!=null){
            holder.ll_huifuwai.setVisibility(View.VISIBLE);
            final List<CommunityRepliesOutside> list = post.getQuestion1ReplyDtos();
            holder.ll_huifu.removeAllViews();
            for (int i =0;i<list.size();i++){
                final CommunityRepliesOutside reply = list.get(i);
                final View view = inflater.inflate(R.layout.item_communityreply, null);
                SimpleDraweeView iv_itemheading = (SimpleDraweeView) view.findViewById(R.id.iv_itemheading);
                SimpleDraweeView iv_img = (SimpleDraweeView) view.findViewById(R.id.iv_itemimg);
                TextView tv_itemname = (TextView) view.findViewById(R.id.tv_itemname);
                ImageView iv_grade = (ImageView) view.findViewById(R.id.iv_itemgrade);
                TextView tv_itemtime = (TextView) view.findViewById(R.id.tv_itemtime);
                TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
                View iv_line = view.findViewById(R.id.iv_line);
                MyGridView show_layout = (MyGridView) view.findViewById(R.id.show_layout);
                tv_itemtime.setVisibility(View.GONE);
                // Each preview hides its time and caps its content at 3 lines, and the separator
                // is hidden under the last reply.
                tv_content.setMaxLines(3);
                if (i == list.size()-1){
                    iv_line.setVisibility(View.GONE);
                }else {
                    iv_line.setVisibility(View.VISIBLE);
                }


                if (!StringUtils.isEmpty(reply.getUserImage())){
                    BaseActivity.loadResizedImage(iv_itemheading, reply.getUserImage(),BaseActivity.dp2px(context, 40),BaseActivity.dp2px(context, 40));
                }else {
                    // Replies without an avatar URL fall back to the bundled photo drawable.
                    iv_itemheading.setImageResource(R.drawable.photo);
                }

                // Same badge rule as for the post author, applied to the reply's own fields and
                // the same imageSizes table.
                if (StringUtils.isEmpty(reply.getNurseJobs())){
                    iv_img.setVisibility(View.GONE);
                    if (reply.getUserLevel()!=null){
                        iv_grade.setVisibility(View.VISIBLE);
                        iv_grade.setImageResource(ImageUtils.getRoleIcon(reply.getUserLevel()));
                    }else {
                        iv_grade.setVisibility(View.GONE);
                    }
                }else {
                    iv_grade.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(reply.getNurseJobTitles())) {
                        String str = "";
                        if (reply.getNurseJobTitles().contains(",")) {
                            str = reply.getNurseJobTitles().substring(0, reply.getNurseJobTitles().indexOf(","));
                        } else {
                            str = reply.getNurseJobTitles();
                        }
                        String image = "";
                        Double width = 0.0;
                        Double height = 0.0;
                        for (int j = 0; j < MyApplication.imageSizes.size(); j++) {
                            ImageWidthHeight ww = MyApplication.imageSizes.get(j);
                            if (ww.getName().equals(str)) {
                                image = MyApplication.imageSizes.get(j).getImage();
                                width = MyApplication.imageSizes.get(j).getWidth();
                                height = MyApplication.imageSizes.get(j).getHeight();
                            }
                        }
                        if (!StringUtils.isEmpty(image)) {
                            iv_img.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv_img.getLayoutParams();
                            params.height = BaseActivity.dp2px(context, 15);
                            params.width = (int) (BaseActivity.dp2px(context, 15) * width / height);
                            iv_img.setLayoutParams(params);
                            BaseActivity.loadResizedImage(iv_img, image, (int) (BaseActivity.dp2px(context, 15) * width / height), BaseActivity.dp2px(context, 15));
                        } else {
                            iv_img.setVisibility(View.GONE);
                        }
                    } else {
                        iv_img.setVisibility(View.GONE);
                    }
                }
                BaseActivity.setTextSafe(tv_itemname,reply.getUserNickname());
                if (StringUtils.isEmpty(reply.getMsg())){
                    tv_content.setVisibility(View.GONE);
                }else {
                    tv_content.setVisibility(View.VISIBLE);
                    BaseActivity.setTextSafe(tv_content, reply.getMsg());
                }

                // 图片处理
                ArrayList<String> imgs = (ArrayList<String>) reply.getImagesArrays();

                if (imgs == null || imgs.isEmpty()) {
                    show_layout.setVisibility(View.GONE);
                } else {
                    show_layout.setVisibility(View.VISIBLE);
                    int imageSize;
                    // Reply grids are the screen width less 100dp, with cells a third of that. One
                    // image uses a single column; more use three columns, and the height grows
                    // with the rows: 2-3 images one row, 4-6 two, 7 or more three. For example, a
                    // width of 780 gives heights of 260, 520 and 780px.
                    int imgsize = screenWidth - BaseActivity.dp2px(context, 100);
                    if (imgs.size() == 1) {
                        show_layout.setNumColumns(1);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) show_layout
                                .getLayoutParams();
                        params.width = BaseActivity.dp2px(context, 20) + imgsize;
                        params.height = imgsize / 3;
                        imageSize = imgsize / 3;
                        show_layout.setLayoutParams(params);
                    } else {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) show_layout
                                .getLayoutParams();
                        params.width = BaseActivity.dp2px(context, 20) + imgsize;
                        imageSize = imgsize / 3;
                        if (imgs.size() > 1 && imgs.size() <= 3) {
                            params.height = imgsize / 3;
                        } else if (imgs.size() > 3 && imgs.size() <= 6) {
                            params.height = imgsize / 3 * 2;
                        } else {
                            params.height = imgsize;
                        }
                        show_layout.setLayoutParams(params);
                        show_layout.setNumColumns(3);
                    }

                    // Created in detail mode, with the cell size worked out above.
                    ShowImageAdapter gAdapter = new ShowImageAdapter(context, imageSize,"detail", imgs.size());
                    gAdapter.setImages(imgs);
                    Log.d("Debug", "图片度晒单：" + imgs.size());
                    show_layout.setAdapter(gAdapter);
                    gAdapter.notifyDataSetChanged();
                }

                holder.ll_huifu.addView(view);
            }
            // The more-replies row shows once there are three or more replies.
            if (list !=null&&list.size()>=3){
                holder.ll_huifumore.setVisibility(View.VISIBLE);
            }else {
                holder.ll_huifumore.setVisibility(View.GONE);
            }
        }else {
            holder.ll_huifuwai.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the reply, like and scanner counts as text, then either arms the like button or shows
     * it in its liked, disabled state.
     */
    private void bindCounters(ViewHolder holder, final CommunityPost post, Integer position) {
        BaseActivity.setTextSafe(holder.tv_commentcount, post.getReplyCountAmount() + "");
        BaseActivity.setTextSafe(holder.tv_zan, post.getUpAmount() + "");
        BaseActivity.setTextSafe(holder.tv_shoucang, post.getScannerAmount() + "");

        // An empty upDownAction means the user has not voted, so the like button is armed. Any
        // other value shows the liked state and leaves it unclickable.
        if (StringUtils.isEmpty(post.getUpDownAction())) {
            holder.ll_zan.setClickable(true);
            holder.tv_zan.setTextColor(Color.parseColor("#999999"));
            holder.iv_zan.setImageResource(R.drawable.post_zan_no);

            final TextView finalTv_zan = holder.tv_zan;
            final LinearLayout finalLl_zan = holder.ll_zan;
            final ImageView finalIv_zan = holder.iv_zan;
            // The like count as of bind time, or 0 when upAmount is null. The click adds one to
            // this value.
            final int zanNumber = post.getUpAmount() != null ? post.getUpAmount() : 0;
            holder.ll_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // A logged-in tap updates the row at once: filled icon with the add animation,
                    // the count plus one (7 becomes 8), the liked text color, and the button
                    // disabled so it cannot be liked twice. A logged-out tap opens the login
                    // screen and changes nothing.
                    if (MyApplication.prefs.getBoolean("isLogin", false)) {
                        finalIv_zan.setImageResource(R.drawable.post_zan_yes);
                        playAddAnimation(finalIv_zan);
                        if (!StringUtils.isEmpty(zanNumber + "")) {
                            finalTv_zan.setText((Integer.parseInt(zanNumber + "") + 1) + "");
                        } else {
                            finalTv_zan.setText("1");
                        }
                        finalTv_zan.setTextColor(Color.parseColor("#FC7B99"));
                        finalLl_zan.setClickable(false);
                        // Storing the new count and "up" on the post keeps the liked state when
                        // the row is rebound, because the next bind sees a non-empty upDownAction.
                        // The post is then written back at its position and sent as message 10001.
                        post.setUpAmount(zanNumber + 1);
                        post.setUpDownAction("up");
                        posts.set(position, post);
                        Message message = handler.obtainMessage(10001);
                        message.obj = post;
                        message.sendToTarget();

                    } else {
                        UiUtils.openActivity((Activity) context, LoginActivity.class);
                    }

                }
            });
        } else {
            // Clearing the listener matters on recycled rows, which may still carry an armed
            // listener from an earlier unliked post.
            holder.ll_zan.setOnClickListener(null);
            holder.ll_zan.setClickable(false);
            holder.tv_zan.setTextColor(Color.parseColor("#FC7B99"));
            holder.iv_zan.setImageResource(R.drawable.post_zan_yes);
        }
    }

    /**
     * Loads the post_add_or_delete animation on each call and starts it on the given view.
     */
    public void playAddAnimation(ImageView imageView) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.post_add_or_delete);
        imageView.startAnimation(animation);
    }

}
