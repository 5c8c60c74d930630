/*
 * Shows a member home screen: a header with nickname, avatar over a blurred copy of it, level and
 * points, then a horizontal list of suits, a banner area and a list of coupons bought with points.
 * onCreateView binds the views and registers on EventBus, and initViews builds the adapters and
 * listeners, then requests the home data, whose response goes through renderHome to fill the suit,
 * banner and coupon parts. Points are kept both in the score field and in the "score" preference:
 * refreshScoreView copies the preference into the field, a coupon exchange subtracts locally and
 * writes back, and sign-in stores the server total and posts a VipHome event that this fragment
 * handles by reloading personal info. Views are unbound in onDestroyView, so several network
 * callbacks null-check a view before touching the screen.
 */
package com.caldeno.mama.activity.vip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.activity.WebViewActivity;
import com.caldeno.mama.activity.account.MyIntegralActivity;
import com.caldeno.mama.activity.community.CommunityPostDetailsActivity;
import com.caldeno.mama.activity.community.CommunityQuestionDetailsActivity;
import com.caldeno.mama.activity.coupon.AddOrderSelectCouponActivity;
import com.caldeno.mama.activity.home.NewFindNurseActivity;
import com.caldeno.mama.activity.home.NurseListActivity;
import com.caldeno.mama.activity.shoppingmall.ShoppingStoreDetailActivity;
import com.caldeno.mama.activity.shoppingmall.ShoppingStoreGoodsDetailActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Coupon;
import com.caldeno.mama.bean.HomePageChoose;
import com.caldeno.mama.bean.IntegralChildren;
import com.caldeno.mama.bean.SignBean;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.bean.VipHome;
import com.caldeno.mama.duiba.CreditActivity;
import com.caldeno.mama.event.MessageEvent;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.BitmapTransforms;
import com.caldeno.mama.util.BitmapUtils;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.view.ObservableScrollView;
import com.caldeno.mama.view.ScrollViewListener;
import com.caldeno.mama.view.SignInDialog;
import com.caldeno.mama.view.looper.ImageViewFactory;
import com.caldeno.mama.view.looper.MyCycleViewPager;
import com.caldeno.mama.widget.MyListview;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class VipHomeFragment extends BaseFragment {
	@BindView(R.id.mIvVipBannerSingleImage)
	SimpleDraweeView mIvVipBannerSingleImage;
	@BindView(R.id.mIvIntegralImageBanner)
	SimpleDraweeView mIvIntegralImageBanner;
	@BindView(R.id.mIvSignButton)
	ImageView mIvSignButton;
	@BindView(R.id.mIvBlurBg)
	ImageView mIvBlurBg;
	@BindView(R.id.mIvVipToolbarQuestion)
	ImageView mIvVipToolbarQuestion;
	@BindView(R.id.mRlVipHomeToolbar)
	RelativeLayout mRlVipHomeToolbar;
	@BindView(R.id.mTxtVipMyWelfare)
	TextView mTxtVipMyWelfare;
	@BindView(R.id.mSvVip)
	ObservableScrollView mSvVip;
	@BindView(R.id.mRlScrollHeight)
	RelativeLayout mRlScrollHeight;
	@BindView(R.id.mTxtVipTitle)
	TextView mTxtVipTitle;
	@BindView(R.id.mIvVipAvatar)
	SimpleDraweeView mIvVipAvatar;
	@BindView(R.id.mTxtVipLevel)
	TextView mTxtVipLevel;
	@BindView(R.id.mTxtVipIntegral)
	TextView mTxtVipIntegral;
	@BindView(R.id.mVpAds)
	MyCycleViewPager mVpAds;
	@BindView(R.id.mRvVipPersonal)
	RecyclerView mRvVipPersonal;
	@BindView(R.id.mRvVipCoupon)
	MyListview mRvVipCoupon;
	Unbinder unbinder;
	@BindView(R.id.mSwlVipHome)
	SwipeRefreshLayout mSwlVipHome;
	@BindView(R.id.mLlCouponPh)
	LinearLayout mLlCouponPh;
	@BindView(R.id.mLlVipLv)
	LinearLayout mLlVipLv;
	/**
	 * Top offset of mRlScrollHeight, read in the first pre-draw; the scroll distance over which
	 * the toolbar background fades from transparent to opaque. It stays 0 until that pre-draw
	 * runs.
	 */
	private int scrollTop;
	private BaseQuickAdapter<VipHome.Suit, BaseViewHolder> suitAdapter;
	private AlertDialog confirmDialog;
	private AlertDialog resultDialog;
	/**
	 * Cached point balance: compared with a coupon's price on click and reduced after a successful
	 * exchange.
	 */
	private int score;
	private GenericListAdapter<Coupon> couponAdapter;
	List<VipHome.Suit> suits;
	@BindView(R.id.tv_layout)
	TextView tvLayout;
	/**
	 * The hosting activity, captured in onCreateView before initViews, where adapters, subscribers
	 * and intents use it.
	 */
	private Context context;
	/**
	 * Set in onActivityCreated; one of the three conditions lazyLoad checks.
	 */
	private boolean activityCreated;

	/**
	 * Rebuilt on every render with more than one banner.
	 */
	private List<SimpleDraweeView> bannerViews = null;


	@Override
	public View onCreateView(LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState
	) {
		View view = inflater.inflate(R.layout.activity_vip_home, null);
		unbinder = ButterKnife.bind(this, view);
		// Paired with the unregister in onDestroyView; EventBus rejects a second registration of
		// the same subscriber while it is still registered.
		EventBus.getDefault().register(this);
		context = getActivity();
		initViews();
		return view;
	}
	/**
	 * Handles the VipHome event posted after sign-in. Personal info is reloaded even for a null
	 * event; the nickname is redrawn from preferences in both branches, and only a head-refresh
	 * request also reloads the avatar and its blurred background.
	 */
	@Subscribe
	public void onEventMainThread(VipHome version) {
		loadPersonalInfo();
		if (version != null) {
			if (version.isRefreshHead()) {//需要刷新头像
				loadAvatar();
				if(mTxtVipTitle!=null){
					mTxtVipTitle.setText(MyApplication.prefs.getString("nickname",""));
				}
			} else {
				if(mTxtVipTitle!=null){
					mTxtVipTitle.setText(MyApplication.prefs.getString("nickname",""));
				}
			}
		}

	}
	/**
	 * Fetches the user's info, stores it with MyApplication.saveUserInfo, then redraws level and
	 * points from preferences. The mTxtVipLevel check skips the redraw when the response arrives
	 * after the views were unbound.
	 */
	private void loadPersonalInfo() {
		NetWorks.toPersonalCent(new BaseSubscriber(context) {

			@Override
			public void onNext(Object result) {
				handleUserInfos((UserInfos) result);
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}

			// The base subscriber's onNext runs before the data is saved.
			public void handleUserInfos(UserInfos userInfos) {
				super.onNext(userInfos);
				MyApplication.saveUserInfo(userInfos);
				if (mTxtVipLevel != null) {
					refreshScoreView();
				}
			}
		});
	}

	/**
	 * 加载头像
	 */
	private void loadAvatar() {
			// With a stored image key, the avatar loads directly and a blurred copy (radius 8) is
			// built from a download on the shared executor. Without one, the bundled logo is
			// blurred on the calling thread and a bundled resource is shown as the avatar.
			if (!StringUtils.isEmpty(MyApplication.prefs.getString("image",""))) {
				BaseActivity.loadImage(mIvVipAvatar, MyApplication.prefs.getString("image",""));
				MyApplication.executor.execute(new Runnable() {
					@Override
					public void run() {
						// Runs on the executor thread because it downloads; the stored key is
						// appended to a fixed host prefix.
						final Bitmap bitmap = BitmapUtils.blurUrl("http://image.vendor.example/" + MyApplication.prefs.getString("image",""), 8);
						// A fragment detached while the picture downloaded has no activity, and a
						// destroyed view has no background view: then nothing is shown.
						final Activity activity = getActivity();
						if (activity == null) {
							return;
						}
						// Both branches post back to the UI thread, since views may only be
						// changed there; the mIvBlurBg check inside runs at posting time, when the
						// view may already be unbound.
						if(bitmap != null) {
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (mIvBlurBg != null) {
										mIvBlurBg.setImageBitmap(bitmap);
									}
								}
							});
						} else {//bitmap值为空时本地显示默认图像做背景
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (mIvBlurBg != null) {
										// Fallback when the download or blur yields nothing: the
										// bundled logo is decoded and blurred on the UI thread.
										Bitmap defaultBitmap = BitmapTransforms.blurBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.app4_logo), 8);
										mIvBlurBg.setImageBitmap(defaultBitmap);
									}
								}
							});
						}

					}
				});
			} else {
				Bitmap bitmap = BitmapTransforms.blurBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.app4_logo), 8);
				mIvBlurBg.setImageBitmap(bitmap);
				BaseActivity.loadUri(mIvVipAvatar, "res:///2130837628");
			}

	}

	/**
	 * Runs from onCreateView and again for each MessageEvent; every call creates fresh adapters
	 * and listeners, replacing earlier ones, sends the arrival analytics event and ends by
	 * requesting the home data.
	 */
	private void initViews() {

		AnalyticsHelper.sendEventAsync("toVipPage", "会员主页-到达");
		mIvVipToolbarQuestion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), WebViewActivity.class);
				intent.putExtra("url", "http://vendor.example/mobile/app1/problem.html");
				startActivity(intent);
			}
		});
		loadAvatar();
		// The header's top is only known after layout, so it is read in the first pre-draw and the
		// listener removes itself. Returning false cancels that one drawing pass.
		mRlScrollHeight.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				scrollTop = mRlScrollHeight.getTop();
				mRlScrollHeight.getViewTreeObserver().removeOnPreDrawListener(this);
				return false;
			}
		});
		// A placeholder prompt is shown when no nickname is stored.
		setTextOrEmpty(mTxtVipTitle, MyApplication.prefs.getString("nickname", "请前去完善信息"));
		refreshScoreView();
		// Starts with no data; renderHome supplies the suits. Tapping a card passes that suit to
		// VipCustomizeActivity as an extra.
		suitAdapter = new BaseQuickAdapter<VipHome.Suit, BaseViewHolder>(R.layout.item_personal_tailor, null) {
			@Override
			protected void convert(BaseViewHolder helper, final VipHome.Suit item) {
				BaseActivity.loadImage((SimpleDraweeView) helper.getView(R.id.mIvPersonal), item.getImage());
				// Null title or name is shown as an empty string rather than the text "null".
				helper.setText(R.id.mIvPersonalContent, (item.getTitle()==null)?"":item.getTitle());
				helper.setText(R.id.mIvPersonalName, (item.getName()==null)?"":item.getName());
				helper.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, VipCustomizeActivity.class);
						intent.putExtra(VipCustomizeActivity.EXTRA_CUSTOMIZE_TYPE, item);
						startActivity(intent);
					}
				});
			}
		};
		mRvVipPersonal.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		mRvVipPersonal.setAdapter(suitAdapter);
		mRvVipPersonal.setFocusable(false);

		// Each coupon row shows name, price in points, subtitle, validity and a face value chosen
		// by the coupon's rule.
		couponAdapter = new GenericListAdapter<Coupon>(getActivity(), null, R.layout.item_coupon_home_new) {
			@Override
			public void convert(ItemHolder holder, Coupon item) {
				TextView mTxtCouponMoney = (TextView) holder.findView(R.id.mTxtCouponMoney);
				TextView mTxtCouponIntegral = (TextView) holder.findView(R.id.mTxtCouponIntegral);
				holder.setText(R.id.mTxtCouponName, "" + item.getName());
				mTxtCouponIntegral.setText("" + item.getScore());
				holder.setText(R.id.mTxtCouponBelong, (item.getSubheading()==null)? "":item.getSubheading());
				String startTime = item.getStartTime();
				String endTime = item.getEndTime();
				// Keeps only the first ten characters, the yyyy-MM-dd part of a longer timestamp,
				// which formatDate then rewrites with dots. Shorter strings pass through
				// unchanged.
				if (startTime != null && startTime.length() >= 10) {
					startTime = startTime.substring(0, 10);
				}
				if (endTime != null && endTime.length() >= 10) {
					endTime = endTime.substring(0, 10);
				}
				// A time-limited coupon shows its start–end range, or a fixed invalid-date text if
				// either end is missing; any other coupon shows a fixed long-term-valid text.
				if(item.iseAging()) {
					if (startTime != null && endTime != null) {
						holder.setText(R.id.mTxtCouponDeadDate, formatDate(startTime) + "-" + formatDate(endTime));
					} else {
						holder.setText(R.id.mTxtCouponDeadDate, "日期无效");
					}
				} else {
					holder.setText(R.id.mTxtCouponDeadDate, "长期有效");
				}

				//wumenkanjian 无门槛
				//timeLength  时长优惠券
				//mianfei  免费
				//manjian 满减
				//zhekou 折扣
				String rule = item.getRule();
				// Bound on every convert because rows are reused, so the listener must follow the
				// row's current coupon.
				bindCouponClick(holder, item);
				// Cleared first so a reused row does not keep an earlier coupon's amount when the
				// rule is null or matches no case.
				mTxtCouponMoney.setText("");
				if(rule != null) {
					switch (rule) {
						case "wumenkanjian"://无门槛
						case "timeLength"://时长优惠券
						case "manjian"://满减
							mTxtCouponMoney.setText("￥" + item.getMoney());
							break;
						case "zhekou":// 折扣
							// The discount fraction is scaled to tenths as a double string.
							// Example: 0.5 gives "5.0", the ".0" is dropped and the row shows 5折;
							// 0.75 gives "7.5", which is kept.
							String substractString = "" + item.getSubtract() * 10.0;
							if(substractString.endsWith(".0")) {
								substractString = substractString.substring(0, substractString.length() - 2);
							} else if(substractString.endsWith("0")){
								substractString = substractString.substring(0, substractString.length() - 1);
							}
							mTxtCouponMoney.setText(substractString + "折");
							break;
						case "mianfei":// 免费
							// A free coupon shows its rule message, or a default free text when
							// that is null.
							mTxtCouponMoney.setText((item.getRuleMsg()==null)?"免费":item.getRuleMsg());
							break;
					}
				}
			}
		};

		// mutate() lets the alpha change stay on this toolbar's drawable rather than on state it
		// may share with other drawables of the same resource; it starts fully transparent.
		final Drawable toolbarBackground = mRlVipHomeToolbar.getBackground();
		toolbarBackground.mutate().setAlpha(0);
		mRvVipCoupon.setAdapter(couponAdapter);
		mRvVipCoupon.setFocusable(false);
		mSvVip.setScrollViewListener(new ScrollViewListener() {
			@Override
			public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
				// Within the header height alpha is y * 255 / scrollTop, truncated; with scrollTop
				// 400 and y 200 it is 127. Past the header the alpha is no longer updated and the
				// title and help icon switch from white to dark.
				if (y <= scrollTop) {
					if (mRlVipHomeToolbar != null) {

						final int alpaha = (int) (y * 255.0 / scrollTop * 1.0);

						toolbarBackground.setAlpha(alpaha);
					}
					mTxtVipTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
					mIvVipToolbarQuestion.setImageResource(R.drawable.icon_question);
				} else {
					mTxtVipTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_color_title));
					mIvVipToolbarQuestion.setImageResource(R.drawable.icon_question_black);
				}
			}
		});
		mSwlVipHome.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.deeppink));
		// Pull-to-refresh reloads both the home data and the personal info; loadVipHome's
		// callbacks stop the spinner.
		mSwlVipHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadVipHome();
				loadPersonalInfo();
			}
		});
		loadVipHome();
	}

	/**
	 * Converts yyyy-MM-dd to yyyy.MM.dd. Null, empty or unparsable input gives an empty string; a
	 * parse failure only prints its stack trace.
	 */
	private String formatDate(String startTime) {
		String result = "";
		if (startTime != null && startTime.length() > 0) {
			SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat output = new SimpleDateFormat("yyyy.MM.dd");
			try {
				result = output.format(input.parse(startTime));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Reads level and points from preferences, both defaulting to 0, and resets the score field
	 * that coupon clicks compare against.
	 */
	private void refreshScoreView() {
		final int levelNum = MyApplication.prefs.getInt("userLevel", 0);
		mTxtVipLevel.setText("LV" + levelNum);
        score = MyApplication.prefs.getInt("score", 0);
        mTxtVipIntegral.setText("积分："+score+ "分");
	}

	/**
	 * A coupon click checks the price against the cached points, asks for confirmation, then
	 * exchanges it for the five listed types; any other type closes the dialog with no request.
	 */
	private void bindCouponClick(ItemHolder holder, final Coupon item) {
		holder.getItemView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsHelper.sendEventAsync("clickCouponByPoint", "会员主页-优惠券_积分兑换");

				// Only a strictly higher price is refused: with 100 points a 100-point coupon goes
				// ahead.
				if (item.getScore() > score) {
					showToast("积分不够");
					AnalyticsHelper.sendEventAsync("clickCouponByPointNotEnough", "会员主页-优惠券_积分不足");
					return;
				}
				// Kept in a field so the confirm button's listener can dismiss the dialog it
				// belongs to.
				confirmDialog = DialogUtil.showTipsDialog(getActivity(), "确认兑换该优惠券吗？", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						confirmDialog.dismiss();
						AnalyticsHelper.sendEventAsync("clickCouponByPointOK", "会员主页-优惠券_确定兑换");
						switch (item.getType()) {
							case "nurse_order":
								exchangeCoupon(item, "nurse_order");
								break;
							case "goodsOrder":
								exchangeCoupon(item, "goodsOrder");
								break;
							case "all":
								exchangeCoupon(item, "all");
								break;
							case "nurse_ys":
								exchangeCoupon(item, "nurse_ys");
								break;
							case "nurse_yys":
								exchangeCoupon(item, "nurse_yys");
								break;
						}
					}
				});
			}
		});
	}

	/**
	 * ButterKnife click handler for the level row, points text, welfare link, sign button and
	 * points-mall banner.
	 */
	@OnClick({R.id.mTxtVipIntegral, R.id.mLlVipLv,R.id.mTxtVipMyWelfare, R.id.mIvSignButton, R.id.mIvIntegralImageBanner})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.mLlVipLv:
				navigateTo(UserIntegralActivity.class);
				break;
			case R.id.mTxtVipIntegral:
				navigateTo(MyIntegralActivity.class);
				break;
			case R.id.mTxtVipMyWelfare:
				AddOrderSelectCouponActivity.start(null, null, "normal");
				break;
			case R.id.mIvSignButton:
				AnalyticsHelper.sendEventAsync("clickSignIn", "会员主页-签到");
                mIvSignButton.setEnabled(false);
				// The stored canSign flag decides the path, and it defaults to false: without it
				// the user is told they already signed today and gets a dialog whose button only
				// dismisses it; with it sign() sends the request.
				boolean canSign = MyApplication.prefs.getBoolean("canSign", false);
                if (!canSign) {
					showToast("您今天已经签到成功，请明天再来");
					SignInDialog signInDialog= new SignInDialog(context);
					signInDialog.contentView.findViewById(R.id.btn_signin).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							signInDialog.dismiss();
						}
					});
				} else {
                    sign();
				}
                mIvSignButton.setEnabled(true);
				break;
			case R.id.mIvIntegralImageBanner:
				openCredit();
				break;
		}
	}

	/**
	 * 签到
	 */
    public void sign() {
        // On success shows the sign-in dialog, stores the server's total points, clears canSign so
        // a second tap takes the already-signed path, then posts VipHome, which this fragment
        // handles, and IntegralChildren for other subscribers.
        NetWorks.saveSign(new BaseSubscriber(context) {

            @Override
            public void onNext(Object result) {
                handleSign((SignBean) result);
            }

            public void handleSign(SignBean signBean) {
                super.onNext(signBean);
				SignInDialog signInDialog= new SignInDialog(context);
				signInDialog.contentView.findViewById(R.id.btn_signin).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						signInDialog.dismiss();
					}
				});
                // commit() writes synchronously, so the new values are in preferences before the
                // VipHome handler reads them.
                MyApplication.prefsEditor.putInt("score", signBean.getAllScore()).commit();
                MyApplication.prefsEditor.putBoolean("canSign", false).commit();
                BaseActivity.showToast("恭喜您签到成功");
                org.greenrobot.eventbus.EventBus.getDefault().post(new VipHome());
				EventBus.getDefault().post(new IntegralChildren());
            }

        });
    }

	//去兑吧积分商城
	public void openCredit() {
		// Fetches a login URL for the points mall and hands it to openCreditPage.
		NetWorks.getDuiBa(new BaseSubscriber(context) {

			@Override
			public void onNext(Object result) {
				handleDuibaUrl((String) result);
			}

			public void handleDuibaUrl(String url) {
				super.onNext(url);
				openCreditPage(url);
			}
		});

	}

	//打开积分商城页面
	public void openCreditPage(String loginUrl) {
		// An empty URL opens nothing and leaves the existing callback in place.
		if (!StringUtils.isEmpty(loginUrl)) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), CreditActivity.class);
			intent.putExtra("navColor", "#ffffff");
			intent.putExtra("titleColor", "#f80079");
			intent.putExtra("url", loginUrl);
			LogUtil.log(loginUrl);
			startActivity(intent);

			// The static callback is replaced on each open. A credits refresh from the page calls
			// loadPersonalInfo() on this fragment.
			CreditActivity.creditCallback = new CreditActivity.CreditCallback() {
				@Override
				public void onShare(WebView view, String link, String img, String title, String sub) {
					// Only displays the share details in a list dialog; nothing is sent anywhere.
					new android.app.AlertDialog.Builder(view.getContext())
							.setTitle("分享信息")
							.setItems(new String[]{"标题：" + title, "副标题：" + sub, "缩略图地址：" + img, "链接：" + link}, null)
							.setNegativeButton("确定", null)
							.show();
				}

				@Override
				public void onLoginClick(WebView view, String loginUrl) {
					// Both buttons have null listeners, so either one only closes the dialog.
					new android.app.AlertDialog.Builder(view.getContext())
							.setTitle("跳转登录")
							.setMessage("跳转到登录页面？")
							.setPositiveButton("是", null)
							.setNegativeButton("否", null)
							.show();
				}

				@Override
				public void onCopyCode(WebView view, String code) {
					new android.app.AlertDialog.Builder(view.getContext())
							.setTitle("复制券码")
							.setMessage("已复制，券码为：" + code)
							.setPositiveButton("是", null)
							.setNegativeButton("否", null)
							.show();
				}

				@Override
				public void onRefreshCredits(WebView view, String appPeizhi) {
					loadPersonalInfo();
				}

			};
		}
	}

	/**
	 * Asks the server to exchange the coupon by id. On success the price is subtracted from the
	 * cached points (300 points and a 120-point coupon leave 180), the text and preference are
	 * updated, the row is removed, the placeholder appears once the list is empty, and a result
	 * dialog offers a page that depends on the type.
	 */
	private void exchangeCoupon(final Coupon item, final String type) {
		NetWorks.getCoupon(item.getId() + "", new BaseSubscriber(context) {

			@Override
			public void onNext(Object result) {
				handleCouponExchange((String) result);
			}

			public void handleCouponExchange(String s) {
				super.onNext(s);
				final int sub = item.getScore();
				score = score - sub;
				mTxtVipIntegral.setText("积分："+score +"分");
				MyApplication.prefs.edit().putInt("score",score).commit();
				couponAdapter.removeItem(item);
				if (couponAdapter.getCount() == 0) {
					mLlCouponPh.setVisibility(View.VISIBLE);
				}
				resultDialog = DialogUtil.showCouponDialog(getActivity(), new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// "all" only closes the dialog; a goods coupon without a store posts
						// HomePageChoose(3) for another subscriber to switch pages.
						switch (type) {
							case "nurse_order":
								navigateTo(NewFindNurseActivity.class);
								break;
							case "goodsOrder":
								if(item.getStoreId()!=null){
									ShoppingStoreDetailActivity.launch(item.getStoreId());
								}else{
									EventBus.getDefault().post(new HomePageChoose(3));
								}

								break;
							case "all":
								break;
							case "nurse_ys": {
								Intent intent = new Intent(getActivity(), NurseListActivity.class);
								intent.putExtra("job", "YS");
								startActivity(intent);
							}
							break;
							case "nurse_yys": {
								Intent intent = new Intent(getActivity(), NurseListActivity.class);
								intent.putExtra("job", "YYS");
								startActivity(intent);
							}
							break;
						}
						resultDialog.dismiss();
					}
				});
			}

			@Override
			public void onError(Throwable e) {
				// On failure the points, preference and list are left unchanged.
				super.onError(e);
				showToast("兑换失败");
			}
		});
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activityCreated = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checked on every resume, but lazyLoad lets only the first qualifying call through.
		lazyLoad();
	}

	private boolean pendingLoad = true;
	/**
	 * Passes once, when loading was requested, the activity exists and no earlier call passed; it
	 * then clears pendingLoad and does nothing else.
	 */
	protected void lazyLoad() {
		if (!loadingRequested || !activityCreated || !pendingLoad) {    //没有请求加载||当前页面没有创建 || 不是第一次显示
			return;
		}
		pendingLoad = false;
	}

	private void loadVipHome() {
		NetWorks.vipIndex(new BaseSubscriber(context) {

			@Override
			public void onNext(Object result) {
				handleVipHome((VipHome) result);
			}

			public void handleVipHome(VipHome vipHome) {
				super.onNext(vipHome);
				// mSwlVipHome being null marks views already unbound, so nothing is rendered into
				// them.
				if (vipHome != null && mSwlVipHome != null) {
					renderHome(vipHome);
				}
				// The spinner is stopped on both success and error. The null checks cover a
				// response that arrives after the views were unbound.
				if (mSwlVipHome != null && mSwlVipHome.isRefreshing()) {
					mSwlVipHome.setRefreshing(false);
				}
			}

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mSwlVipHome != null && mSwlVipHome.isRefreshing()) {
                    mSwlVipHome.setRefreshing(false);
                }
            }

		});
	}

	@Override
	protected void handleMessage2(Message msg) {

	}

	/**
	 * Fills the screen from one home response: points-mall logo, suits, banners and coupons.
	 */
	private void renderHome(VipHome vipHome) {
		String imageBannerLogo = vipHome.getScoreShoppingLogo();
		BaseActivity.loadImage(mIvIntegralImageBanner, imageBannerLogo);

		suits = vipHome.getSuit();
		// A null or empty suit list clears the adapter's existing data in place rather than
		// leaving the old cards.
		if (suits != null && suits.size() > 0) {
			suitAdapter.setNewData(suits);
		} else {
			List<VipHome.Suit> data = suitAdapter.getData();
			if (data != null) data.clear();
			suitAdapter.notifyDataSetChanged();
		}

		final List<VipHome.Banner> bannerList = vipHome.getBanners();
		// A null or empty banner list leaves the banner area as it was.
		if (bannerList != null && bannerList.size() > 0) {
			// A single banner is shown as a static image with its own click routing, which handles
			// a different set of types from the carousel.
			if (bannerList.size() == 1) {
				mVpAds.setVisibility(View.GONE);
				mIvVipBannerSingleImage.setVisibility(View.VISIBLE);
				mIvVipBannerSingleImage.setVisibility(View.VISIBLE);
				final VipHome.Banner banner = bannerList.get(0);
				BaseActivity.loadImage(mIvVipBannerSingleImage, banner.getLogo());
				mIvVipBannerSingleImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (banner != null && banner.getUrlType() != null) {
							String type = banner.getUrlType();
							if ("banner".equals(type)) {
								Intent intent = new Intent(getActivity(), WebViewActivity.class);
								intent.putExtra("url", UrlConfig.BASE_URL + banner.getUrlValue());
								startActivity(intent);
							} else if ("forum2post".equals(type)) {
								Intent intent = new Intent(getActivity(), CommunityPostDetailsActivity.class);
								String idText = banner.getUrlValue();
								// Cuts the id at its first dot before parsing, so "42.0" becomes
								// 42.
								if (idText.contains(".")) {
									idText = idText.substring(0, idText.indexOf("."));
								}
								intent.putExtra("id", Integer.parseInt(idText));
								startActivity(intent);
							} else if ("url".equals(type)) {
								Intent intent = new Intent(getActivity(), WebViewActivity.class);
								intent.putExtra("url", banner.getUrlValue());
								startActivity(intent);
							} else if ("forum2question".equals(type)) {
								Intent intent = new Intent(getActivity(), CommunityQuestionDetailsActivity.class);
								String idText = banner.getUrlValue();
								if (idText.contains(".")) {
									idText = idText.substring(0, idText.indexOf("."));
								}
								intent.putExtra("id", Integer.parseInt(idText));
								startActivity(intent);
							}
						}
					}
				});
			} else {
				mVpAds.setVisibility(View.VISIBLE);
				mIvVipBannerSingleImage.setVisibility(View.GONE);
				// The carousel gets the last banner, then all banners, then the first: banners A,
				// B, C become views C, A, B, C, A, n + 2 views for the cyclic pager.
				bannerViews = new ArrayList<SimpleDraweeView>();
				bannerViews.add(ImageViewFactory.createImageView(getActivity(), bannerList.get(bannerList.size() - 1).getLogo()));
				for (int i = 0; i < bannerList.size(); i++) {
					bannerViews.add(ImageViewFactory.createImageView(getActivity(), bannerList.get(i).getLogo()));
				}
				bannerViews.add(ImageViewFactory.createImageView(getActivity(), bannerList.get(0).getLogo()));
				mVpAds.setCycle(true);
				mVpAds.setData(bannerViews, bannerList, bannerClickListener);
				mVpAds.setWheel(true);
				mVpAds.setTime(5000);
			}
		}
		final List<Coupon> coupon = vipHome.getCoupon();
		if (coupon != null && coupon.size() > 0) {
			couponAdapter.setData(coupon);
			couponAdapter.notifyDataSetChanged();
			mLlCouponPh.setVisibility(View.GONE);
		} else {
			mLlCouponPh.setVisibility(View.VISIBLE);
		}
	}

	// 轮播的点击事件
	private MyCycleViewPager.OnBannerClickListener bannerClickListener = new MyCycleViewPager.OnBannerClickListener() {
		// Carousel clicks open a store, a goods page, a suit or a web page; these ids are parsed
		// as plain integers with no dot trimming, and a suit is built from only the banner's id
		// and title.
		@Override
		public void onBannerClick(VipHome.Banner banner, int position, View view) {
			AnalyticsHelper.sendEventAsync("clickVipBanner","会员主页-banner");
			if (banner != null && banner.getUrlType() != null) {
				if (banner.getUrlType().equals("store")) {// 店铺
					ShoppingStoreDetailActivity.launch(Integer.parseInt(banner.getUrlValue()));
				} else if (banner.getUrlType().equals("goods")) {// 商品
					ShoppingStoreGoodsDetailActivity.start(Integer.parseInt(banner.getUrlValue()), "");
				}
				//套装
			    else if(banner.getUrlType().equals("suit")) {
					Intent intent = new Intent(context,VipCustomizeActivity.class);
					VipHome.Suit suit = new VipHome.Suit();
					suit.setId(Integer.parseInt(banner.getUrlValue()));
					suit.setTitle(banner.getTitle());
					intent.putExtra(VipCustomizeActivity.EXTRA_CUSTOMIZE_TYPE,suit);
					startActivity(intent);
				} else if (banner.getUrlType().equals("url")) {
					Intent intent = new Intent(context, WebViewActivity.class);
					intent.putExtra("url", banner.getUrlValue());
					startActivity(intent);
				}
			}
		}
	};

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding drops the view references that the network callbacks null-check; unregistering
		// pairs with the register call in onCreateView.
		unbinder.unbind();
		EventBus.getDefault().unregister(this);
	}
	/**
	 * Each MessageEvent reruns initViews, which rebuilds the adapters and listeners and reloads
	 * the home data.
	 */
	@Subscribe
	public void onEventMainThread(MessageEvent event) {
		initViews();
	}
}
