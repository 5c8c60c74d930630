/*
 * Shows one article: it reads the article id and share extras from the launching intent, fetches
 * the article detail, and renders it either as a full web page or as an article layout with a
 * body, like, collect and subscribe buttons, and a paged comment list. Network callbacks update
 * shared flags such as isCollected, isSubscribed, hasMoreComments and isLoadingComments, and then
 * refresh the matching views. EventBus posts tell other screens about like, comment and collection
 * changes. A like changed on the reply screen comes back as a CommentChangeData event and is
 * applied to the comment row remembered in commentItemView. initScreen must run after ButterKnife
 * binding because it works on the bound views.
 */
package com.caldeno.mama.activity.statusChoose;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.home.HomeSubscriptionFragment;
import com.caldeno.mama.activity.home.NewsMainActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ArticleDetailBean;
import com.caldeno.mama.bean.ChangeHomeRecommand;
import com.caldeno.mama.bean.CommentArticle;
import com.caldeno.mama.bean.CommentChangeData;
import com.caldeno.mama.bean.CommentObject;
import com.caldeno.mama.bean.IsCollection;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.util.KeyboardUtils;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.view.ObservableScrollView;
import com.caldeno.mama.view.ScrollViewListener;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * The BaseActivity hooks initView, initData and onHandleMessage are left empty here, so all setup
 * runs from initScreen, which onCreate calls.
 */
public class ArticleDetailActivity extends BaseActivity {

    @BindView(R.id.mIvArticleDetailAvatar)
    SimpleDraweeView mIvArticleDetailAvatar;
    @BindView(R.id.mTxtMainTitle)
    TextView mTxtMainTitle;
    @BindView(R.id.mIvOrderState)
    ImageView mIvOrderState;
    @BindView(R.id.mTitleArticleDetail)
    MyTitleView mTitleArticleDetail;
    @BindView(R.id.mTxtDetailTitle)
    TextView mTxtDetailTitle;
    @BindView(R.id.mLlArticleContainer)
    LinearLayout mLlArticleContainer;
    @BindView(R.id.mIvCollect)
    ImageView mIvCollect;
    @BindView(R.id.mLvCommentList)
    MyListview mLvCommentList;
    @BindView(R.id.mSvArticleDetail)
    ObservableScrollView mSvArticleDetail;
    @BindView(R.id.mRlBottomComment)
    RelativeLayout mRlBottomComment;
    @BindView(R.id.mIvZan)
    ImageView mIvZan;
    @BindView(R.id.mRlSolid)
    LinearLayout mRlSolid;
    @BindView(R.id.mRlArticleContainer)
    LinearLayout mRlArticleContainer;
    @BindView(R.id.mRlTopLayoyt)
    RelativeLayout mRlTopLayoyt;
    @BindView(R.id.mTxtSend)
    TextView mTxtSend;
    @BindView(R.id.mEtCommentInput)
    EditText mEtCommentInput;
    @BindView(R.id.mRlInput)
    RelativeLayout mRlInput;
    @BindView(R.id.mRlSolidLayout)
    RelativeLayout mRlSolidLayout;
    @BindView(R.id.mRlArtDetailNormal)
    RelativeLayout mRlArtDetailNormal;
    @BindView(R.id.mIvZanLarger)
    ImageView mIvZanLarger;


    /**
     * Read from the "id" intent extra; -1 means no id was passed, and then no detail is requested.
     */
    private int articleId;
    /**
     * One-based page number for the comment list; the scroll listener increments it before each
     * later page request.
     */
    private int commentPage = 1;

    /**
     * Seeded from the detail and changed only when a collection request succeeds; the collect
     * button reads it to choose between "cancel" and "collection".
     */
    private boolean isCollected;
    /**
     * Backing list for the comment rows; page 1 replaces it, and like updates search it by comment
     * id.
     */
    private List<CommentArticle> commentList;
    private GenericListAdapter<CommentArticle> commentAdapter;
    /**
     * Read once from preferences when the activity is constructed, with 0 as the default. It is
     * compared with each comment's author to show the delete action, and stamped on comments
     * posted here.
     */
    private int userId = MyApplication.prefs.getInt("id", 0);
    /**
     * Stays true until a page comes back with fewer than ten comments or with a null body; the
     * scroll listener requests no more pages after that.
     */
    private boolean hasMoreComments = true;
    /**
     * Set before a follow-up page request and cleared in both callbacks of loadComments, so scroll
     * events cannot queue a second request while one is pending.
     */
    private boolean isLoadingComments;
    /**
     * Created by loadUrl for url content; it is paused and resumed with the activity and destroyed
     * in onDestroy.
     */
    private WebView detailWebView;
    /**
     * Kept in a field so the dialog's own confirm listener can dismiss it.
     */
    private AlertDialog deleteDialog;
    /**
     * Seeded from the detail and changed only when a subscribe or unsubscribe request succeeds;
     * the subscribe button reads it to choose which request to send.
     */
    private boolean isSubscribed;

