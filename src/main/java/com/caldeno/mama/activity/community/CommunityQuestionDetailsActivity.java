/*
 * Shows one community question with its paginated answers and lets a logged-in user answer, reply
 * to answers, like, report, collect, follow the asker, vote, delete and share. onCreate binds
 * views, wires the keyboard listener and load-more listener, then fires the detail, first reply
 * page and report-reason requests, whose callbacks fill the adapter. Row and popup actions come
 * back as handler messages to onHandleMessage, which records the selected reply and action type
 * that later network calls read. Any change that reloads the detail marks the post so it is
 * broadcast on EventBus when the screen is destroyed.
 */
package com.caldeno.mama.activity.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.bumptech.glide.Glide;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.account.MyForumCollectionFragment;
import com.caldeno.mama.adapter_recycle.CommunityPostDetailsAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityRepliesInside;
import com.caldeno.mama.bean.CommunityRepliesOutside;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.KeyboardUtils;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.popup.PostDetailsPopup;
import com.caldeno.mama.widget.popup.OperatePopupWindow;
import com.caldeno.mama.widget.GridSpacingDecoration;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class CommunityQuestionDetailsActivity extends BaseActivity {

	private Context context;
	private LinearLayoutManager layoutManager;
	private Intent intent;

	private CommunityPostDetailsAdapter adapter;
	private List<CommunityRepliesOutside> replies;
	
	@BindView(R.id.iv_communitybcak)
	ImageView iv_communitybcak;
	@BindView(R.id.iv_share)
	ImageView iv_share;
	@BindView(R.id.iv_more)
	ImageView iv_more;
	@BindView(R.id.tv_send)
	TextView tv_send;
	@BindView(R.id.rl_top)
	RelativeLayout rl_top;
	@BindView(R.id.top)
	RelativeLayout top;
	@BindView(R.id.bodyLayout)
	RelativeLayout bodyLayout;
	@BindView(R.id.pop_headimg_layout)
	RelativeLayout pop_headimg_layout;
	@BindView(R.id.ll_fatie)
	LinearLayout ll_fatie;

	@BindView(R.id.et_desr)
	EditText et_desr;//内容
	@BindView(R.id.recyclerView)
	SuperRecyclerView recyclerView;

	@BindView(R.id.tv_pinglun)
	TextView tv_pinglun;// 我要回答
	@BindView(R.id.tv_titlelouzhu)
	TextView tv_titlelouzhu;
	/**
	 * Set only by message 10023; sendReply, reportReply and the keyboard scroll all read it, so
	 * they act on the last tapped reply.
	 */
	private CommunityRepliesOutside selectedReply;// 当前正在回复的评论对象

	@BindView(R.id.tv_titlequanbu)
	TextView tv_titlequanbu;

	private CommunityPost post;
	/**
	 * Pixel sizes captured by the layout listener and measureReplyOffset; getListViewOffset
	 * combines them to place the tapped reply just above the input bar.
	 */
	private int screenHeight, keyboardHeight, popupLayoutHeight, replyItemHeight, replyHeightSum;
	/**
	 * pageIndex is 1-based and only moves forward through load-more; questionId comes from the
	 * "id" extra and is 0 when that extra is absent.
	 */
	private Integer pageSize = 10, pageIndex = 1, questionId;
	/**
	 * Set by refreshDetail; when true, onDestroy posts the current post on EventBus so other
	 * screens can update their copy.
	 */
	private boolean needRefreshOnExit = false;
	Integer circlePosition, replyId;
	/**
	 * "jubao" means the open popup acts on the whole question, "reply" means it acts on
	 * selectedReply; both the popup choice and the report reason are routed by this value.
	 */
	private String actionType;
	private PostDetailsPopup reportPopup;
	private OperatePopupWindow replyReasonPopup;
	private List<String> reportReasons;// 举报理由
	private AlertDialog deleteDialog;// 当前删除对话框
	private TextView attentionView;
	/**
	 * Kept between the delete dialog and its confirm button, because deleteReply takes no
	 * argument.
	 */
	private CommunityRepliesOutside replyToDelete;

	@Override
	protected void onCreate(Bundle object){
		super.onCreate(object);
		setContentView(R.layout.activity_communitypostdetails);
		context = this;
		ButterKnife.bind((Activity) context);
		replies = new ArrayList<CommunityRepliesOutside>();
		reportReasons = new ArrayList<String>();

		// Dismissed by loadDetail on success or error, so it is not left showing if the detail
		// request fails.
		showLoadingDialog();

		initView();
		initData();

		intent = getIntent();
		// Read after initView and initData, so nothing in those methods may use questionId yet.
		questionId = intent.getIntExtra("id", 0);

		// The adapter is given the handler so its rows can post messages back to onHandleMessage.
		adapter = new CommunityPostDetailsAdapter(context, handler, "question");
		recyclerView.setAdapter(adapter);
		loadDetail();
		loadReplies();
		loadReportReasons();
	}

	@Override
	protected void initView(){
		// Re-fetches the view ButterKnife already bound, before the layout manager and listeners
		// are attached to it.
		recyclerView = (SuperRecyclerView) findViewById(R.id.recyclerView);
		layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.addItemDecoration(new GridSpacingDecoration(2, true));

		// 加载更多进度条铺满宽度
		recyclerView.getMoreProgressView().getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
		recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// Glide image requests are paused while the list moves and resumed only once it
				// stops, to keep scrolling smooth.
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					Glide.with(context).resumeRequests();
				}else {
					Glide.with(context).pauseRequests();
				}
			}
		});
		
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		tv_titlequanbu.setLayoutParams(lp);
		tv_titlequanbu.setText("问答详情");
		tv_titlelouzhu.setText("");
		tv_pinglun.setText("我要回答");
		watchKeyboardHeight();
		
		// Each load-more request advances pageIndex and fetches the next page.
		recyclerView.setOnMoreListener(onMoreListener);
	}

	@Override
	public void onResume(){
		super.onResume();
		AnalyticsHelper.sendPageViewWithPropsAsync("questionDetailVC", "提问详情页面","id","" + questionId);
	}
	
	@Override
	public void onPause(){
		super.onPause();
	}
	
	@OnClick({R.id.iv_communitybcak,R.id.iv_share,R.id.iv_more,R.id.ll_fatie,R.id.tv_titlequanbu,R.id.tv_titlelouzhu,R.id.tv_send})
	public void click(View view){
		switch (view.getId()) {
		case R.id.iv_communitybcak:
			finish();
			break;
		case R.id.ll_fatie:// 回复
			AnalyticsHelper.sendEventAsync("wenDaDetailAnswerClickEv", "问答详情点击“我要回答”");
			// Every user action below checks the same "isLogin" preference and opens the login
			// screen instead of acting.
			if (!MyApplication.prefs.getBoolean("isLogin", false)){
				launchActivity(LoginActivity.class);
				break;
			}
			// 跳转到回答页面
			if (post != null){
				intent.setClass(context, CommunityPostCommentActivity.class);
				intent.putExtra("name", post.getUserNickname());
				intent.putExtra("type", "question");
				// Request code 1 is the one onActivityResult handles to insert the new answer at
				// the top.
				startActivityForResult(intent, 1);
			}
			break;
		case R.id.iv_share:// 帖子操作：收藏、举报
			if (!MyApplication.prefs.getBoolean("isLogin", false)){
				launchActivity(LoginActivity.class);
				break;
			}
			if (post != null){
				// Choosing an option in this popup returns message 10004, where option 1 collects
				// and option 2 reports the question.
				actionType = "jubao";
				reportPopup = new PostDetailsPopup(context, handler, post.isAttention(), actionType);
				reportPopup.showAtLocation(rl_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			break;
		case R.id.iv_more:// 分享
			if (post != null){
				String postUrl = "";
				// The share path depends on the post type; any other type leaves postUrl empty.
				if ("normal".equals(post.getType())){
					postUrl = "postDetail.html?id=" + post.getId();
				}
				else if ("vote".equals(post.getType())){
					postUrl = "voteDetail.html?id=" + post.getId();
				}
				else if ("question".equals(post.getType())){
					postUrl = "qustionDetail.html?id=" + post.getId();
				}
				String imgUrl = "";
				if (post.getImagesArrays() != null && post.getImagesArrays().size() > 0){
					imgUrl = post.getImagesArrays().get(0);
				}
				// Empty title or content falls back to a fixed label so the share card never has
				// blank text.
				requestShare(this,
						StringUtils.isEmpty(post.getTitle()) ? "帖子详情" : post.getTitle(),
						StringUtils.isEmpty(post.getContent()) ? "帖子详情" : post.getContent(),
								postUrl,
								imgUrl);
			}
			break;
		case R.id.tv_titlequanbu:// 全部回复
			pageIndex = 1;
			loadReplies();
			break;
		case R.id.tv_titlelouzhu:// 楼主回复，与全部回复加载相同的数据
			if (post != null){
				pageIndex = 1;
				loadReplies();
			}
			break;
		case R.id.tv_send:// 发送回复
			if (!MyApplication.prefs.getBoolean("isLogin", false)){
				launchActivity(LoginActivity.class);
				break;
			}
			// Blank input is rejected before any request, and the button stays clickable.
			if (StringUtils.isEmpty(et_desr.getText().toString())) {
				showToast("请写点问题内容吧！");
				break;
			}
			sendReply();
			// Disabled until sendReply's callback re-enables it, so a second tap cannot send the
			// same reply twice.
			tv_send.setClickable(false);
			
			showReplyInput(View.GONE, null);
			break;
		default:
			break;
		}
	}

	private void watchKeyboardHeight(){
		bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout(){
				Rect r = new Rect();
				bodyLayout.getWindowVisibleDisplayFrame(r);
				int statusBarH = getStatusBarHeight();
				int screenH = bodyLayout.getRootView().getHeight();
				// Where the visible frame's top differs from the status bar height, the status bar
				// height is used so the keyboard estimate is not skewed.
				if (r.top != statusBarH){
					// r.top 与状态栏高度不一致时以状态栏高度为准
					r.top = statusBarH;
				}
				// 获得键盘高度
				int keyboardH = screenH - (r.bottom - r.top);
				LogUtil.log("setViewTreeObserver","screenH＝ " + screenH +
						" &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top +
						" &statusBarH=" + statusBarH);
				// Work is done only when the estimate changes, since global layout fires on every
				// layout pass.
				if (keyboardH != keyboardHeight){
					keyboardHeight = keyboardH;
					screenHeight = screenH;
					popupLayoutHeight = pop_headimg_layout.getHeight();

					// Heights under 150 pixels are treated as a closed keyboard, which also hides
					// the reply bar.
					if (keyboardH < 150){// 说明是隐藏键盘的情况
						showReplyInput(View.GONE, null);
						return;
					}
					// With the keyboard open and a reply selected, the list scrolls so that
					// reply's row, one position after its replies index, sits just above the input
					// bar.
					if (layoutManager != null && selectedReply != null){// 两个条件缺一不可
						layoutManager.scrollToPositionWithOffset(selectedReply.getCirclePosition() + 1,
								getListViewOffset(selectedReply));
						return;
					}
				}
			}
		});
	}

	/**
	 * 获取当前ListView偏移的位置
	 */
	private int getListViewOffset(CommunityRepliesOutside reply) {
		if (reply == null){
			return 0;
		}
		// E.g. screen 1920, item 300, keyboard 880, input bar 120, title bar 150, space below the
		// tapped inner reply 80 gives 1920 - 300 - 880 - 120 - 150 + 80 = 550.
		int listviewOffset = screenHeight - replyItemHeight - keyboardHeight - popupLayoutHeight - top.getHeight()
				+ replyHeightSum;
		LogUtil.log("getListviewOffset","listviewOffset : " + listviewOffset);

		return listviewOffset;
	}

	/**
	 * 获取状态栏高度
	 */
	private int getStatusBarHeight(){
		int result = 0;
		// Looked up by name in the platform resources; 0 is returned when the dimension is not
		// found.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0){
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * 显示或隐藏回复布局
	 */
	public void showReplyInput(int visible, CommunityRepliesOutside reply) {
		pop_headimg_layout.setVisibility(visible);
		// Measured before the keyboard opens so the layout listener's scroll uses the heights of
		// the reply just tapped.
		measureReplyOffset(reply);
		if (visible == View.VISIBLE){
			et_desr.requestFocus();
			KeyboardUtils.showSoftInput(recyclerView.getContext());
		}
		else if (View.GONE == visible){
			KeyboardUtils.hideSoftInput(recyclerView.getContext(), recyclerView);
		}
	}
	
	private void measureReplyOffset(CommunityRepliesOutside reply){
		if (reply != null){
			// The adapter position is one past the replies index, matching the scroll in
			// watchKeyboardHeight.
			int index = reply.getCirclePosition() + 1;
			int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
			// getChildAt counts only attached rows, so the position is made relative to the first
			// visible row.
			View replyItem = layoutManager.getChildAt(index - firstVisibleItemPosition);
			// 条目不在可见范围时为null
			if (replyItem != null){
				replyItemHeight = replyItem.getHeight();
			}
			LinearLayout ll = replyItem != null ? (LinearLayout) replyItem.findViewById(R.id.ll_pinglunlist) : null;
			if (ll != null){
				View childAt = ll.getChildAt(reply.getCommentPosition());
				if (childAt != null){
					replyHeightSum = 0;
					// Walks up from the tapped inner reply to the row, adding at each level the
					// parent's height minus the child's bottom; e.g. 260 - 200 plus 420 - 400
					// gives 80.
					do{
						int height = childAt.getBottom();
						childAt = (View) childAt.getParent();
						if (childAt != null){
							replyHeightSum += childAt.getHeight() - height;
						}
					}while(childAt != null && childAt != replyItem);
				}
			}
		}
	}

	OnMoreListener onMoreListener = new OnMoreListener() {
		@Override
		public void onMoreAsked(int maximumItemsToScroll, int numberOfItemsBeforAndAfter, int currentItemCount){
			// The page number is advanced before the request, and loadReplies appends its result
			// instead of clearing.
			pageIndex++;
			loadReplies();// 异步加载更多数据
		}
	};

	@Override
	protected void onHandleMessage(Message msg){
		switch (msg.what) {
		case 10004:// 弹窗点击操作 收藏 回复 举报
			if (!MyApplication.prefs.getBoolean("isLogin", false)){
				launchActivity(LoginActivity.class);
				break;
			}
			int resid = msg.arg1;
			// With actionType "jubao" the choices act on the question; otherwise option 1 opens
			// the reply input for selectedReply.
			if ("jubao".equals(actionType)){
				if (resid == 1){// 收藏
					collectPost();
				}
				else if (resid == 2){// 举报
					replyReasonPopup = new OperatePopupWindow(context, handler, reportReasons);
					replyReasonPopup.showAtLocation(rl_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				}
			}
			else if (resid == 1){// 回复
				showReplyInput(View.VISIBLE, selectedReply);
			}
			else if (resid == 2){// 举报
				replyReasonPopup = new OperatePopupWindow(context, handler, reportReasons);
				replyReasonPopup.showAtLocation(rl_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			break;
		case 10023:// 点击回复后出现回复框
			if (!MyApplication.prefs.getBoolean("isLogin", false)){
				launchActivity(LoginActivity.class);
				break;
			}
			// arg1 is the reply's index in replies, stored so sendReply can write the updated
			// reply back into that slot.
			selectedReply = (CommunityRepliesOutside) msg.obj;
			circlePosition = msg.arg1;
			// A value equal to the size of the inner reply list, or a reply without that list, means
			// the outer reply itself was tapped; anything smaller indexes an inner reply.
			Integer commentPosition = msg.arg2;// 等于内层回复数时表示点击的是外层
			selectedReply.setCirclePosition(circlePosition);
			selectedReply.setCommentPosition(commentPosition);
			String replyUserName;
			// Tapping an outer reply sends its own id; tapping an inner one sends that inner
			// reply's id, so sendReply posts to whichever was chosen.
			if (selectedReply.getSimpleReplyDtos() == null || commentPosition == selectedReply.getSimpleReplyDtos().size()){// 说明是点击的外层
				replyId = selectedReply.getId();
				replyUserName = selectedReply.getUserNickname();
			}
			else{
				replyId = selectedReply.getSimpleReplyDtos().get(commentPosition).getId();
				replyUserName = selectedReply.getSimpleReplyDtos().get(commentPosition).getUserNickname();
			}
			// 设置回复提示
			if (!StringUtils.isEmpty(replyUserName)){
				et_desr.setHint("回复" + replyUserName + ":");
			}
			// An outer reply first gets the reply or report popup; an inner reply opens the input
			// at once.
			if (selectedReply.getSimpleReplyDtos() == null || commentPosition == selectedReply.getSimpleReplyDtos().size()){// 当前点击的是否是外层，并按照不同的外层回调显示不同的弹窗
				actionType = "reply";
				reportPopup = new PostDetailsPopup(context, handler, post != null && post.isAttention(), actionType);
				reportPopup.showAtLocation(rl_top, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			else{
				showReplyInput(View.VISIBLE, selectedReply);
			}
			break;
		case 10002:// 跳转到回答页面
			// Unlike the button path, this uses post without a login or null check.
			intent.setClass(context, CommunityPostCommentActivity.class);
			intent.putExtra("name", post.getUserNickname());
			intent.putExtra("type", "question");
			startActivityForResult(intent, 1);
			break;
		case 10001:// 帖子点赞
			if (!MyApplication.prefs.getBoolean("isLogin", false)){
				launchActivity(LoginActivity.class);
				break;
			}
			CommunityPost clickedPost = (CommunityPost) msg.obj;
			voteCommunityPost(clickedPost);// 点赞
			// Broadcasts the post right away, before the like request returns.
			EventBus.getDefault().post(this.post);// 通知帖子更新
			break;
		case 10032:// 问答帖子关注
			if (!MyApplication.prefs.getBoolean("isLogin", false)){
				launchActivity(LoginActivity.class);
				break;
			}
			attentionView = (TextView) msg.obj;
			// The asker's id is sent as a string; the server's answer decides whether this follows
			// or unfollows.
			String boardUserId = post.getUserId() + "";

			toggleUserAttention(boardUserId);
			// The follow view is re-enabled in both callbacks of toggleUserAttention, blocking
			// repeat taps while the request runs.
			attentionView.setClickable(false);
			break;
		case 10033:// 举报
			if (!MyApplication.prefs.getBoolean("isLogin", false)){
				launchActivity(LoginActivity.class);
				break;
			}
			String reason = (String) msg.obj;
			// The same reason list serves both reports; actionType decides whether the question or
			// selectedReply is reported.
			if ("jubao".equals(actionType)){// 帖子举报
				reportPost(reason);
			}
			else{
				reportReply(reason);
			}
			break;
		case 10015:// 投票
			if (!MyApplication.prefs.getBoolean("isLogin", false)){
				launchActivity(LoginActivity.class);
				break;
			}
			CommunityPost vote = (CommunityPost) msg.obj;
			int groupPos = msg.arg1;
			int childPos = msg.arg2;
			// arg2 indexes the vote options; the chosen option's id is stored on the post before
			// submitVote sends it.
			vote.setChooseProjectId(vote.getVoteProject().get(childPos).getId());
			submitVote(vote, groupPos, childPos);
			break;
		case 10016:// 回复点赞点踩
			if (!MyApplication.prefs.getBoolean("isLogin", false)){
				launchActivity(LoginActivity.class);
				break;
			}
			CommunityRepliesOutside reply = (CommunityRepliesOutside) msg.obj;
			replyUpDown(reply);
			break;
		case 10003:// 评论列表删除
			CommunityRepliesOutside tappedReply = (CommunityRepliesOutside) msg.obj;
			if (!MyApplication.prefs.getBoolean("isLogin", false)){
				launchActivity(LoginActivity.class);
				break;
			}
			// The dialog's confirm button calls deleteReply, which reads this field.
			replyToDelete = tappedReply;
			deleteDialog = DialogUtil.showTwoButtonDialogFull(context, 1,
					"", "确定要删除吗?", "取消", "确定", new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v){
							VdsAgent.onClick(this, v);
							deleteDialog.dismiss();
						}
					}, new View.OnClickListener() {
						@Override
						@Instrumented
						public void onClick(View v){
							VdsAgent.onClick(this, v);
							deleteReply();
							deleteDialog.dismiss();
						}
					});
			break;
		case 10021:// 确定删除回复
			deleteReply();
			break;
		default:
			break;
		}
	}

	protected void submitVote(final CommunityPost post, final int groupPos, final int childPos){
		// The server returns the updated option list, which replaces the post's options before the
		// adapter and EventBus listeners see it.
		NetWorks.postVote(post.getChooseProjectId() + "", new BaseSubscriber<List<CommunityVoteProject>>(context) {

			@Override
			public void onNext(List<CommunityVoteProject> result){
				super.onNext(result);
				post.setVoteProject(result);
				adapter.setPost(post);
				EventBus.getDefault().post(post);
			}
		});
	}

	private void deleteReply(){
		// Removal from the list and the detail refresh happen only after the server confirms the
		// delete.
		NetWorks.questionReplyUserDel("" + replyToDelete.getId() + "", new BaseSubscriber<String>(context) {
			@Override
			public void onNext(String result){
				super.onNext(result);
				replies.remove(replyToDelete);
				adapter.refreshReplies(replies);

				refreshDetail(); // 刷新问题详情，更新回复数量的显示
			}
		});
	}

	private void refreshDetail(){
		loadDetail();
		// Every successful change goes through here, so onDestroy knows to broadcast the post.
		needRefreshOnExit = true;
	}
	
	@Override
	protected void voteCommunityPost(final CommunityPost vote){
		String action = vote.getUpDownAction();// 用于标识
		// The post's current up/down action is sent; the result is the points earned.
		NetWorks.questionpostUpDown(action, "" + vote.getId() + "", new BaseSubscriber<Integer>(context) {
			@Override
			public void onNext(Integer data){
				super.onNext(data);
				if (data != null){
					// A non-zero score shows the points and reloads the detail; zero means the
					// daily points cap was reached; null shows nothing.
					if (data != null && data != 0){
						showToast("点赞成功，积分+" + data);
						refreshDetail(); // 刷新问题详情
					}
					else{
						showToast("您今日新增积分已达上限，谢谢您的参与！");
					}
				}
			}
		});
	}

	private void toggleUserAttention(String boardUserId){
		NetWorks.userAttentionDo(boardUserId, new BaseSubscriber<String>(context) {

			@Override
			public void onNext(String result){
				super.onNext(result);
				attentionView.setClickable(true);
				// "attention" means now followed and "cancel" now unfollowed; any other result
				// leaves the flag unchanged but still redraws.
				if ("attention".equals(result)){
					post.setUserAttention(true);
					showToast("关注成功");
				}
				else if ("cancel".equals(result)){
					post.setUserAttention(false);
					showToast("取消关注成功");
				}
				adapter.setPost(post);
				
			}
			
			@Override
			public void onError(Throwable e){
				super.onError(e);
				attentionView.setClickable(true);
			}
		});
	}

	@Override
	protected void initData(){

	}

	private void loadReplies(){
		// Page numbers and size go to the server as strings; pageSize stays 10.
		NetWorks.questionReplyList("" + questionId,
				pageIndex + "", pageSize + "", new BaseSubscriber<List<CommunityRepliesOutside>>(context) {
			@Override
			public void onNext(List<CommunityRepliesOutside> result){
				super.onNext(result);
				// An empty page, or one whose first item is null, ends the list like a short page:
				// the list is redrawn (which hides the load-more progress) and loading more stops.
				if (result != null && result.size() > 0 && result.get(0) != null){
					// Page 1 replaces the list, later pages append, e.g. 10 then 7 items give 17
					// rows and then stop.
					if (pageIndex == 1){// 第一页时先清空
						replies.clear();
					}
					replies.addAll(result);
					adapter.refreshReplies(replies);

					// 当返回的数据不足10条时，停止加载更多
					if (result.size() < pageSize){
						recyclerView.removeMoreListener();
					}
				}
				else{
					adapter.refreshReplies(replies);
					recyclerView.removeMoreListener();
				}
			}

			@Override
			public void onError(Throwable e){
				super.onError(e);
				// 加载失败时，停止加载更多
				if (pageIndex == 1){// 第一页时先清空
					replies.clear();
				}
				adapter.refreshReplies(replies);
				recyclerView.removeMoreListener();
			}
		});
	}

	/**
	 * 加载问答详情
	 */
	private void loadDetail(){
		// On success the adapter's header is replaced with the fresh post; a null result keeps the
		// old one.
		NetWorks.questionDetail("" + questionId, new BaseSubscriber<CommunityPost>(context) {
			@Override
			public void onNext(CommunityPost result){
				super.onNext(result);
				if (result != null){
					post = result;
					adapter.setPost(post);
				}
				dismissLoadingDialog();
			}

			@Override
			public void onError(Throwable e){
				super.onError(e);
				dismissLoadingDialog();
			}
		});
	}

	private void replyUpDown(final CommunityRepliesOutside reply){
		String action = reply.getUpDownAction();
		NetWorks.questionReplyPostUpDown(action, "" + reply.getId() + "",
				new BaseSubscriber<Integer>(context) {
					@Override
					public void onNext(Integer data){
						super.onNext(data);
						// Only likes reload the detail; a dislike shows its points toast without
						// refreshing.
						if ("up".equals(reply.getUpDownAction())){
							if (data != null){
								if (data != null && data != 0){
									showToast("点赞成功，积分+" + data);
									refreshDetail(); // 刷新问题详情
								}
								else{
									showToast("您今日新增积分已达上限，谢谢您的参与！");
								}
							}
						}
						else if ("down".equals(reply.getUpDownAction())){
							if (data != null){
								if (data != null && data != 0)
									showToast("点踩成功，积分+" + data);
								else{
									showToast("您今日新增积分已达上限，谢谢您的参与！");
								}
							}
						}

					}
				});
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// The scroll listener is detached so it no longer calls Glide with this finished activity.
		recyclerView.setOnScrollListener(null);// 移除滚动监听
		if (needRefreshOnExit){
			EventBus.getDefault().post(post);
		}
	}

	/**
	 * 回复问题，包括对外层的回复和内层的回复
	 */
	private void sendReply(){
		// replyId was set by message 10023, so it targets the outer or inner reply that was last
		// tapped.
		NetWorks.questionReplyReplySecond("" + replyId, et_desr.getText().toString(), "",
				new BaseSubscriber<CommunityRepliesInside>(context) {
					@Override
					public void onNext(CommunityRepliesInside result){
						super.onNext(result);
						tv_send.setClickable(true);
						et_desr.setText("");
						// 显示回复成功toast
						if (result.getScore() != null){
							Integer data = result.getScore();
							if (data != null && data != 0)
								showToast("回复成功,积分+" + result.getScore());
							else{
								showToast("您今日新增积分已达上限，谢谢您的参与！");
							}
						}
						// The new inner reply is added to a copy of the existing list, which then
						// replaces it on selectedReply.
						List<CommunityRepliesInside> newList = new ArrayList<CommunityRepliesInside>();
						if (selectedReply.getSimpleReplyDtos() != null){
							newList.addAll(selectedReply.getSimpleReplyDtos());
						}
						newList.add(result);
						selectedReply.setSimpleReplyDtos(newList);
						selectedReply.setReplyAmount(selectedReply.getReplyAmount() + 1);
						// circlePosition must still index selectedReply in replies, or another row
						// would be overwritten.
						replies.set(circlePosition, selectedReply);
						adapter.refreshReplies(replies);

						showReplyInput(View.GONE, null);
						refreshDetail(); // 刷新问题详情，更新回复数量的显示
					}

					@Override
					public void onError(Throwable e){
						super.onError(e);
						tv_send.setClickable(true);
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
		// Only result code 3 is handled; the share SDK above is given every result first.
		if (resultCode != 3){
			return;
		}
		switch (requestCode) {
			case 1:
				if (post == null){
					return;
				}
				// A question with no replies yet has its list cleared before the new answer is
				// added.
				if (post.getReplyCountAmount() == null || post.getReplyCountAmount() == 0){
					replies.clear();// 判断是否是第一条评论，如果是要先清空replies表
				}
				CommunityRepliesOutside newReply = (CommunityRepliesOutside) data.getSerializableExtra("outside");
				// 回复表回传一条对外层的回复,这时应该加到列表第一行
				List<CommunityRepliesOutside> newList2 = new ArrayList<CommunityRepliesOutside>();
				// A new list is built with the returned answer first, followed by the existing
				// replies.
				newList2.add(newReply);
				newList2.addAll(replies);
				replies = newList2;
				adapter.refreshReplies(replies);
				
				// A null count starts at 1; otherwise it is raised by one for the header until the
				// detail reload arrives.
				if (post.getReplyCountAmount() == null){
					post.setReplyCountAmount(1);
				}else{
					post.setReplyCountAmount(post.getReplyCountAmount() + 1);
				}
				
				adapter.setPost(post);
				recyclerView.scrollTo(0, 0);
				refreshDetail(); // 刷新问题详情，更新回复数量的显示
				break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back while the reply bar is open only closes it; otherwise the normal back handling
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
			if (pop_headimg_layout != null && pop_headimg_layout.getVisibility() == View.VISIBLE){
				showReplyInput(View.GONE, null);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private void collectPost(){
		// The server toggles the collection and answers "collection" or "cancel".
		NetWorks.questionPostCollect("" + questionId, new BaseSubscriber<String>(context) {

			@Override
			public void onNext(String result){
				super.onNext(result);
				if ("collection".equals(result)){
					post.setAttention(true);
					showToast("收藏成功");
					// 更新我的收藏数据
					if (MyForumCollectionFragment.peekInstance() != null){
						List<CommunityPost> collections = MyForumCollectionFragment.peekInstance().posts;
						if (collections.contains(post)){
						}
						else{
							collections.add(post);
							MyForumCollectionFragment.peekInstance().adapter.setPosts(collections);
							MyForumCollectionFragment.peekInstance().adapter.notifyDataSetChanged();
						}
					}

				}else if ("cancel".equals(result)){
					if (MyForumCollectionFragment.peekInstance() != null){
						List<CommunityPost> collections = MyForumCollectionFragment.peekInstance().posts;
						if (collections.contains(post)){
							collections.remove(post);
							MyForumCollectionFragment.peekInstance().adapter.setPosts(collections);
							MyForumCollectionFragment.peekInstance().adapter.notifyDataSetChanged();
						}
					}
					post.setAttention(false);
					showToast("取消收藏成功");
				}
				adapter.setPost(post);
			}

		});
	}

	/**
	 * Until this returns, report popups are built with the empty list created in onCreate.
	 */
	private void loadReportReasons(){
		NetWorks.reportloadReasons(new BaseSubscriber<List<String>>(context) {

			@Override
			public void onNext(List<String> reasons){
				super.onNext(reasons);
				reportReasons = reasons;
			}
		});
	}

	private void reportReply(String reason){
		// Reports the outer reply last tapped, not an inner reply.
		NetWorks.questionPostReplyReport("" + selectedReply.getId(), reason, new BaseSubscriber<String>(context) {
			@Override
			public void onNext(String result){
				super.onNext(result);
				showToast("举报成功，感谢您的反馈，我们会尽快处理！");

			}
		});
	}

	/**
	 * 举报帖子
	 */
	private void reportPost(String reason){
		// The question is reported by questionId, not by the loaded post's id.
		NetWorks.questionPostReport("" + questionId, reason, new BaseSubscriber<String>(context) {
			@Override
			public void onNext(String result){
				super.onNext(result);
				showToast("举报成功，感谢您的反馈，我们会尽快处理！");
			}
		});
	}
}
