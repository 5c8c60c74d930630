/*
 * Shows one root comment on an article with its replies and lets the current user reply, like, and
 * delete their own entries. onCreate binds the views and calls initScreen, which reads the root
 * comment id from the Intent, starts the reply request and builds the list adapter; the response
 * goes to bindComments, which flattens each reply's nested sub-replies into threeComm, fills a
 * header view with the root comment and hands the replies to the adapter. Click handlers store the
 * reply target in shared fields before showInputBar opens the input, and sendReply later reads
 * those fields to post the reply and insert it locally. Like and delete requests go through
 * NetWorks with BaseSubscriber callbacks that show and hide a loading indicator.
 */
package com.caldeno.mama.activity.statusChoose;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommentArticle;
import com.caldeno.mama.bean.CommentChangeData;
import com.caldeno.mama.bean.CommentErObject;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.util.KeyboardUtils;
import com.caldeno.mama.util.DialogUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

/***
 * 文章二级评论
 */
public class ArticleComReplyActivity extends BaseActivity {

    /**
     * Bottom bar; tapping it makes the root comment the reply target and opens the input row (see
     * onViewClicked).
     */
    @BindView(R.id.mRlBottomComment)
    RelativeLayout mRlBottomComment;
    /**
     * Input row; showInputBar makes it visible and a successful send hides it again, always
     * toggled together with mRlSolid.
     */
    @BindView(R.id.mRlInput)
    RelativeLayout mRlInput;
    /**
     * List of second-level replies; bindComments adds the root comment to it as a non-selectable
     * header view.
     */
    @BindView(R.id.mRvReply)
    ListView mRvReply;
    /**
     * Bar shown while the input row is hidden; hidden by showInputBar and restored after a send.
     */
    @BindView(R.id.mRlSolid)
    RelativeLayout mRlSolid;
    @BindView(R.id.mLlClose)
    LinearLayout mLlClose;
    /**
     * Send button; its text color follows whether the input is empty (see the TextWatcher in
     * initScreen).
     */
    @BindView(R.id.mTxtSend)
    TextView mTxtSend;
    @BindView(R.id.mEtCommentInput)
    EditText mEtCommentInput;
    @BindView(R.id.mRlSecondReply)
    RelativeLayout mRlSecondReply;
    /**
     * Title text showing the root comment's reply count followed by the "replies" label.
     */
    @BindView(R.id.mTxtTitleRetryNum)
    TextView mTxtTitleRetryNum;
    @BindView(R.id.mTitleReply)
    RelativeLayout mTitleReply;
    /**
     * The activity itself, set in onCreate and passed to every BaseSubscriber.
     */
    private Context context;
    /**
     * Created in initScreen with no data; bindComments fills it and convert renders each reply
     * row.
     */
    private GenericListAdapter<CommentArticle> replyAdapter;
    /**
     * Root comment id from the Intent extra "id", -1 when absent. sendReply compares replyToId
     * with it to decide whether a new reply becomes a list item or a nested line.
     */
    private int rootCommentId;
    //判断是否还有更多返回的数据
    private boolean hasMore = true;
    /**
     * Scratch buffer filled by collectReplies; bindComments clears it for each reply and copies it
     * out, so its contents only hold for one loop iteration.
     */
    private List<CommentArticle> flatReplies = new ArrayList<> ();
    //评论id
    private int replyToId;
    //回复人的名字
    private String replyToNickname;
    //是已否在加载数据
    private boolean isLoading;
    /**
     * Page number sent with each reply request (page size "10"); bindComments replaces the adapter
     * data when it is 1 and appends otherwise.
     */
    private int page = 1;
    //接口返回的评论数据
    private CommentErObject commentData;
    /**
     * Header like icon, count and button captured in bindComments; zanComment updates the icon and
     * count after a successful "top" like or unlike.
     */
    private ImageView zanIcon;
    private TextView zanNumText;
    private LinearLayout zanLayout;
    /**
     * Nested-reply container of the row last tapped for a reply; sendReply appends the new reply
     * view into it.
     */
    private LinearLayout replyContainer;
    /**
     * Container from which deleteReplyView removes a view after a confirmed delete; set when a
     * delete is tapped and after a nested send, so the new view is deleted from the right row.
     */
    private LinearLayout deleteContainer;
    /**
     * Logged-in user id read from prefs when the activity is constructed (default 0); each entry
     * equal to it shows delete instead of reply.
     */
    private int currentUserId = MyApplication.prefs.getInt("id", 0);
    /**
     * Last confirmation dialog, kept so its confirm listener can dismiss it.
     */
    private AlertDialog confirmDialog;
    /**
     * List item that the next nested reply belongs to; sendReply adds the reply to its threeComm
     * so the row keeps it when rebound.
     */
    private CommentArticle replyTarget;

