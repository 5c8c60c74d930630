/*
 * A base fragment that gives subclasses shared helpers. These include a Handler that forwards
 * messages to handleMessage2, a spinner HUD and a loading dialog, a centred custom toast,
 * navigation built on Intents, and network calls to vote on a post, refresh user info and open an
 * offer. Each network helper passes a BaseSubscriber whose onNext goes to a named method, and that
 * method calls super.onNext first. Lifecycle and visibility callbacks are forwarded to VdsAgent.
 * The context field is set in onCreate, so helpers that use it need onCreate to have run first.
 */
package com.caldeno.mama;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alidao.mama.R;
import com.caldeno.mama.activity.community.CommunityPostDetailsActivity;
import com.caldeno.mama.activity.community.CommunityPostListActivity;
import com.caldeno.mama.activity.coupon.AddOrderSelectCouponActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingGoodsDetailsActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingStoreDetailsActivity;
import com.caldeno.mama.activity.home.NewFindNurseActivity;
import com.caldeno.mama.activity.home.NurseDetail1Activity;
import com.caldeno.mama.activity.statusChoose.ArticleDetailActivity;
import com.caldeno.mama.activity.vip.VipCustomizeActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ArticleDetailBean;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.Offer;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.progressdialog.KProgressHUD;
import com.caldeno.mama.widget.LoadingDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