    /**
     * Applies a like change reported by the reply screen. It updates the icon and count inside the
     * row the user last tapped, and the comment in commentList with the event's id. Example: for a
     * comment with upAmount 4, an event with isZan() true sets its user-up flag and shows 5. The
     * event is ignored when no row has been tapped yet.
     */
    @Subscribe
    public void onEventMainThread(CommentChangeData event) {
        boolean zan = event.isZan();
        if (commentItemView != null) {
            // These views are looked up inside the remembered row, not in the activity layout.
            ImageView mIvCommentZan = (ImageView) commentItemView.findViewById(R.id.mIvCommentZan);
            final TextView mTxtCommentZanNum = (TextView) commentItemView.findViewById(R.id.mTxtCommentZanNum);
            if (zan) {
                mIvCommentZan.setImageResource(R.drawable.icon_zan_success);
                // This is a linear search by id that stops at the first match. If no comment
                // matches, only the icon changes and the count is left as it was.
                for (int i = 0; i < commentList.size(); i++) {
                    CommentArticle comment = commentList.get(i);
                    if (event.getId() == comment.getId()) {
                        comment.seteUserUp(true);
                        comment.setUpAmount(comment.getUpAmount() + 1);
                        mTxtCommentZanNum.setText(comment.getUpAmount() + "");
                        break;
                    }
                }
            } else {
                mIvCommentZan.setImageResource(R.drawable.icon_zan_normal);
                for (int i = 0; i < commentList.size(); i++) {
                    CommentArticle comment = commentList.get(i);
                    if (event.getId() == comment.getId()) {
                        comment.seteUserUp(false);
                        comment.setUpAmount(comment.getUpAmount() - 1);
                        mTxtCommentZanNum.setText(comment.getUpAmount() + "");
                        break;
                    }
                }
            }
        }

    }

    /**
     * Set to this activity in onCreate and passed to every BaseSubscriber.
     */
    private Context context;
    /**
     * Height of mRlArticleContainer on its first global layout. Later layouts compare against it
     * to tell when the soft keyboard has resized the screen.
     */
    private int containerHeight;
    private boolean isFirstLayout = true;
    /**
     * Both share fields come from intent extras and are used only when the share button is tapped;
     * an empty summary falls back to a default label.
     */
    private String shareSummary;
    private String shareImage;
    /**
     * Created by showArticle for html bodies and destroyed in onDestroy.
     */
    private WebView htmlWebView;
    /**
     * Ids of comments posted during this visit. loadComments drops these ids from later pages so a
     * comment already shown at the top is not appended a second time.
     */
    private List<Integer> insertedCommentIds;
    /**
     * Records whether the last successful collection request was a cancel; onDestroy posts
     * IsCollection only in that case.
     */
    private boolean isCollectionCancelled;


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The row reference is cleared so the activity no longer holds a view from its list.
        if (commentItemView != null) {
            commentItemView = null;
        }
        if (detailWebView != null) {
            // Each web view is detached from its container before destroy is called on it.
            mRlArticleContainer.removeAllViews();
            detailWebView.destroy();
        }
        if (htmlWebView != null) {
            mLlArticleContainer.removeAllViews();
            htmlWebView.destroy();
        }
        // The event goes out only when the article left the collection during this visit and was
        // not collected again afterwards.
        if (isCollectionCancelled) {
            EventBus.getDefault().post(new IsCollection());
        }

        // Pairs with the register call in initScreen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_article_detail);
        // Views must be bound before initScreen runs, because it sets adapters and listeners on
        // them.
        ButterKnife.bind(this);

