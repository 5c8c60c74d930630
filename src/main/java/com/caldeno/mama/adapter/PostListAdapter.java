/*
 * Supplies a list view with community posts, one item_post row per post, and reuses rows through a
 * view holder kept in each row's tag. getView fills in the header, title, description, image grid,
 * vote options and footer. The title is built on MyApplication.executor and posted back to the UI
 * thread, so the context must be an Activity. Clicks are turned into Messages with what codes
 * 10006, 10015 and 10001 and sent to the Handler given at construction. The like button also
 * changes the post and writes it back into its slot in the list.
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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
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
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.ImageLengthBean;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.widget.MyGridView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class PostListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backing list; it starts empty so the count works before setPosts is called, and afterwards
     * it is the caller's own list object, whose elements bindFooter replaces with set.
     */
    private List<CommunityPost> posts;
    private LayoutInflater inflater;
    /**
     * Receives every click message built in this adapter; the adapter itself never handles them.
     */
    private Handler handler;

    public PostListAdapter(Context context, Handler handler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
        posts = new ArrayList<>();
    }

    /**
     * Stores the reference rather than a copy and triggers a full redraw; passing null would make
     * getCount throw.
     */
    public void setPosts(List<CommunityPost> posts) {
        this.posts = posts;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return posts.size();
    }

    @Override
    public Object getItem(int i) {
        return posts.get(i);
    }

    /**
     * The position doubles as the id, so an id names a slot, not a particular post, across
     * setPosts calls.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means no reused row is available, so inflate one and keep its holder
        // in the tag; otherwise reuse the holder, which means every branch below must reset each
        // view that an earlier post may have changed.
        if (view == null) {
            view = inflater.inflate(R.layout.item_post, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final CommunityPost post = posts.get(i);
        // The avatar is requested at 40dp square, converted to pixels for the image loader.
        BaseActivity.loadResizedImage(holder.sdvHeader, post.getUserImage(), BaseActivity.dp2px(context, 40), BaseActivity.dp2px
                (context, 40));
        // The listener is replaced on every bind, so a reused row opens the profile of the current
        // post's user, passed as the "id" extra.
        holder.sdvHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(context, CommunityPersonalActivity.class);
                intent.putExtra("id", post.getUserId());
                context.startActivity(intent);
            }
        });

        BaseActivity.setTextSafe(holder.tvStatus, post.getShowTime());
        BaseActivity.setTextSafe(holder.tvName, post.getUserNickname());
        // The role icon from the user level is shown only when nurse jobs is empty; otherwise the
        // role icon is hidden and the job-title image alone decides ivImg.
        if (StringUtils.isEmpty(post.getNurseJobs())) {//不是护士
            holder.ivImg.setVisibility(View.GONE);

            if (post.getUserLevel() != null) {
                holder.ivGrade.setVisibility(View.VISIBLE);
                holder.ivGrade.setImageResource(ImageUtils.getRoleIcon(post.getUserLevel()));
            } else {
                holder.ivGrade.setVisibility(View.GONE);
            }

        } else {
            holder.ivGrade.setVisibility(View.GONE);

            if (StringUtils.isEmpty(post.getNurseJobTitles())) {
                holder.ivImg.setVisibility(View.GONE);
            } else {
                //有职务显示图片
                String nurseJob = post.getNurseJobTitles();
                // Only the first comma-separated title is matched, so "A,B" looks up "A".
                if (nurseJob.contains(",")) {
                    nurseJob = nurseJob.substring(0, nurseJob.indexOf(","));
                }
                String image = "";
                Double imgwidth = 0.0;
                Double imgheight = 0.0;
                // The scan runs over the whole list without stopping, so if several entries share
                // the name, the last one's image and size win; no match leaves image empty and
                // hides ivImg.
                for (int j = 0; j < MyApplication.imageSizes.size(); j++) {
                    ImageWidthHeight bean = MyApplication.imageSizes.get(j);
                    if (bean.getName().equals(nurseJob)) {
                        image = bean.getImage();
                        imgwidth = bean.getWidth();
                        imgheight = bean.getHeight();
                    }
                }
                if (!StringUtils.isEmpty(image)) {
                    holder.ivImg.setVisibility(View.VISIBLE);
                    //设置图标宽高属性
                    LinearLayout.LayoutParams ivImageLayoutParams = (LinearLayout.LayoutParams) holder.ivImg.getLayoutParams();
                    // Height is fixed at 15dp and width keeps the entry's aspect ratio: with
                    // dp2px(15) = 30 px and a 60×20 entry, width is (int)(30 × 60 / 20) = 90 px,
                    // and the loader is asked for the same size.
                    ivImageLayoutParams.height = BaseActivity.dp2px(context, 15);
                    ivImageLayoutParams.width = (int)(BaseActivity.dp2px(context, 15) * imgwidth / imgheight);
                    holder.ivImg.setLayoutParams(ivImageLayoutParams);
                    BaseActivity.loadResizedImage(holder.ivImg, image,(int)(BaseActivity.dp2px(context, 15) * imgwidth/ imgheight)  , BaseActivity.dp2px(context, 15));
                } else {
                    holder.ivImg.setVisibility(View.GONE);
                }
            }
        }
        //对标签进行拼接优化
        final ViewHolder viewHolder = holder;
        // Building the title loads label drawables, so it runs off the UI thread on the shared
        // executor, and only the final setText is posted back.
        Runnable titleTask = new Runnable() {
            @Override
            public void run() {
                final List<ImageLengthBean> list = post.getTypeLableObjs();
                String meetType = "";
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // Each leading label reserves 2 × length "1" characters plus a space, and the
                    // image spans below cover these runs; lengths 2 and 3 give "1111 111111 " (12
                    // chars) before the title. Each length must be at most half this string's
                    // size, or substring throws.
                    final String STR = "11111111111111111111111111111111111111111111111111111111111";
                    for (int i = 0; i < list.size(); i++) {
                        meetType = meetType + STR.substring(0, list.get(i).getLength() * 2) + " ";
                    }
                }
                String title = meetType + post.getTitle();

                // A suffix label appends its run directly after the title text, with no separating
                // space.
                if(post.getSuffixLableObj() !=null){
                    final String STR = "11111111111111111111111111111111111111111111111111111111111";
                    title = title + STR.substring(0, post.getSuffixLableObj().getLength() * 2);
                }
                final SpannableString ss = new SpannableString(title);

                if (list != null && list.size() > 0 && list.get(0) != null) {
                    {
                        // begin walks the same layout as the string built above: for lengths 2
                        // then 3 the spans cover [0,4) and [5,11), stepping over each trailing
                        // space.
                        int begin = 0;
                        for (int j = 0; j < list.size(); j++) {
                            Drawable marketIcon = ImageUtils.loadScaledDrawable(list.get(j).getImage(), list.get(j).getLength(), 1);
                            // A label whose drawable does not load gets no span, so its run of "1"
                            // characters stays visible as text.
                            if (marketIcon != null) {
                                // The icon is 15dp tall and 15dp wide per unit of length, so a
                                // length-2 label is 30dp by 15dp.
                                marketIcon.setBounds(0, 0, BaseActivity.dp2px(context, 15 * (list.get(j).getLength())), BaseActivity.dp2px(context, 15));
                                ImageSpan span = new ImageSpan(marketIcon, ImageSpan.ALIGN_BASELINE);
                                ss.setSpan(span, begin, begin + 2 * (list.get(j).getLength()), Spanned
                                        .SPAN_INCLUSIVE_EXCLUSIVE);
                                begin = begin + 2 * (list.get(j).getLength()) + 1;
                            }
                        }
                    }
                }


                if(post.getSuffixLableObj()!=null){
                    Drawable marketIcon = ImageUtils.loadScaledDrawable(post.getSuffixLableObj().getImage(), post.getSuffixLableObj().getLength(), 1);

                    if (marketIcon != null) {
                        // The suffix icon is a little smaller, at 14dp per unit of length by 14dp
                        // tall.
                        marketIcon.setBounds(0, 0, BaseActivity.dp2px(context, 14 * (post.getSuffixLableObj().getLength())), BaseActivity.dp2px(context, 14));
                        ImageSpan span = new ImageSpan(marketIcon, ImageSpan.ALIGN_BASELINE);

                        final String STR = "11111111111111111111111111111111111111111111111111111111111";
                        // The last occurrence is the appended run, because the title ends with
                        // exactly that run.
                        int begin = title.lastIndexOf(STR.substring(0, 2*( post.getSuffixLableObj().getLength())));

                        ss.setSpan(span, begin, begin + 2*(post.getSuffixLableObj().getLength()), Spanned
                                .SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }


                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // setText must happen on the UI thread, which is why context is cast to
                        // Activity for runOnUiThread.
                        viewHolder.tvTitle.setText(ss);
                    }
                });
            }
        };
        MyApplication.executor.execute(titleTask);
        if (StringUtils.isEmpty(post.getContent())) {
            holder.tvDesr.setVisibility(View.GONE);
        } else {
            holder.tvDesr.setVisibility(View.VISIBLE);
            // 给评论文本视图设置监听事件
            holder.tvDesr.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                // 当组件绘制完的时候会回调
                @Override
                public void onGlobalLayout() {
                    // 先移除监听器
                    viewHolder.tvDesr.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // Runs once after layout. Text longer than three lines is cut at the end of
                    // the third line less three characters, and "......" is appended; a third line
                    // ending at index 120 keeps characters 0 to 116.
                    int lineCount = viewHolder.tvDesr.getLineCount();
                    if (lineCount > 3) {
                        // 第三行的尾坐标
                        int indexEnd = viewHolder.tvDesr.getLayout().getLineEnd(2);
                        // 取子串
                        CharSequence subText = viewHolder.tvDesr.getText().subSequence(0, indexEnd - 3);
                        subText = subText + "......";
                        viewHolder.tvDesr.setText(subText);
                    }
                }
            });
            // The listener is registered before the text is set, so the layout pass for the new
            // text is the one it measures; links are then made clickable.
            BaseActivity.setTextSafe(holder.tvDesr, post.getContent());
            ImageUtils.linkifyUrls(context, holder.tvDesr);
        }
        //大图片

        int imageWidth = BaseActivity.dp2px(context, 50);

        // Grid geometry: the width available to images is the screen width less 50dp, and each
        // cell is a third of that. A 1080 px screen with dp2px(50) = 150 px gives 930 px, so the
        // grid is 310 px tall and 930 + dp2px(20) wide.
        int availableWidth = MyApplication.getScreenWidth() - imageWidth;


        // The cast requires getImagesArrays to return an ArrayList or null; any other List type
        // throws ClassCastException.
        ArrayList<String> imagesArrays = (ArrayList<String>) post.getImagesArrays();
        if (imagesArrays == null || imagesArrays.isEmpty()) {
            holder.showLayout.setVisibility(View.GONE);
        } else {
            holder.showLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.showLayout.getLayoutParams();
            layoutParams.width = BaseActivity.dp2px(context, 20) + availableWidth;
            layoutParams.height = availableWidth / 3;
            holder.showLayout.setLayoutParams(layoutParams);
            // A new ShowImageAdapter is built on every bind with the cell size, the "list" mode
            // string and the image count.
            ShowImageAdapter showImageAdapter = new ShowImageAdapter(context, availableWidth / 3, "list", imagesArrays
                    .size());
            showImageAdapter.setImages(imagesArrays);
            holder.showLayout.setAdapter(showImageAdapter);
            showImageAdapter.notifyDataSetChanged();
        }

        if ("vote".equals(post.getType())) {
            holder.llToupiao.setVisibility(View.VISIBLE);
            List<CommunityVoteProject> voteProjects = post.getVoteProject();
            // Option rows are rebuilt from scratch on each bind, since a reused row may still hold
            // another post's options.
            holder.llToupiao.removeAllViews();
            if (voteProjects != null && voteProjects.size() > 0 && voteProjects.get(0) != null) {
                for (int k = 0; k < voteProjects.size(); k++) {
                    final CommunityVoteProject voteProject = voteProjects.get(k);
                    View progress = inflater.inflate(R.layout.item_communitypostvotelist, null);
                    ProgressBar proDeep = (ProgressBar) progress.findViewById(R.id.pro_deep);
                    TextView tvProgress = (TextView) progress.findViewById(R.id.tv_progress);
                    TextView tvProgressnumber = (TextView) progress.findViewById(R.id.tv_progressnumber);
                    tvProgress.setText(voteProject.getName());
                    //未投票
                    if (StringUtils.isEmpty(post.getChooseProjectId() + "")) {
                        tvProgress.setBackgroundColor(ContextCompat.getColor(context, R.color.event_message_play_btn));
                        final int j = k;
                        tvProgress.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                                    // Message 10015 carries the post in obj, the row position in
                                    // arg1 and the tapped option's index in arg2; users without
                                    // the isLogin flag are sent to LoginActivity instead.
                                    Message msg = handler.obtainMessage(10015);
                                    msg.obj = post;
                                    msg.arg1 = i;
                                    msg.arg2 = j;
                                    msg.sendToTarget();
                                } else {
                                    UiUtils.openActivity((Activity) context, LoginActivity.class);
                                }
                            }
                        });
                    } else {
                        tvProgress.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
                        int percentum = voteProject.getPercentum();
                        if (post.getChooseProjectId() != null) {
                            // The option the user chose is drawn as the bar's secondary progress
                            // and every other option as primary progress; with no chosen id, all
                            // use primary progress.
                            if (post.getChooseProjectId().intValue() == voteProject.getId().intValue()) {
                                proDeep.setSecondaryProgress(percentum);
                            } else {
                                proDeep.setProgress(percentum);
                            }
                        }else {
                            proDeep.setProgress(percentum);
                        }

                        tvProgressnumber.setText(percentum + "%");
                    }
                    holder.llToupiao.addView(progress);
                }
            }
        } else {
            holder.llToupiao.setVisibility(View.GONE);
        }

        // Description taps and whole-row taps send the same message 10006: post id in arg1, post
        // type in obj, row position in arg2.
        holder.tvDesr.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Message message = handler.obtainMessage(10006);
                message.arg1 = post.getId();
                message.obj = post.getType();
                message.arg2 = i;
                Log.d("Debug", "点击的位置：" + i);
                message.sendToTarget();
            }
        });

        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Message msg = handler.obtainMessage(10006);
                msg.arg1 = post.getId();
                msg.obj = post.getType();
                msg.arg2 = i;
                msg.sendToTarget();
            }
        });

        // Footer counts and the like state are bound last, from the same post.
        bindFooter(holder, post, i);

        return view;
    }

    /**
     * Fills in the reply, like and view counts and sets up the like control. A non-empty
     * upDownAction means the post is already liked: pink count, filled icon, and the listener
     * removed with clicks disabled. Otherwise the grey state gets a listener that acts only for
     * logged-in users.
     */
    private void bindFooter(final ViewHolder holder, final CommunityPost post, final Integer position) {
        BaseActivity.setTextSafe(holder.tvCommentcount, post.getReplyCountAmount() + "");
        BaseActivity.setTextSafe(holder.tvZan, post.getUpAmount() + "");
        BaseActivity.setTextSafe(holder.tvShoucang, post.getScannerAmount() + "");

        if (!StringUtils.isEmpty(post.getUpDownAction())) {
            holder.tvZan.setTextColor(Color.parseColor("#FC7B99"));
            holder.ivZan.setImageResource(R.drawable.post_zan_yes);
            holder.llZan.setOnClickListener(null);
            holder.llZan.setClickable(false);
        } else {
            holder.llZan.setClickable(true);
            holder.tvZan.setTextColor(Color.parseColor("#999999"));
            holder.ivZan.setImageResource(R.drawable.post_zan_no);
            final TextView zan = holder.tvZan;
            final LinearLayout llZan = holder.llZan;
            final ImageView ivZan = holder.ivZan;
            // A null like count is treated as 0, so a first like on such a post shows and stores
            // 1.
            final int zanNumber = (post.getUpAmount() != null) ? post.getUpAmount() : 0;
            holder.llZan.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (MyApplication.prefs.getBoolean("isLogin", false)) {
                        // The row is updated right away in place: filled icon, animation, count
                        // plus one, and further taps disabled.
                        ivZan.setImageResource(R.drawable.post_zan_yes);

                        //加一效果
                        playAddOrDeleteAnimation(ivZan);
                        if (!StringUtils.isEmpty(zanNumber + "")) {
                            zan.setText((Integer.parseInt(zanNumber + "") + 1) + "");
                        } else {
                            zan.setText("1");
                        }
                        zan.setTextColor(Color.parseColor("#FC7B99"));
                        llZan.setClickable(false);
                        // The post is changed and written back at its position, so a later rebind
                        // of this row shows the liked state; message 10001 then passes the post to
                        // the Handler.
                        post.setUpAmount(zanNumber + 1);
                        post.setUpDownAction("up");
                        posts.set(position, post);
                        Message msg = handler.obtainMessage(10001);
                        msg.obj = post;
                        msg.sendToTarget();
                    } else {
                        UiUtils.openActivity((Activity) context, LoginActivity.class);
                    }
                }
            });
        }
    }

    /**
     * Loads post_add_or_delete and starts it on the given view; here it is used on the like icon.
     */
    public void playAddOrDeleteAnimation(ImageView targetView) {
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.post_add_or_delete);
        targetView.startAnimation(animation);
    }

    /**
     * Holds one row's views; Butter Knife fills the annotated fields in the constructor, and the
     * holder lives in the row's tag for reuse.
     */
    static class ViewHolder {
        @BindView(R.id.sdvHeader)
        SimpleDraweeView sdvHeader;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivGrade)
        ImageView ivGrade;
        @BindView(R.id.ivImg)
        SimpleDraweeView ivImg;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.llName)
        LinearLayout llName;
        @BindView(R.id.rlUser)
        RelativeLayout rlUser;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDesr)
        TextView tvDesr;
        @BindView(R.id.showLayout)

        MyGridView showLayout;

        @BindView(R.id.llToupiao)
        LinearLayout llToupiao;
        @BindView(R.id.bottomLine)
        LinearLayout bottomLine;

        @BindView(R.id.ivShoucang)
        ImageView ivShoucang;
        @BindView(R.id.tvShoucang)
        TextView tvShoucang;
        @BindView(R.id.llShoucang)
        LinearLayout llShoucang;
        @BindView(R.id.ivVerticalline1)
        ImageView ivVerticalline1;
        @BindView(R.id.ivZan)
        ImageView ivZan;
        @BindView(R.id.tvZan)
        TextView tvZan;
        @BindView(R.id.llZan)
        LinearLayout llZan;
        @BindView(R.id.ivVerticalline2)
        ImageView ivVerticalline2;
        @BindView(R.id.tvCommentcount)
        TextView tvCommentcount;
        @BindView(R.id.llPinglun)
        LinearLayout llPinglun;
        @BindView(R.id.rlBottom)
        LinearLayout rlBottom;

        @BindView(R.id.llAll)
        LinearLayout llAll;

        ViewHolder(View view) {

            // Binding happens once per inflated row; reused rows keep their bound fields.
            ButterKnife.bind(this, view);
        }
    }
}