    /**
     * Left empty; this activity sets up its views in initScreen after binding.
     */
    @Override
    protected void initView () {

    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_comment_reply);
        // Must follow setContentView so the @BindView ids resolve against the inflated layout;
        // initScreen uses the bound fields right after.
        ButterKnife.bind (this);
        context = this;
        initScreen ();
    }

    /**
     * Reads the root id, starts loading, builds the adapter whose convert renders each reply with
     * its nested lines, and wires the input watcher. With no id only a toast appears and nothing
     * is requested.
     */
    private void initScreen () {
        rootCommentId = getIntent ().getIntExtra ("id", -1);
        if (rootCommentId != -1) {
            //获取评论数据
            loadReplies ();
        } else {
            showToast ("出错了 ");
        }
        replyAdapter = new GenericListAdapter<CommentArticle> (this, null, R.layout.item_article_secondcomment) {
            @Override
            public void convert (ItemHolder holder, final CommentArticle article) {
                // Holds the nested-reply lines of this item; it is also stored as replyContainer
                // or deleteContainer when a line or the row is tapped.
                final LinearLayout replyLayout = (LinearLayout) holder.findView (R.id.mLlReply);
                // Clears nested views first so a reused row does not keep lines from the item it
                // showed before.
                replyLayout.removeAllViews ();
                // Filled by bindComments with all descendants flattened, and by sendReply when a
                // nested reply is posted.
                final List<CommentArticle> threeComments = article.getThreeComm ();
                if (threeComments != null && threeComments.size () > 0) {
                    replyLayout.setVisibility (View.VISIBLE);
                    for (int i = 0; i < threeComments.size (); i++) {
                        final CommentArticle reply = threeComments.get (i);
                        // One inflated line per nested reply, its text built by bindReplyText.
                        View replyView = LayoutInflater.from (ArticleComReplyActivity.this).inflate (R.layout.item_second_reply, null);
                        TextView mTxtReplyContent = (TextView) replyView.findViewById (R.id.mTxtReplyContent);
                        int userId = reply.getUserId ();
                        bindReplyText (mTxtReplyContent, reply);
                        TextView mTxtCommentThreeDate = (TextView) replyView.findViewById (R.id.mTxtCommentThreeDate);
                        replyLayout.addView (replyView);
                        // Another user's line gets the "reply" label and starts a reply to that
                        // person; the user's own line gets the "delete" label and asks for
                        // confirmation.
                        if (userId != currentUserId) {
                            mTxtCommentThreeDate.setText (reply.getShowTime () + "  回复");
                            replyView.setOnClickListener (new View.OnClickListener () {
                                @Override
                                @Instrumented
                                public void onClick (View v) {
                                    VdsAgent.onClick (this, v);
                                    // Target fields are set before showInputBar so sendReply sends
                                    // to this reply's id and inserts the result into this row.
                                    replyToNickname = reply.getUserNickname ();
                                    replyToId = reply.getId ();
                                    replyContainer = replyLayout;
                                    replyTarget = article;
                                    showInputBar ("回复 " + reply.getUserNickname ());
                                }
                            });
                        } else {
                            mTxtCommentThreeDate.setText (reply.getShowTime () + "  删除");
                            replyView.setOnClickListener (new View.OnClickListener () {
                                @Override
                                @Instrumented
                                public void onClick (View v) {
                                    VdsAgent.onClick (this, v);
                                    // Set at tap time because deleteReplyView's success callback
                                    // removes the view from deleteContainer, not from a row it was
                                    // given.
                                    deleteContainer = replyLayout;
                                    confirmDialog = DialogUtil.showTipsDialog (ArticleComReplyActivity.this, "当前评论及其回复删除后不可找回，继续删除吗？", new View.OnClickListener () {
                                        @Override
                                        @Instrumented
                                        public void onClick (View v) {
                                            VdsAgent.onClick (this, v);
                                            confirmDialog.dismiss ();
                                            // The view is removed only when the server confirms,
                                            // but the entry leaves threeComments at once, so a
                                            // later rebind no longer draws it even if the request
                                            // failed.
                                            deleteReplyView (reply, replyView);
                                            threeComments.remove (reply);
                                        }
                                    });
                                }
                            });
                        }
                    }
                } else {
                    replyLayout.setVisibility (View.GONE);
                }
                BaseActivity.loadImage ((SimpleDraweeView) holder.findView (R.id.mIvHeaderThree), "" + article.getUserImage ());
                holder.setText (R.id.mTxtCommentName, "" + article.getUserNickname ());
                boolean isUserUp = article.iseUserUp ();
                ImageView view = (ImageView) holder.findView (R.id.mIvTrhreeZna);
                TextView num = (TextView) holder.findView (R.id.mTxtThreeZanNum);
                // Like count and icon come from the model, which the like click below changes
                // before the server answers.
                num.setText (article.getUpAmount () + "");
                if (isUserUp) {
                    view.setImageResource (R.drawable.icon_zan_success);
                } else {
                    view.setImageResource (R.drawable.icon_zan_normal);
                }

                final LinearLayout greatLayout = (LinearLayout) holder.findView (R.id.mLlCommentGreatNum);

                // Flips the model at once and sends "concel" or "up"; the row's views change only
                // on success. Example: count 5, not liked; a tap sends "up", the model becomes 6
                // and liked, and on success the text "5" is parsed and set to "6".
                greatLayout.setOnClickListener (new View.OnClickListener () {
                    @Override
                    @Instrumented
                    public void onClick (View view) {
                        VdsAgent.onClick (this, view);
                        if (article.iseUserUp ()) {
                            zanComment (article.getId (), "list", greatLayout, "concel");
                            article.seteUserUp (false);
                            article.setUpAmount (article.getUpAmount () - 1);
                        } else {
                            zanComment (article.getId (), "list", greatLayout, "up");
                            article.seteUserUp (true);
                            article.setUpAmount (article.getUpAmount () + 1);
                        }
                    }
                });


                holder.setText (R.id.mTxtCommentContent, "" + article.getMsg ());
                final int userId = article.getUserId ();
                final TextView deleteView = (TextView) holder.findView (R.id.mTxtSecondCommentDelete);
                // Own item: delete button and plain time. Other users: no delete button, time
                // followed by the "reply" label.
                if (userId == currentUserId) {
                    holder.setText (R.id.mTxtThreeDate, "" + article.getShowTime ());
                    deleteView.setVisibility (View.VISIBLE);
                    deleteView.setOnClickListener (new View.OnClickListener () {
                        @Override
                        @Instrumented
                        public void onClick (View v) {
                            VdsAgent.onClick (this, v);
                            confirmDialog = DialogUtil.showTipsDialog (ArticleComReplyActivity.this, "当前评论及其回复删除后不可找回，继续删除吗？", new View.OnClickListener () {
                                @Override
                                @Instrumented
                                public void onClick (View v) {
                                    VdsAgent.onClick (this, v);
                                    confirmDialog.dismiss ();
                                    // Removes the whole item; the adapter drops it only after the
                                    // server confirms.
                                    deleteComment (article);
                                }
                            });
                        }
                    });
                } else {
                    deleteView.setVisibility (View.GONE);
                    holder.setText (R.id.mTxtThreeDate, article.getShowTime () + "  回复");
                }

                // Tapping the row replies to the item, but only when it belongs to another user;
                // own rows do nothing here.
                holder.getItemView ().setOnClickListener (new View.OnClickListener () {
                    @Override
                    @Instrumented
                    public void onClick (View v) {
                        VdsAgent.onClick (this, v);
                        if (userId != currentUserId) {
                            replyToNickname = article.getUserNickname ();
                            replyToId = article.getId ();
                            replyContainer = replyLayout;
                            replyTarget = article;
                            showInputBar ("回复 " + article.getUserNickname ());
                        }
                    }
                });
            }
        };
        // Focus is turned off on the list, leaving focus to the comment input.
        mRvReply.setAdapter (replyAdapter);
        mRvReply.setFocusable (false);
        // Send text turns pink when the input has any character and grey when empty;
        // afterTextChanged is the only callback used.
        mEtCommentInput.addTextChangedListener (new TextWatcher () {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged (Editable s) {
                if (s != null) {
                    if (s.toString ().length () > 0) {
                        mTxtSend.setTextColor (ContextCompat.getColor (ArticleComReplyActivity.this, R.color.deeppink));
                    } else {
                        mTxtSend.setTextColor (ContextCompat.getColor (ArticleComReplyActivity.this, R.color._999999));
                    }
                }
            }
        });
    }

    /**
     * Deletes a list item on the server; only onNext removes it from the adapter, and both paths
     * hide the loading indicator.
     */
    private void deleteComment (final CommentArticle comment) {
        showLoading ();
        NetWorks.deleteComment (comment.getId () + "", new BaseSubscriber<String> (context) {
            @Override
            public void onNext (String s) {
                super.onNext (s);
                hideLoading ();
                replyAdapter.removeItem (comment);
            }

            @Override
            public void onError (Throwable e) {
                super.onError (e);
                hideLoading ();
            }
        });
    }

    /**
     * Deletes a nested reply on the server; on success removes itemView from deleteContainer,
     * whichever row that field points to at callback time.
     */
    private void deleteReplyView (CommentArticle reply, final View itemView) {
        showLoading ();
        NetWorks.deleteComment (reply.getId () + "", new BaseSubscriber<String> (context) {
            @Override
            public void onNext (String s) {
                super.onNext (s);
                hideLoading ();
                deleteContainer.removeView (itemView);
            }

            @Override
            public void onError (Throwable e) {
                super.onError (e);
                hideLoading ();
            }
        });
    }

    /**
     * Requests page "page" of 10 replies under rootCommentId. A non-null result is kept in
     * commentData, which zanComment reads for "top" likes, and passed to bindComments.
     */
    private void loadReplies () {
        NetWorks.getArticleErComment ("" + rootCommentId, "10", "" + page, new BaseSubscriber<CommentErObject> (context) {
            @Override
            public void onNext (CommentErObject object) {
                super.onNext (object);
                // Cleared on success only; the error path leaves isLoading as it was.
                isLoading = false;
                if (object != null) {
                    commentData = object;
                    bindComments (object);
                }
            }

            @Override
            public void onError (Throwable e) {
                super.onError (e);
            }
        });
    }


    /**
     * Flattens nested replies and fills the header. Example: reply A has children B (which has
     * child C) and D; collectReplies gives [B, C, D] in depth-first order and A's threeComm
     * becomes that list.
     */
    private void bindComments (CommentErObject object) {
        CommentArticle comment = object.getComment ();
        List<CommentArticle> simpleCommentsDtos = comment.getSimpleCommentsDtos ();
        if (simpleCommentsDtos != null && simpleCommentsDtos.size () > 0) {
            for (int i = 0; i < simpleCommentsDtos.size (); i++) {
                CommentArticle article = simpleCommentsDtos.get (i);
                // Cleared before each reply so descendants of one reply do not leak into the next.
                flatReplies.clear ();
                collectReplies (article);
                if (flatReplies != null && flatReplies.size () > 0) {
                    // Copied into a new list because flatReplies is cleared again on the next
                    // iteration.
                    List<CommentArticle> threeComments = new ArrayList<> ();
                    for (int j = 0; j < flatReplies.size (); j++) {
                        threeComments.add (flatReplies.get (j));
                    }
                    article.setThreeComm (threeComments);
                }
            }
        }

        View headeView = LayoutInflater.from (this).inflate (R.layout.header_second_comment, null);
        // isSelectable false keeps the header out of item clicks; the header's own views handle
        // its taps.
        mRvReply.addHeaderView (headeView, null, false);
        BaseActivity.loadImage ((SimpleDraweeView) headeView.findViewById (R.id.mSecondHeader), "" + comment.getUserImage ());
        zanIcon = (ImageView) headeView.findViewById (R.id.mIvSecondZan);
        zanLayout = (LinearLayout) headeView.findViewById (R.id.mLlCommentGreatNumTop);
        zanNumText = (TextView) headeView.findViewById (R.id.mTxtZanSecondNum);
        TextView mTxtCommentContent = (TextView) headeView.findViewById (R.id.mTxtCommentContent);
        TextView mTxtCommentName = (TextView) headeView.findViewById (R.id.mTxtCommentName);
        TextView mTxtSecondDate = (TextView) headeView.findViewById (R.id.mTxtSecondDate);
        // Icon shows the current like state of the root comment from the response.
        if (comment.iseUserUp ()) {
            zanIcon.setImageResource (R.drawable.icon_zan_success);
        } else {
            zanIcon.setImageResource (R.drawable.icon_zan_normal);
            zanLayout.setClickable (true);
        }
        // Reads comment.iseUserUp at tap time; zanComment flips it on success, so the next tap
        // sends the opposite action.
        zanLayout.setOnClickListener (new View.OnClickListener () {
            @Override
            @Instrumented
            public void onClick (View v) {
                VdsAgent.onClick (this, v);
                if (comment.iseUserUp ()) {
                    zanComment (rootCommentId, "top", null, "concel");
                } else {
                    zanComment (rootCommentId, "top", null, "up");
                }
            }
        });
        zanNumText.setText (comment.getUpAmount () + "");
        mTxtCommentContent.setText (comment.getMsg () + "");
        mTxtCommentName.setText (comment.getUserNickname () + "");
        // Page 1 replaces the data and refreshes; later pages are appended to it.
        if (page == 1) {
            replyAdapter.setData (simpleCommentsDtos);
            replyAdapter.notifyDataSetChanged();
        } else {
            replyAdapter.appendData (simpleCommentsDtos);
        }
        mTxtSecondDate.setText (comment.getShowTime () + "");
        // Count shown in the title comes from the root comment, not from the number of loaded
        // items.
        mTxtTitleRetryNum.setText (comment.getReplyAmount () + "条回复");
    }

    @Override
    protected void initData () {

    }

    /**
     * Sends a like ("up") or unlike ("concel") for id. source "top" updates the header and the
     * root model on success; "list" updates the like views under itemView, whose model the tap
     * already changed.
     */
    private void zanComment (int id, final String source, final View itemView, final String action) {
        showLoading ();
        NetWorks.commentZan (id + "", action, new BaseSubscriber<String> (context) {
            @Override
            public void onNext (String s) {
                super.onNext (s);
                if (source.equals ("top")) {
                    CommentArticle comment = commentData.getComment ();
                    if (action.equals ("up")) {
                        zanIcon.setImageResource (R.drawable.icon_zan_success);
                        // New count comes from the displayed text plus one, so the header and
                        // model stay in step only if both started equal.
                        zanNumText.setText ((Integer.parseInt (zanNumText.getText ().toString ()) + 1) + "");
                        // Tells any CommentChangeData subscriber that this comment's like state
                        // changed.
                        EventBus.getDefault ().post (new CommentChangeData (true, false, id));
                        comment.setUpAmount (comment.getUpAmount () + 1);
                        comment.seteUserUp (true);
                    } else if (action.equals ("concel")) {
                        zanIcon.setImageResource (R.drawable.icon_zan_normal);
                        zanNumText.setText ((Integer.parseInt (zanNumText.getText ().toString ()) - 1) + "");
                        EventBus.getDefault ().post (new CommentChangeData (false, false, id));
                        comment.setUpAmount (comment.getUpAmount () - 1);
                        comment.seteUserUp (false);
                    }
                } else if (source.equals ("list")) {
                    // itemView is null for "top" calls, so this check only matters for list rows.
                    if (itemView != null) {
                        ImageView view = (ImageView) itemView.findViewById (R.id.mIvTrhreeZna);
                        TextView num = (TextView) itemView.findViewById (R.id.mTxtThreeZanNum);
                        if (action.equals ("up")) {
                            view.setImageResource (R.drawable.icon_zan_success);
                            num.setText (Integer.parseInt (num.getText ().toString ()) + 1 + "");
                        } else if (action.equals ("concel")) {
                            view.setImageResource (R.drawable.icon_zan_normal);
                            num.setText (Integer.parseInt (num.getText ().toString ()) - 1 + "");
                        }
                    }

                }
                // Loading is hidden only after the views are updated; an exception above would
                // leave it showing.
                hideLoading ();
            }

            @Override
            public void onError (Throwable e) {
                super.onError (e);
                hideLoading ();
            }
        });
    }

    /**
     * Appends every non-null descendant of comment to flatReplies in pre-order, each node before
     * its children; recursion depth equals the nesting depth.
     */
    private void collectReplies (CommentArticle comment) {
        List<CommentArticle> simpleCommentsDtos = comment.getSimpleCommentsDtos ();
        if (simpleCommentsDtos != null && simpleCommentsDtos.size () != 0) {
            for (int i = 0; i < simpleCommentsDtos.size (); i++) {
                CommentArticle article = simpleCommentsDtos.get (i);
                if (article != null) {
                    flatReplies.add (article);
                    collectReplies (article);
                }
            }
        }
    }

    @Override
    protected void onHandleMessage (Message msg) {

    }

    /**
     * Builds "nickname  回复  fromNickname" in pink followed by "：message" in the content color.
     * Example: user A replying to B with "hi" shows "A  回复  B：hi", with "A  回复  B" in pink.
     */
    private void bindReplyText (TextView textView, CommentArticle comment) {

        String content1 = comment.getUserNickname () + "  回复  " + comment.getFromUserNickname ();
        SpannableStringBuilder actions = new SpannableStringBuilder ();
        SpannableString spanText1 = new SpannableString (content1);
        spanText1.setSpan (new ForegroundColorSpan (ContextCompat.getColor (this, R.color.deeppink)), 0, spanText1.length (), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String content2 = "：" + comment.getMsg ();
        SpannableString spanText2 = new SpannableString (content2);
        spanText2.setSpan (new ForegroundColorSpan (ContextCompat.getColor (this, R.color.font_color_content)), 0, spanText2.length (), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        actions.append (spanText1);
        actions.append (spanText2);
        textView.setText (actions);
        // Transparent highlight so a tap on the line shows no colored selection.
        textView.setHighlightColor (ContextCompat.getColor (this, R.color.lsq_color_transparent));
    }

    /**
     * Click routing for the annotated ids; mRlInput has no case and does nothing.
     */
    @OnClick({R.id.mRlBottomComment, R.id.mRlInput, R.id.mTxtSend})
    public void onViewClicked (View view) {
        switch (view.getId ()) {
            case R.id.mRlBottomComment:
                // Bottom bar targets the root comment; the empty hint replaces any earlier "reply
                // to" hint.
                replyToId = rootCommentId;
                showInputBar ("");
                break;
            case R.id.mTxtSend:
                // Only an exactly empty string is blocked; any other text is sent as typed.
                if (mEtCommentInput.getText ().toString ().equals ("")) {
                    showToast ("请输入回复内容");
                } else {
                    sendReply (mEtCommentInput.getText ().toString ());
                }
                break;
            case R.id.mLlClose:
                finish ();
                break;
        }
    }

    /**
     * 弹出编辑框,软键盘
     */
    private void showInputBar (String hint) {
        // Swaps the bar for the input row, opens the soft keyboard and focuses the input so typing
        // goes there.
        mRlSolid.setVisibility (View.GONE);
        mRlInput.setVisibility (View.VISIBLE);
        KeyboardUtils.showSoftInput (ArticleComReplyActivity.this);
        mEtCommentInput.setFocusable (true);
        mEtCommentInput.setFocusableInTouchMode (true);
        mEtCommentInput.requestFocus ();
        // A null hint keeps the previous hint; an empty one clears it.
        if (hint != null) {
            mEtCommentInput.setHint (hint);
        }
    }

    /**
     * Posts content under replyToId and, on success, builds a local CommentArticle from the saved
     * user prefs and reply fields so the new reply shows without reloading.
     */
    private void sendReply (final String content) {
        showLoading ();
        NetWorks.commentSecfond (replyToId + "", content, new BaseSubscriber<Integer> (context) {
            @Override
            public void onNext (Integer id) {
                super.onNext (id);
                hideLoading ();
                CommentArticle article = new CommentArticle ();
                article.setUserNickname (MyApplication.prefs.getString ("nickname", ""));
                article.setShowTime ("刚刚");
                // Falls back to the parent id; it is replaced by the server's id when one is
                // returned.
                article.setId (replyToId);
                article.setMsg (content);
                article.setFromUserNickname (replyToNickname);
                article.setUserImage (MyApplication.prefs.getString ("image", ""));
                article.setUserId (currentUserId);
                if (id != null) {
                    article.setId (id);
                }
                // A reply to the root becomes the first list item; any other reply is drawn as a
                // nested line in replyContainer and stored in replyTarget's threeComm.
                if (replyToId == rootCommentId) {
                    replyAdapter.addItem (0, article);
                } else {
                    View view = createReplyView (article);
                    // Points deleteContainer at this row so deleting the new line removes it from
                    // the row it was added to.
                    deleteContainer = replyContainer;
                    replyContainer.setVisibility (View.VISIBLE);
                    replyContainer.addView (view);
                    if (replyTarget != null) {
                        List<CommentArticle> simpleCommentsDtos = replyTarget.getThreeComm ();
                        if (simpleCommentsDtos == null) {
                            List<CommentArticle> temp = new ArrayList<> ();
                            temp.add (article);
                            replyTarget.setThreeComm (temp);
                        } else {
                            simpleCommentsDtos.add (article);
                        }
                    }
                }

                // Clears the input and swaps the input row back to the bar; on error both stay as
                // they are.
                mEtCommentInput.setText ("");
                mRlSolid.setVisibility (View.VISIBLE);
                mRlInput.setVisibility (View.GONE);
            }

            @Override
            public void onError (Throwable e) {
                super.onError (e);
                hideLoading ();
            }
        });
    }

    /**
     * Builds a nested line for the user's own new reply, so it always gets the "delete" label.
     * parent is captured now, so a later change to replyTarget does not change which list the
     * delete removes it from.
     */
    private View createReplyView (final CommentArticle article) {
        final CommentArticle parent = replyTarget;
        View replyView = LayoutInflater.from (ArticleComReplyActivity.this).inflate (R.layout.item_second_reply, null);
        TextView mTxtReplyContent = (TextView) replyView.findViewById (R.id.mTxtReplyContent);
        bindReplyText (mTxtReplyContent, article);
        TextView mTxtCommentThreeDate = (TextView) replyView.findViewById (R.id.mTxtCommentThreeDate);

        mTxtCommentThreeDate.setText (article.getShowTime () + "  删除");
        replyView.setOnClickListener (new View.OnClickListener () {
            @Override
            @Instrumented
            public void onClick (View v) {
                VdsAgent.onClick (this, v);
                confirmDialog = DialogUtil.showTipsDialog (ArticleComReplyActivity.this, "当前评论及其回复删除后不可找回，继续删除吗？", new View.OnClickListener () {
                    @Override
                    @Instrumented
                    public void onClick (View v) {
                        VdsAgent.onClick (this, v);
                        confirmDialog.dismiss ();
                        deleteReplyView (article, replyView);
                        if (parent != null && parent.getThreeComm () != null) {
                            // The entry leaves the parent's list at once, while the view goes only
                            // when deleteReplyView succeeds.
                            parent.getThreeComm ().remove (article);
                        }
                    }
                });

            }
        });
        return replyView;
    }
}