        context = this;
        initScreen();

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Registers for events, reads the intent extras, starts the detail request, and wires the
     * title bar, comment adapter, keyboard detection and send-button colouring.
     */
    private void initScreen() {

        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        articleId = intent.getIntExtra("id", -1);
        // With no id, the screen only shows a toast; the article buttons stay disabled because
        // only the callbacks in loadArticleDetail enable them.
        if (articleId != -1) {
            loadArticleDetail();
        } else {
            showToast("文章不存在");
        }
        shareSummary = intent.getStringExtra("summary");
        shareImage = intent.getStringExtra("image");


        mTitleArticleDetail.setLeftBackGround(R.drawable.red_back);
        mTitleArticleDetail.setTitle("文章详情");
        mTitleArticleDetail.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // Binds each comment row: avatar, name, like count, text, time and reply count. A delete
        // action appears only on the user's own comments. Tapping the row opens the reply screen,
        // and tapping the like area toggles the like through zanComment.
        commentAdapter = new GenericListAdapter<CommentArticle>(this, commentList, R.layout.item_article_firstcomment) {
            @Override
            public void convert(ItemHolder viewHolder, final CommentArticle comment) {
                SimpleDraweeView mIvCommentHeader = (SimpleDraweeView) viewHolder.findView(R.id.mIvCommentHeader);
                loadImage(mIvCommentHeader, comment.getUserImage());
                viewHolder.setText(R.id.mTxtCommentName, comment.getUserNickname() + "");
                viewHolder.setText(R.id.mTxtCommentZanNum, comment.getUpAmount() + "");//评论点赞
                viewHolder.setText(R.id.mTxtCommentContent, comment.getMsg() + "");
                viewHolder.setText(R.id.mTxtCommentDate, comment.getShowTime() + "");
                TextView mTxtCommentNum = (TextView) viewHolder.findView(R.id.mTxtCommentNum);
                int replyAmount = comment.getReplyAmount();
                int commentUserId = comment.getUserId();
                TextView mTxtCommentDelete = (TextView) viewHolder.findView(R.id.mTxtCommentDelete);
                // A comment counts as the user's own when its author id equals the id stored in
                // preferences.
                if (commentUserId == userId) {
                    mTxtCommentDelete.setVisibility(View.VISIBLE);
                    mTxtCommentDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The comment is deleted only when the dialog's confirm button is
                            // pressed; the dialog text warns that replies are deleted too.
                            deleteDialog = DialogUtil.showTipsDialog(ArticleDetailActivity.this, "当前评论及其回复删除后不可找回，继续删除吗？", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteDialog.dismiss();
                                    deleteComment(comment);
                                }
                            });

                        }
                    });
                } else {
                    // Visibility is set in both branches, so each row's delete action depends only
                    // on the comment it currently shows.
                    mTxtCommentDelete.setVisibility(View.GONE);
                }
                // A positive reply count gets the badge background with the count in front of the
                // label, so 3 replies shows "3" followed by the reply text. Zero shows the plain
                // label on white.
                if (replyAmount > 0) {
                    mTxtCommentNum.setBackgroundResource(R.drawable.shape_reply);
                    mTxtCommentNum.setText(replyAmount + "回复");
                } else {
                    mTxtCommentNum.setBackgroundColor(Color.WHITE);
                    mTxtCommentNum.setText("回复");
                }
                viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped row is remembered so a CommentChangeData event sent from the
                        // reply screen can update this row. The reply screen receives the comment
                        // id under "id".
                        commentItemView = v;
                        Intent intent = new Intent(ArticleDetailActivity.this, ArticleComReplyActivity.class);
                        intent.putExtra("id", comment.getId());
                        startActivity(intent);

                    }
                });
                boolean mEuserUp = comment.iseUserUp();
                if (mEuserUp) {
                    viewHolder.setImageResource(R.id.mIvCommentZan, R.drawable.icon_zan_success);
                } else {
                    viewHolder.setImageResource(R.id.mIvCommentZan, R.drawable.icon_zan_normal);
                }
                final LinearLayout mLlCommentGreatNum = (LinearLayout) viewHolder.findView(R.id.mLlCommentGreatNum);
                mLlCommentGreatNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment's current flag picks "concel" to remove a like or "up" to
                        // add one. The flag changes only in zanComment's success callback.
                        // zanComment finds the icon and counter inside the layout passed here.
                        if (comment.iseUserUp()) {
                            zanComment(comment.getId(), mLlCommentGreatNum, "concel");
                        } else {
                            zanComment(comment.getId(), mLlCommentGreatNum, "up");
                        }
                    }
                });
            }
        };
        mLvCommentList.setAdapter(commentAdapter);
        mLvCommentList.setFocusable(false);

        // On the first layout pass the listener records the container's height. After that, any
        // different height shows the comment input, and a return to the recorded height hides it
        // and clears the text. Example: the container measures 1600 first and the keyboard shrinks
        // it to 900, so the input opens; back at 1600, the bottom bar returns.
        mRlArticleContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isFirstLayout) {
                    isFirstLayout = false;
                    containerHeight = mRlArticleContainer.getHeight();
                }
                if (containerHeight != mRlArticleContainer.getHeight()) {
                    showCommentInput("");
                } else {
                    hideInputBar();
                }
            }

        });

        // This must exist before any comment is sent, because sendComment adds to it and
        // loadComments reads it.
        insertedCommentIds = new ArrayList<>();

        // The three article buttons start disabled and are enabled in both callbacks of
        // loadArticleDetail, once the detail response has arrived.
        mIvOrderState.setEnabled(false);
        mIvCollect.setEnabled(false);
        mIvZan.setEnabled(false);


        mEtCommentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The send label turns deep pink while there is text and grey when the input is empty.
            // This is only a visual cue; onViewClicked does its own check for empty input.
            @Override
            public void afterTextChanged(Editable s) {

                if (s != null) {
                    if (s.toString().length() > 0) {
                        mTxtSend.setTextColor(ContextCompat.getColor(ArticleDetailActivity.this, R.color.deeppink));
                    } else {
                        mTxtSend.setTextColor(ContextCompat.getColor(ArticleDetailActivity.this, R.color._999999));
                    }
                }
            }
        });
    }

    /**
     * Shows the loading indicator and asks the server to delete the comment by id. On success it
     * removes the item from the adapter and posts a ChangeHomeRecommand for this article with
     * isComment(false), built the same way as the post in sendComment. On error it only hides the
     * loading indicator.
     */
    private void deleteComment(final CommentArticle comment) {
        showLoading();
        NetWorks.deleteComment(comment.getId() + "", new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String t) {
                super.onNext(t);
                hideLoading();
                commentAdapter.removeItem(comment);

                EventBus.getDefault().post(new ChangeHomeRecommand.Builder(2, articleId, "new_detail")
                        .isComment(false).build());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();

            }
        });
    }

    /**
     * Brings back the bottom bar and empties the input. It is called when the container returns to
     * its original height and after a comment is sent.
     */
    private void hideInputBar() {
        mRlSolidLayout.setVisibility(View.VISIBLE);
        mRlInput.setVisibility(View.GONE);
        mEtCommentInput.setText("");
    }

    /**
     * status is "up" or "concel". On success it changes the row's icon, adjusts the matching
     * comment's upAmount and user-up flag in commentList, and shows the count. Example: upAmount 7
     * with "concel" becomes 6. Only "up" shows a toast. Both callbacks hide the loading indicator.
     */
    private void zanComment(final int id, final View view, final String status) {
        showLoading();
        NetWorks.commentZan(id + "", status, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String t) {
                super.onNext(t);

                // With a null view, the request still completes but no row or comment is updated.
                if (view != null) {
                    ImageView mIvCommentZan = (ImageView) view.findViewById(R.id.mIvCommentZan);
                    TextView mTxtCommentZanNum = (TextView) view.findViewById(R.id.mTxtCommentZanNum);
                    if (status.equals("up")) {
                        mIvCommentZan.setImageResource(R.drawable.icon_zan_success);
                        for (int i = 0; i < commentList.size(); i++) {
                            final CommentArticle comment = commentList.get(i);
                            if (id == comment.getId()) {
                                comment.setUpAmount(comment.getUpAmount() + 1);
                                comment.seteUserUp(true);
                                mTxtCommentZanNum.setText(comment.getUpAmount() + "");

                                break;
                            }
                        }

                        showToast("已赞");

                    } else if (status.equals("concel")) {
                        mIvCommentZan.setImageResource(R.drawable.icon_zan_normal);
                        for (int i = 0; i < commentList.size(); i++) {
                            final CommentArticle comment = commentList.get(i);
                            if (id == comment.getId()) {
                                comment.setUpAmount(comment.getUpAmount() - 1);
                                mTxtCommentZanNum.setText(comment.getUpAmount() + "");
                                comment.seteUserUp(false);
                                break;
                            }
                        }
                    }
                }
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();

            }
        });
    }

    /**
     * 加载评论列表
     */
    private void loadComments(final int page) {
        // Requests one page of ten comments. A page with ten or more items keeps hasMoreComments
        // true, and anything shorter ends paging. Page 1 replaces the list only when it is
        // non-empty, so an empty first page leaves the adapter as it was. Later pages drop ids
        // found in insertedCommentIds and are then appended. Example: after posting comment 55 at
        // the top, a page 2 that contains 55 is appended without it.
        NetWorks.getArticleComment(articleId + "", "10", page + "", new BaseSubscriber<CommentObject>(context) {
            @Override
            public void onNext(CommentObject t) {
                super.onNext(t);
                if (t != null) {
                    List<CommentArticle> list = t.getList();
                    if (list != null && list.size() >= 10) {
                        hasMoreComments = true;
                    } else {
                        hasMoreComments = false;
                    }
                    if (page == 1) {
                        if (list != null && list.size() > 0) {
                            commentList = list;
                            commentAdapter.setData(commentList);
                            commentAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                CommentArticle commentArticle = list.get(i);
                                if (insertedCommentIds.contains(commentArticle.getId())) {
                                    list.remove(i);
                                }
                            }
                            commentAdapter.appendData(list);

                        }

                    }
                } else {
                    hasMoreComments = false;
                }
                // The loading guard is cleared on every success path as well as in onError, so
                // paging can resume.
                isLoadingComments = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoadingComments = false;
            }
        });
    }

    /**
     * 加载文章详情
     */
    private void loadArticleDetail() {
        // Fetches the detail and hands any non-null body to showArticle. Both callbacks enable the
        // three article buttons; the error path also shows a toast.
        NetWorks.getArtcleDetail(articleId + "", new BaseSubscriber<ArticleDetailBean>(context) {
            @Override
            public void onNext(final ArticleDetailBean detail) {
                super.onNext(detail);
                if (detail != null) {
                    showArticle(detail);
                }
                mIvOrderState.setEnabled(true);
                mIvCollect.setEnabled(true);
                mIvZan.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast("出现错误");
                mIvOrderState.setEnabled(true);
                mIvCollect.setEnabled(true);
                mIvZan.setEnabled(true);
            }
        });
    }

    /**
     * Fills the header from the subject logo and name, then branches on detailsType. For
     * "article", it shows the normal layout with the body, like, collect and subscribe controls
     * and comments. For "url", it hides that layout and puts a full web page in
     * mRlArticleContainer. Any other type, or null, leaves the body empty. The header tap is wired
     * in every case.
     */
    private void showArticle(final ArticleDetailBean detail) {
        String detailsType = detail.getDetailsType();
        mIvArticleDetailAvatar.setImageURI(detail.getSubjectLogo());
        mTxtMainTitle.setText(detail.getSubjectName() == null ? "" : detail.getSubjectName());
        if (detailsType != null) {
            if (detailsType.equals("article")) {
                mRlArtDetailNormal.setVisibility(View.VISIBLE);
                final String valueType = detail.getValueType();
                if (valueType != null) {
                    // A "url" value is loaded as a web page and the separate title is hidden; an
                    // "html" value is rendered locally under its title. For any other value type,
                    // no body or share button is set up.
                    if (valueType.equals("url")) {
                        loadUrl(detail.getValue());
                        mLlArticleContainer.addView(detailWebView);
                        mTxtDetailTitle.setVisibility(View.GONE);
                        setupShare(detail, true);
                    } else if (valueType.equals("html")) {
                        mTxtDetailTitle.setVisibility(View.VISIBLE);
                        mTxtDetailTitle.setText(detail.getTitle() == null ? "" : detail.getTitle());
                        htmlWebView = new WebView(getApplication());
                        // The prepended style caps image width at the container width, and the
                        // auto height keeps each image's proportions.
                        String html = "<style>\n" +
                                "  img{\n" +
                                "  max-width:100%;\n" +
                                "  height:auto;\n" +
                                "  }\n" +
                                "</style>\n" + detail.getValue();
                        htmlWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        mLlArticleContainer.addView(htmlWebView);
                        setupShare(detail, false);
                    }
                }
                if (detail.isEUserUp()) {
                    mIvZan.setImageResource(R.drawable.icon_zan_detail_succ);
                } else {
                    mIvZan.setImageResource(R.drawable.icon_zan_detail_normal);
                }
                mIvZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button stays disabled until zanArticle's callback re-enables it,
                        // which blocks double taps. The icon changes right away, and only a new
                        // like plays the enlarged-icon animation.
                        mIvZan.setEnabled(false);
                        if (detail.isEUserUp()) {
                            //取消点赞
                            mIvZan.setImageResource(R.drawable.icon_zan_detail_normal);
                            //服务器同步
                            zanArticle("concel");

                        } else {
                            mIvZan.setImageResource(R.drawable.icon_zan_detail_succ);
                            mIvZanLarger.setVisibility(View.VISIBLE);
                            mIvZanLarger.startAnimation(createZanAnimation());
                            //服务器同步
                            zanArticle("up");
                        }
                        //作出更改后，才能给点赞标记赋值；
                        detail.setEUserUp(!detail.isEUserUp());
                    }
                });
                isCollected = detail.isEUserCollection();
                if (isCollected) {
                    mIvCollect.setImageResource(R.drawable.icon_collect_succ);
                } else {
                    mIvCollect.setImageResource(R.drawable.icon_five);

                }
                // The request is chosen from isCollected. The icon and the flag change only in
                // sendCollection's success callback.
                mIvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View v) {
                        if (isCollected) {
                            sendCollection("cancel");
                        } else {
                            sendCollection("collection");
                        }
                    }
                });
                isSubscribed = detail.isEUserSubscribe();
                if (isSubscribed) {
                    mIvOrderState.setImageResource(R.drawable.icon_has_order);
                } else {
                    mIvOrderState.setImageResource(R.drawable.icon_no_order);
                }
                // The icon is swapped as soon as the button is tapped, while isSubscribed changes
                // only when the request succeeds.
                mIvOrderState.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View v) {
                        if (isSubscribed) {
                            mIvOrderState.setImageResource(R.drawable.icon_no_order);
                            cancelSubscribe(detail.getSubjectId());
                        } else {
                            mIvOrderState.setImageResource(R.drawable.icon_has_order);
                            subscribe(detail.getSubjectId());
                        }
                    }
                });

                // The first page is requested here, so comments load only for "article" details;
                // later pages come from the scroll listener.
                loadComments(commentPage);
                mSvArticleDetail.setScrollViewListener(new ScrollViewListener() {
                    @Override
                    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                        if (isLoadingComments) {
                            return;
                        }
                        if (hasMoreComments) {

                            // The bottom is reached when the view height plus the scroll offset
                            // reaches the content's measured height. Example: height 1000 and
                            // scrollY 2000 against content 3000 gives 3000 >= 3000, so page 2 is
                            // requested. The guard is set first, so further scroll events return
                            // early.
                            View contentView = mSvArticleDetail.getChildAt(0);
                            int totalHeight = mSvArticleDetail.getHeight() + mSvArticleDetail.getScrollY();
                            if (totalHeight >= contentView.getMeasuredHeight()) {
                                isLoadingComments = true;
                                commentPage += 1;
                                loadComments(commentPage);
                            }
                        }
                    }
                });

            } else if (detailsType.equals("url")) {
                // Only the web page is shown in this mode; the comment and button layout stays
                // hidden.
                mRlArtDetailNormal.setVisibility(View.GONE);
                loadUrl(detail.getValue());
                mRlArticleContainer.addView(detailWebView);
                setupShare(detail, true);
            }
        }
        // Tapping the header opens the subject's page, passing the subject id under "id".
        mRlTopLayoyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ArticleDetailActivity.this, NewsMainActivity.class);
                intent.putExtra("id", detail.getSubjectId());
                startActivity(intent);
            }
        });

    }

    /**
     * Shows the share icon in the title bar. On tap, it stores articleId in
     * MyApplication.selectedIndex and calls requestShare with the title and summary, each falling
     * back to a default label when empty, plus the share image. For url bodies the shared link is
     * the article's own value. For html bodies it is a share page with articleId appended as the
     * query string.
     */
    private void setupShare(final ArticleDetailBean detail, final boolean isUrl) {
        mTitleArticleDetail.setRightImageResource(R.drawable.icon_share);

        mTitleArticleDetail.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                MyApplication.selectedIndex = articleId;
                if (isUrl) {
                    requestShare(ArticleDetailActivity.this, StringUtils.isEmpty(detail.getTitle()) ? "文章详情" : detail.getTitle(), StringUtils.isEmpty(shareSummary) ? "文章详情" : shareSummary, detail.getValue(), shareImage);
                } else {
                    requestShare(ArticleDetailActivity.this, StringUtils.isEmpty(detail.getTitle()) ? "文章详情" : detail.getTitle(), StringUtils.isEmpty(shareSummary) ? "文章详情" : shareSummary, "https://share.example/mobile/Sharedetails.html?" + articleId, shareImage);
                }
            }
        });
    }

    /**
     * Results are forwarded to the Umeng share API so it receives the outcome of screens it
     * launched during sharing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 取消订阅
     */
    private void cancelSubscribe(int subjectId) {
        // On success it shows a toast, clears isSubscribed and sets
        // HomeSubscriptionFragment.needRefresh. The error callback leaves the icon and the flag as
        // they are.
        NetWorks.disSubscribeNews(subjectId + "", new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String t) {
                super.onNext(t);
                showToast("取消订阅成功");
                isSubscribed = false;
                HomeSubscriptionFragment.needRefresh = true;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * 订阅
     */
    private void subscribe(int subjectId) {
        // On success it shows a toast, sets isSubscribed and sets
        // HomeSubscriptionFragment.needRefresh so the home subscription list is marked for a
        // reload.
        NetWorks.subscribeNews(subjectId + "", new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String t) {
                super.onNext(t);
                showToast("订阅成功");
                isSubscribed = true;
                HomeSubscriptionFragment.needRefresh = true;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * 收集
     */
    private void sendCollection(final String status) {
        // status is "collection" or "cancel". On success it sets the icon, isCollected and
        // isCollectionCancelled to match, and shows a toast. An error changes nothing.
        NetWorks.collectNews(articleId + "", status, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String t) {
                super.onNext(t);
                if (status.equals("collection")) {

                    mIvCollect.setImageResource(R.drawable.icon_collect_succ);
                    isCollected = true;
                    showToast("收藏成功");
                    isCollectionCancelled = false;

                } else if (status.equals("cancel")) {

                    mIvCollect.setImageResource(R.drawable.icon_five);
                    isCollected = false;
                    showToast("收藏已取消");
                    isCollectionCancelled = true;
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * 创建点赞动画效果
     */
    private Animation createZanAnimation() {
        // Builds an 800 ms effect that grows the icon from 1x to 3x around its centre while fading
        // it from opaque to transparent, with both parts slowing down toward the end.
        AnimationSet aniSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 3f, 1, 3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        aniSet.setDuration(800);
        aniSet.addAnimation(scaleAnimation);
        aniSet.addAnimation(alphaAnimation);
        aniSet.setInterpolator(new DecelerateInterpolator());
        aniSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the animation, the large icon is hidden and its animation cleared, so the
                // next like starts from a hidden, unscaled view.
                if (mIvZanLarger != null) {
                    mIvZanLarger.setVisibility(View.GONE);
                    mIvZanLarger.clearAnimation();
                }


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return aniSet;
    }

    /**
     * 点赞文章
     */
    private void zanArticle(final String type) {
        // type is "up" or "concel". On success it re-enables the like button and posts a
        // ChangeHomeRecommand for this article whose isZan matches the type. On error it only
        // re-enables the button and hides the loading indicator, so the locally flipped icon and
        // flag stay as they are.
        NetWorks.zan(articleId + "", type, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String t) {
                super.onNext(t);
                mIvZan.setEnabled(true);
                if (type.equals("up")) {
                    EventBus.getDefault().post(new ChangeHomeRecommand.Builder(1, articleId, "new_detail")
                            .isZan(true).build());
                } else if (type.equals("concel")) {
                    EventBus.getDefault().post(new ChangeHomeRecommand.Builder(1, articleId, "new_detail")
                            .isZan(false).build());
                }
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                mIvZan.setEnabled(true);
            }
        });

    }

    /**
     * Creates a new WebView from the application context, loads the value as a URL, and applies
     * the shared settings from WebSettingsUtil. The caller adds the view to a container.
     */
    private void loadUrl(String value) {    //显示文章详情
        detailWebView = new WebView(getApplication());

        detailWebView.loadUrl(value);
        WebSettings webSettings = detailWebView.getSettings();
        WebSettingsUtil.configure(webSettings);
        detailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps navigation inside the
                // screen instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        detailWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // When a page reports a non-empty title, it replaces the screen title.
                if (title != null && title.length() > 0) {
                    mTitleArticleDetail.setTitle(title);
                }
            }
        });


    }

    /**
     * ----------------------------------------评论-----------------------------------
     * 点击"讨论"相关事件
     */
    private View commentItemView;

    /**
     * The send button posts the typed text. Tapping mRlSolid hides the keyboard, and the layout
     * listener then sees the original height again and restores the bottom bar.
     */
    @OnClick({R.id.mTxtSend, R.id.mRlSolid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTxtSend:

                // Only an exactly empty input is rejected; text made of spaces is still sent.
                if (mEtCommentInput.getText().toString().equals("")) {
                    showToast("请输入回复内容");
                } else {
                    sendComment(mEtCommentInput.getText().toString());
                }

                break;
            case R.id.mRlSolid:
                KeyboardUtils.hideKeyboard(this);
                break;
        }


    }

    /**
     * Posts a top-level comment. On success it builds a local CommentArticle from the stored
     * nickname and image, inserts it at the top of the list, records its id in insertedCommentIds,
     * closes the input, and posts a ChangeHomeRecommand with isComment(true). On error it clears
     * the input.
     */
    private void sendComment(final String commentText) {
        showLoading();
        NetWorks.commentFirst(articleId + "", commentText, new BaseSubscriber<Integer>(context) {
            @Override
            public void onNext(Integer commentId) {
                super.onNext(commentId);
                hideLoading();
                KeyboardUtils.hideSoftInput(ArticleDetailActivity.this, mEtCommentInput);
                CommentArticle comment = new CommentArticle();
                comment.setUserNickname(MyApplication.prefs.getString("nickname", ""));
                comment.setShowTime("刚刚");
                comment.setMsg(commentText);
                comment.setUserImage(MyApplication.prefs.getString("image", ""));
                comment.setUserId(userId);
                // The server's id is copied only when it is not null; otherwise the new item keeps
                // its default id.
                if (commentId != null) {
                    comment.setId(commentId);
                }
                commentAdapter.addItem(0, comment);
                insertedCommentIds.add(commentId);
                hideInputBar();

                EventBus.getDefault().post(new ChangeHomeRecommand.Builder(2, articleId, "new_detail")
                        .isComment(true).build());

                // The scroll waits 300 ms so the new row can be laid out first. The target is the
                // article body height plus the header height plus the y200 dimension. Example:
                // 2400 + 300 + 200 scrolls to 2900, just past the article toward the comments.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSvArticleDetail.scrollTo(0, (int) (mLlArticleContainer.getHeight() + mRlTopLayoyt.getHeight() + getResources().getDimension(R.dimen.y200)));
                    }
                }, 300);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mEtCommentInput.setText("");
                hideLoading();
            }
        });
    }

    /**
     * Replaces the bottom bar with the input and focuses it. The hint is set whenever it is not
     * null, so the empty string passed by the layout listener clears any earlier hint.
     */
    private void showCommentInput(String hint) {
        mRlSolidLayout.setVisibility(View.GONE);
        mRlInput.setVisibility(View.VISIBLE);
        mEtCommentInput.setFocusable(true);
        mEtCommentInput.setFocusableInTouchMode(true);
        mEtCommentInput.requestFocus();
        if (hint != null) {
            mEtCommentInput.setHint(hint);
        }
    }


    /**
     * Only the url web view receives onResume, undoing the onPause call below.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (detailWebView != null) {
            detailWebView.onResume();
        }

    }

    /**
     * The url web view is paused with the activity, so it can suspend what processing it can while
     * the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (detailWebView != null) {
            detailWebView.onPause();
        }
    }


}
