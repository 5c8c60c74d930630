/*
 * Shows a service column screen for the city saved in preferences. onCreate binds views, runs
 * initView to set up the title, icon sizes and nurse list adapter, and then requests the column
 * data. When a ServiceColumn arrives, showServiceColumn fills the banner carousel, module icons,
 * featured categories, featured packages and nurse list. It hides each of the first four sections
 * when its data is null or empty. Module rows and the more-packages row start list screens with a
 * job or from extra, while category, package and nurse rows open their own detail screens.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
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
import com.caldeno.mama.activity.category.CategorySpecialActivity;
import com.caldeno.mama.activity.steward.StewardSelectPackageActivity;
import com.caldeno.mama.activity.steward.StewardSelectPackageDetailActivity;
import com.caldeno.mama.adapter.BannerPagerAdapter;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.bean.CategoryList;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.bean.NewHomeNurse;
import com.caldeno.mama.bean.ServiceColumn;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.loopviewpager.LoopViewPager;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class ServiceColumnActivity extends BaseActivity {
    /**
     * 上下文
     */
    private Context context;

    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.svAll)
    ScrollView svAll;
    @BindView(R.id.sdvFindYS)
    SimpleDraweeView sdvFindYS;
    @BindView(R.id.tvFindYS)
    TextView tvFindYS;
    @BindView(R.id.sdvFindYYS)
    SimpleDraweeView sdvFindYYS;
    @BindView(R.id.tvFindYYS)
    TextView tvFindYYS;
    @BindView(R.id.sdvFindCRS)
    SimpleDraweeView sdvFindCRS;
    @BindView(R.id.tvFindCRS)
    TextView tvFindCRS;
    @BindView(R.id.sdvFindSHORT)
    SimpleDraweeView sdvFindSHORT;
    @BindView(R.id.tvFindSHORT)
    TextView tvFindSHORT;
    @BindView(R.id.llFindYS)
    LinearLayout llFindYS;
    @BindView(R.id.llFindYYS)
    LinearLayout llFindYYS;
    @BindView(R.id.llFindCRS)
    LinearLayout llFindCRS;
    @BindView(R.id.llFindSHORT)
    LinearLayout llFindSHORT;
    @BindView(R.id.llModules)
    LinearLayout llModules;
    @BindView(R.id.sdvFindZIYING)
    SimpleDraweeView sdvFindZIYING;
    @BindView(R.id.tvFindZIYING)
    TextView tvFindZIYING;
    @BindView(R.id.llFindZIYING)
    LinearLayout llFindZIYING;
    @BindView(R.id.looviewpager)
    LoopViewPager looviewpager;
    @BindView(R.id.llSelectTheCategory)
    LinearLayout llSelectTheCategory;
    @BindView(R.id.hsvSelectTheCategory)
    HorizontalScrollView hsvSelectTheCategory;
    @BindView(R.id.llSelectTheCategoryMore)
    LinearLayout llSelectTheCategoryMore;
    @BindView(R.id.llSelectPackage)
    LinearLayout llSelectPackage;
    @BindView(R.id.llSelectPackageMore)
    LinearLayout llSelectPackageMore;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.mlvNurse)
    MyListview mlvNurse;
    /**
     * Created in initView while nurses has not yet been assigned. Rows only appear after
     * showServiceColumn passes the response list to replaceData.
     */
    private GenericListAdapter<NewHomeNurse> nurseAdapter;
    private List<NewHomeNurse> nurses;
    List<Banners> banners;


    /**
     * Latest column response, which stays null until the request succeeds. showServiceColumn reads
     * it without a null check, so it must only run after this is set.
     */
    private ServiceColumn serviceColumn;

    @Override
    protected void initView() {
        mtvTitle.setTitle("服务专栏");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // One shared square LayoutParams sizes all five module icons at a ninth of the screen
        // width, for example 1080 / 11 = 98 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MyApplication.getScreenWidth()/11, MyApplication.getScreenWidth()/11);
        sdvFindYS.setLayoutParams(layoutParams);
        sdvFindYYS.setLayoutParams(layoutParams);
        sdvFindCRS.setLayoutParams(layoutParams);
        sdvFindSHORT.setLayoutParams(layoutParams);
        sdvFindZIYING.setLayoutParams(layoutParams);
        // The adapter calls convert for each row. It fills the photo, text, grade badge and labels
        // from one NewHomeNurse and wires the row's click.
        nurseAdapter = new GenericListAdapter<NewHomeNurse>(context, nurses, R.layout.item_servicecolumnnurse) {
            @Override
            public void convert(ItemHolder helper, final NewHomeNurse item) {
                RelativeLayout rlAll = (RelativeLayout) helper.getItemView().findViewById(R.id.rlAll);
                SimpleDraweeView sdvNurseImg = (SimpleDraweeView) helper.getItemView().findViewById(R.id.sdvNurseImg);
                TextView tvNurseName = (TextView) helper.getItemView().findViewById(R.id.tvNurseName);
                SimpleDraweeView ivNurseGrade = (SimpleDraweeView) helper.getItemView().findViewById(R.id.ivNurseGrade);
                TextView tvNurseDesr = (TextView) helper.getItemView().findViewById(R.id.tvNurseDesr);
                TextView tvNursePrice = (TextView) helper.getItemView().findViewById(R.id.tvNursePrice);
                TextView tvNurseCount = (TextView) helper.getItemView().findViewById(R.id.tvNurseCount);
                LinearLayout llNurseLabel = (LinearLayout) helper.getItemView().findViewById(R.id.llNurseLabel);
                // The photo is requested at 120 dp square, matching its on-screen box.
                loadResizedImage(sdvNurseImg, item.getShowImage(), dp2px(context, 120), dp2px(context, 120));
                setTextSafe(tvNurseName, item.getNurseName());
                setTextSafe(tvNurseDesr, item.getSimpleDesc());
                setTextSafe(tvNursePrice, "￥" + item.getShowPrice());
                setTextSafe(tvNurseCount, item.getByOrderCount() + "");
                String ivNurseGradeUrl = "";
                Double width = 0.0;  //等级图标的宽
                Double height = 0.0;  //等级图标的高
                // Finds the grade badge by matching the nurse's job title against the app-wide
                // image size list. The loop does not stop early, so the last match wins. With no
                // match the URL stays empty and the badge is hidden.
                for (int n = 0; n < MyApplication.imageSizes.size(); n++) {
                    ImageWidthHeight imageSize = MyApplication.imageSizes.get(n);
                    if (imageSize.getName().equals(item.getJobTitle())) {
                        ivNurseGradeUrl = imageSize.getImage();
                        width = imageSize.getWidth();
                        height = imageSize.getHeight();
                    }
                }
                if (!StringUtils.isEmpty(ivNurseGradeUrl)) {
                    ivNurseGrade.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)ivNurseGrade.getLayoutParams();
                    params.height = dp2px(context,15);
                    // Keeps the badge's aspect ratio at a fixed 15 dp height. At density 3, 15 dp
                    // is 45 px, so a 60x20 image becomes 45 * 60 / 20 = 135 px wide.
                    params.width=(int)(dp2px(context,15) * width/height) ;
                    ivNurseGrade.setLayoutParams(params);
                    // The image is decoded at the same size just set on the view, so the badge is
                    // not stretched.
                    loadResizedImage(ivNurseGrade, ivNurseGradeUrl, (int) (dp2px(context, 15) * width / height), dp2px(context, 15));
                } else {
                    ivNurseGrade.setVisibility(View.GONE);
                }
                // Removes labels added by an earlier convert on the same row view. Without this,
                // labels would pile up when a view is reused.
                llNurseLabel.removeAllViews();
                for (int i = 0; i < item.getLables().size(); i++) {
                    // Inflating with a null parent means the root's layout_ attributes are not
                    // applied when the label is added.
                    View inflaterLabel = LayoutInflater.from(context).inflate(R.layout.item_servicecolumnbiaoqian, null);
                    LinearLayout ll_biaoqian = (LinearLayout) inflaterLabel.findViewById(R.id.ll_biaoqian);
                    TextView tv_biaoqian = (TextView) inflaterLabel.findViewById(R.id.tv_biaoqian);
                    ll_biaoqian.setBackgroundResource(R.drawable.shape_bac_bg);
                    setTextSafe(tv_biaoqian, item.getLables().get(i));
                    llNurseLabel.addView(inflaterLabel);
                }
                rlAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the nurse detail screen with the nurse id, job and job id as a
                        // string, followed by three empty strings.
                        NurseDetail1Activity.launch(item.getNurseId(), item.getJob(),item.getNurseJobId()+"","","","");
                    }
                });

            }
        };
        mlvNurse.setAdapter(nurseAdapter);

    }

    /**
     * Left empty because the data is loaded by loadServiceColumn, which onCreate calls.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servicecolumnheader);
        ButterKnife.bind(this);
        // Set before initView and loadServiceColumn, because both the adapter and the request
        // subscriber receive this context. Moving it later would hand them null.
        context = this;
        initView();
        // Must come after initView, which creates nurseAdapter, since the response handler calls
        // replaceData on it.
        loadServiceColumn();
    }

    /**
     * Requests the column for the "city" preference, or an empty string when none is stored. Each
     * delivered value is cast to ServiceColumn and rendered.
     */
    private void loadServiceColumn() {
        NetWorks
                .getServiceColumnResult(MyApplication.prefs.getString("city", ""), new BaseSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        handleColumn((ServiceColumn) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base subscriber's error handling first, then shows the
                        // exception message as a toast.
                        super.onError(e);
                        BaseActivity.showToast(e.getMessage());
                    }

                    // Passes the data to the base onNext before storing it, then rebuilds every
                    // section from it.
                    public void handleColumn(ServiceColumn data) {
                        super.onNext(data);
                        serviceColumn = data;
                        showServiceColumn();
                    }
                });
    }

    /**
     * 初始化页面
     */
    private void showServiceColumn() {

        // 轮播图
        banners = serviceColumn.getBanners();
        // The carousel is shown only when there is at least one banner. A null or empty list hides
        // it entirely.
        if (banners != null && banners.size() > 0) {//当有轮播图时再进行加载
            looviewpager.setVisibility(View.VISIBLE);
            looviewpager.setAdapter(new BannerPagerAdapter(banners, context));
            //设置一个屏幕至多缓存的个数
            looviewpager.setOffscreenPageLimit(3);
            // Scales only the vertical axis by distance from centre. Position 0 (centred) gives
            // 1.0, positions 0.5 and -0.5 give 0.9, and position 1 or anything past ±1 gives 0.8.
            looviewpager.setPageTransformer(true, new ViewPager.PageTransformer() {
                private float minScale = 0.8f;

                @Override
                public void transformPage(View view, float position) {
                    if (position >= 0 && position <= 1) {
                        view.setScaleY(minScale + (1 - minScale) * (1 - position));
                    } else if (position > -1 && position < 0) {
                        view.setScaleY(1 + (1 - minScale) * position);
                    } else {
                        view.setScaleY(minScale);
                    }
                }
            });

//设置自动轮播
            looviewpager.setAutoScroll(true);
        } else {
            looviewpager.setVisibility(View.GONE);
        }

        //查找所有需求模块
        if (serviceColumn.getIndex_icnos() != null) {
            llModules.setVisibility(View.VISIBLE);
            ServiceColumn.IndexIcnosBean indexIcnos = serviceColumn.getIndex_icnos();
            loadResizedImage(sdvFindYS, indexIcnos.getIndex_findYSImage(), MyApplication.getScreenWidth()/10, MyApplication.getScreenWidth()/10);
            loadResizedImage(sdvFindYYS, indexIcnos.getIndex_findYYSImage(), MyApplication.getScreenWidth()/10, MyApplication.getScreenWidth()/10);
            loadResizedImage(sdvFindCRS, indexIcnos.getIndex_findCRSImage(), MyApplication.getScreenWidth()/10, MyApplication.getScreenWidth()/10);
            loadResizedImage(sdvFindSHORT, indexIcnos.getIndex_findSHORT_HLSImage(), MyApplication.getScreenWidth()/10, MyApplication.getScreenWidth()/10);
            loadResizedImage(sdvFindZIYING, indexIcnos.getIndex_privateOrderImage(), MyApplication.getScreenWidth()/10, MyApplication.getScreenWidth()/10);
        }else{
            llModules.setVisibility(View.GONE);
        }

        //精选分类
        if (serviceColumn.getCarefullyGroup() != null && serviceColumn.getCarefullyGroup().size() > 0) {
            llSelectTheCategoryMore.setVisibility(View.VISIBLE);
            hsvSelectTheCategory.setVisibility(View.VISIBLE);
            llSelectTheCategory.removeAllViews();
            for (int i = 0; i < serviceColumn.getCarefullyGroup().size(); i++) {
                final Banners category = serviceColumn.getCarefullyGroup().get(i);
                View categoryView = LayoutInflater.from(context).inflate(R.layout.item_servicecolumncategory, null);
                SimpleDraweeView sdvImg = (SimpleDraweeView) categoryView.findViewById(R.id.sdvImg);
                TextView tvName = (TextView) categoryView.findViewById(R.id.tvName);
                // Each category logo is requested at 160x80 dp.
                loadResizedImage(sdvImg, category.getLogo(), dp2px(context, 160), dp2px(context, 80));
                setTextSafe(tvName, category.getTitle());
                categoryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a category builds a CategoryList holding only the id and title,
                        // then opens the category screen with it.
                        CategoryList item=new CategoryList();
                        item.setId(category.getId());
                        item.setTitle(category.getTitle());
                        CategorySpecialActivity.start(item);
                    }
                });
                llSelectTheCategory.addView(categoryView);
            }
        }else{
            llSelectTheCategoryMore.setVisibility(View.GONE);
            hsvSelectTheCategory.setVisibility(View.GONE);
        }

        //精选套餐
        if (serviceColumn.getIndex_meals() != null && serviceColumn.getIndex_meals().size() > 0) {
            llSelectPackageMore.setVisibility(View.VISIBLE);
            llSelectPackage.setVisibility(View.VISIBLE);
            List<StewardIndexMeals> stewardIndexMeals = serviceColumn.getIndex_meals();
            llSelectPackage.removeAllViews();
            for (int i = 0; i < stewardIndexMeals.size(); i++) {
                final StewardIndexMeals meal = stewardIndexMeals.get(i);
                View inflaterPackage = LayoutInflater.from(context).inflate(R.layout.item_home3selectpackage, null);
                    SimpleDraweeView sdvBac = (SimpleDraweeView) inflaterPackage.findViewById(R.id.sdvBac);
                    TextView tvSelectPackageTitle = (TextView) inflaterPackage.findViewById(R.id.tvSelectPackageTitle);
                    TextView tvSelectPackageDesr = (TextView) inflaterPackage.findViewById(R.id.tvSelectPackageDesr);
                    TextView tvSelectPackagePrice = (TextView) inflaterPackage.findViewById(R.id.tvSelectPackagePrice);
                // The background is requested at full screen width and half that height, a 2:1
                // box.
                loadResizedImage( sdvBac, meal.getImage(), MyApplication.getScreenWidth(), MyApplication.getScreenWidth() / 2);
                // Limits titles to eight characters. Length 8 passes unchanged and length 10 is
                // cut to its first 8, while length 7 or less is kept as is.
                setTextSafe(tvSelectPackageTitle, meal.getTitles().length() > 7 ? meal.getTitles().substring(0, 8) : meal.getTitles() );
                setTextSafe(tvSelectPackageDesr, meal.getDetails());
                    inflaterPackage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logs the tap before navigating, using an event name built from the
                            // package id and a label built from its title.
                            AnalyticsHelper.sendEventAsync("toStewardPackage" + meal.getId(), "首页点击" + meal.getTitles());
                            Intent intent = new Intent(context, StewardSelectPackageDetailActivity.class);
                            // The whole meal object travels as the "item" extra. The putExtra call
                            // compiles only because StewardIndexMeals is Serializable or
                            // Parcelable.
                            intent.putExtra("item", meal);
                            startActivity(intent);
                        }
                    });
                llSelectPackage.addView(inflaterPackage);
            }
        }else{
            llSelectPackageMore.setVisibility(View.GONE);
            llSelectPackage.setVisibility(View.GONE);
        }

        //护理人员列表
        nurses=serviceColumn.getFuWuZhiXins();
       nurseAdapter.replaceData(nurses);

        // Scrolls back to the top after the sections above have been rebuilt and may have changed
        // height.
        svAll.smoothScrollTo(0, 0);
    }

    /**
     * 点击模块跳转
     */
    @OnClick({R.id.llFindYS, R.id.llFindYYS, R.id.llFindCRS, R.id.llFindSHORT, R.id.llFindZIYING, R.id.llSelectPackageMore})
    public void onViewClicked(View view) {
        // One Intent is reused, and each case gives it a target class and extras. An id not listed
        // here would leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            // The four nurse-list entries differ only in the job code passed: YS, YYS, CRS or
            // SHORT.
            case R.id.llFindYS:     //找月嫂
                intent.setClass(context, NurseList1Activity.class);
                intent.putExtra("job", "YS");
                startActivity(intent);
                break;
            case R.id.llFindYYS:    //找育婴师
                intent.setClass(context, NurseList1Activity.class);
                intent.putExtra("job", "YYS");
                startActivity(intent);
                break;
            case R.id.llFindCRS:
                intent.setClass(context, NurseList1Activity.class);
                intent.putExtra("job", "CRS");
                startActivity(intent);
                break;
            case R.id.llFindSHORT:
                intent.setClass(context, NurseList1Activity.class);
                intent.putExtra("job", "SHORT");
                startActivity(intent);
                break;
            // The fifth module opens a separate screen and passes job GOLD instead of opening the
            // nurse list.
            case R.id.llFindZIYING:
                intent.setClass(context, GoldCustomActivity.class);
                intent.putExtra("job", "GOLD");
                startActivity(intent);
                break;
            case R.id.llSelectPackageMore:  //精选套餐
                // The package list is told it was opened from this screen through the from extra
                // set to "nurse".
                intent.setClass(context, StewardSelectPackageActivity.class);
                intent.putExtra("from", "nurse");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }
}