@Instrumented
public abstract class BaseFragment extends Fragment{
	private LoadingDialog loadingDialog = null;

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the fragment. Any
	 * exception from handleMessage2 is caught and discarded here, with no log.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				handleMessage2(msg);
			} catch (Exception ignored) {
			}
		}
	};

	protected abstract void handleMessage2(Message msg);

	/**
	 * Null or empty text clears the view, so text left from an earlier bind is not shown again.
	 */
	public static void setTextOrEmpty(TextView view, String text) {
		if (!StringUtils.isEmpty(text)) {
			view.setText(text);
		} else {
			view.setText("");
		}
	}
	private KProgressHUD progressHud;
	/**
	 * The HUD is built on first use with the host activity and reused afterwards. getActivity must
	 * be non-null on that first call.
	 */
	public void showProgress(){
		if (progressHud == null) {
			progressHud = KProgressHUD.create(getActivity())
					.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
		}
		progressHud.show();
	}

	/**
	 * Does nothing if the HUD was never created or is not showing.
	 */
	public void hideProgress(){
		if (progressHud != null && progressHud.isShowing()) {
			progressHud.dismiss();
		}
	}

	public Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getContext();
	}
	protected boolean loadingRequested=false;
	/**
	 * Opens a cancelable dialog with the default loading text.
	 */
	public void showLoading(){
		showLoadingDialog(true,null);
	}
	/**
	 * Only one dialog exists at a time. While one is open, later calls are ignored, including any
	 * new message. A null or empty msg falls back to the default loading text.
	 */
	public void showLoadingDialog(boolean cancelable,String msg){
		if(loadingDialog==null){
			loadingDialog = new LoadingDialog(context,cancelable);
            loadingDialog.show(context,cancelable);
            if(!TextUtils.isEmpty(msg))
            	loadingDialog.setMessage(msg);
            else
            	loadingDialog.setMessage("加载中...");
		}

	}
	/**
	 * Resetting the field lets the next showLoadingDialog build a new dialog.
	 */
	public void dismissLoadingDialog(){
        if(loadingDialog!=null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
	}
	/**
	 * The view and Toast are built from the application instance, not from this fragment's
	 * context. Empty or null text shows nothing. The toast is displayed through
	 * VdsAgent.showToast.
	 */
	public void showToast(String text){
		if (!StringUtils.isEmpty(text)) {
			View view=LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.mytoast, null);
			Toast toast=new Toast(MyApplication.getInstance());
			toast.setView(view);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setDuration(Toast.LENGTH_SHORT);
			TextView tv=(TextView) view.findViewById(R.id.TextViewInfo);
			tv.setText(text);
			if (!(toast instanceof Toast)) {
				toast.show();
			} else {
				VdsAgent.showToast(toast);
			}
		}
	}

	/**
	 * Sends the post's up/down action and its id as a string. When the server returns a non-zero
	 * points value, a toast shows the points earned, for example "+5" for 5.
	 */
	protected void togglePostUpDown(final CommunityPost thisPost) {
		NetWorks.postUpDown(thisPost.getUpDownAction(), thisPost.getId() + "",  new BaseSubscriber<Integer>(getActivity()) {

			@Override
			public void onNext(Integer addPoints) {
				handlePointsResult(addPoints);
			}

			public void handlePointsResult(Integer addPoints) {
				super.onNext(addPoints);
				if (addPoints != null && addPoints!= null&&addPoints!=0) {
					BaseActivity.showToast("点赞成功，积分+" + addPoints);
				}
			}
		});
	}
	/**
	 * Saves the fetched user info before posting TitleEvent("login") on the default EventBus, so
	 * subscribers that react to the event can read the saved info.
	 */
	public void loadPersonalCenter() {
		NetWorks.toPersonalCent(new BaseSubscriber<UserInfos>(getActivity()) {

			@Override
			public void onNext(UserInfos infos) {
				handleUserInfos(infos);
			}

			public void handleUserInfos(UserInfos infos) {
				super.onNext(infos);

				MyApplication.saveUserInfo(infos);
				EventBus.getDefault().post(new TitleEvent("login"));
			}
		});
	}
	/**
	 * A null class makes this do nothing. requestCode is used only when forResult is true. The
	 * host activity is finished after the new screen has been started.
	 */
	protected void navigateTo(Class<?> cls, Bundle bundle, boolean forResult, int requestCode, boolean finish) {
		if (cls != null) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), cls);
			if (bundle != null) {
				intent.putExtras(bundle);
			}
			if (forResult) {
				startActivityForResult(intent, requestCode);
			} else {
				startActivity(intent);
			}
			if (finish) {
				getActivity().finish();
			}
		}
	}
	/**
	 * Starts without a result, so the request code passed on is unused.
	 */
	public void navigateTo(Class<?> cls, Bundle bundle, boolean finish) {
		navigateTo(cls, bundle, false, 0, finish);
	}

	protected void navigateTo(Class<?> cls) {
		navigateTo(cls, null, false, 0, false);
	}
	// Loads the offer's details and opens the screen that matches its detail type.
	public void openOffer(Offer offer, Context context) {
		// The HUD is hidden again in both handleArticle and onError.
		showProgress();
		NetWorks.getArtcleDetail(offer.getSourceId() + "", new BaseSubscriber<ArticleDetailBean>(context) {
			@Override
			public void onNext(ArticleDetailBean o) {
				handleArticle(o);
			}

			public void handleArticle(ArticleDetailBean o) {
				super.onNext(o);
				hideProgress();
				if (o != null) {
					String detailsType = o.getDetailsType();
					if (detailsType != null) {
						String value = o.getValue();
						// Picks the screen from the response's detail type and value. For example,
						// type "combo" with value "12" opens VipCustomizeActivity with id 12. A
						// type not listed below does nothing.
						switch (detailsType) {
							// For article and url, the id comes from the offer's sourceId, not
							// from the response value. The image is the first of the offer's
							// images, or the single image if that list is empty.
							case "article":
							case "url":
								Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
								intent.putExtra("id", offer.getSourceId());
								if(offer.getMsgAbstract()!=null){
									intent.putExtra("summary", offer.getMsgAbstract());
								}
								List<String> images = offer.getImages();
								if (images != null && images.size() > 0) {
									intent.putExtra("image", images.get(0));
								} else if (offer.getImage() != null) {
									intent.putExtra("image", offer.getImage());
								}
								startActivityForResult(intent, 1001);
								break;
							// Here the id is the response value instead. Nothing opens when the
							// value is null or empty.
							case "banner_article":
								if (value != null && value.length() > 0) {
									Intent bannerIntent = new Intent(getActivity(), ArticleDetailActivity.class);
									bannerIntent.putExtra("id", Integer.parseInt(value));
									if(offer.getMsgAbstract()!=null){
										bannerIntent.putExtra("summary", offer.getMsgAbstract());
									}
									List<String> bannerImages = offer.getImages();
									if (bannerImages != null && bannerImages.size() > 0) {
										bannerIntent.putExtra("image", bannerImages.get(0));
									} else if (offer.getImage() != null) {
										bannerIntent.putExtra("image", offer.getImage());
									}
									startActivityForResult(bannerIntent, 1001);
								}
								break;
							case "my_coupon":
								// Opens the coupon screen with no order id or amount, in "normal"
								// mode.
								AddOrderSelectCouponActivity.start((Integer) null, (String) null, "normal");
								break;
							case "combo":
								if (value != null && value.length() > 0) {
									Intent comboIntent = new Intent(context, VipCustomizeActivity.class);
									comboIntent.putExtra("id", Integer.parseInt(value));
									startActivity(comboIntent);
								}
								break;
							case "nurse_details":
								if (value != null) {
									// Passes the response value as the nurse argument, with empty
									// strings for the other arguments.
									NurseDetail1Activity.launch(null, "",value, "", "","");
								}
								break;
							case "nurse_base":
								Intent findNurseIntent=new Intent(getActivity(), NewFindNurseActivity.class);
								startActivity(findNurseIntent);
								break;
							case "store":
								if (value != null) {
									OptimizingStoreDetailsActivity.launch(Integer.parseInt(value));
								}
								break;
							case "goods":
								if (value != null) {
									OptimizingGoodsDetailsActivity.startGoodsDetail(Integer.parseInt(value));
								}
								break;
							case "forum2_block":
								if (value != null) {
									CommunityPostListActivity.launch(Integer.parseInt(value));
								}
								break;
							case "forum2_post":
								if (value != null) {
									Intent postDetails = new Intent(getActivity(), CommunityPostDetailsActivity.class);
									postDetails.putExtra("id", Integer.parseInt(value));
									startActivity(postDetails);
								}
								break;
						}
					} else {
						showToast("资讯类型错误");
					}
				} else {
					showToast("出现错误");
				}
			}

			// On failure the HUD is hidden and a generic error toast is shown, so the spinner does
			// not stay up.
			@Override
			public void onError(Throwable e) {
				super.onError(e);
				hideProgress();
				showToast("出现错误");
			}
		});
	}
	/**
	 * The VdsAgent forwards below run after the superclass call, so the fragment's own state is
	 * updated before the agent is told.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		VdsAgent.onFragmentHiddenChanged(this, hidden);
	}

	@Override
	public void onPause() {
		super.onPause();
		VdsAgent.onFragmentPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		VdsAgent.onFragmentResume(this);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
	}
}
