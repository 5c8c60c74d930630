/*
 * Shows a swipeable intro of four images with two rows of page indicators, and on the last page an
 * enter button that leaves the guide. onCreate binds the views, then initPages builds the page
 * views, one dot and one bottle icon per page, and the adapter. The page-change listener drives
 * selectIndicator, which hides the current page's dot and shows its bottle. While the "isFrist"
 * preference is true, requestLocationPermission and requestPhoneStatePermission are called;
 * finishGuide clears that flag and opens Main3Activity or LoginActivity depending on "isLogin".
 */
package com.caldeno.mama.activity.statusChoose;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.Main3Activity;
import com.caldeno.mama.activity.account.LoginActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

  @BindView(R.id.mVpGuide)
  ViewPager mVpGuide;
  @BindView(R.id.mDotGroup)
  LinearLayout mDotGroup;
  @BindView(R.id.mBottleGroup)
  LinearLayout mBottleGroup;
  /**
   * Index-aligned with pageViews: entry i of each list belongs to page i.
   */
  private List<ImageView> dotViews, bottleViews;
  private List<View> pageViews;
  private boolean firstLaunch;

  /**
   * One page is built per drawable, so this array's length sets the page count and decides which
   * page gets the enter button.
   */
  private int[] guideImages = {
          R.drawable.bg_guide1,
          R.drawable.bg_guide2,
          R.drawable.bg_guide3,
          R.drawable.bg_guide4
  };

  /**
   * ButterKnife.bind must run before initPages, which adds children to mDotGroup and mBottleGroup.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guide);
    ButterKnife.bind(this);
    initPages();
  }

  /**
   * Left empty; all setup happens in initPages, called from onCreate.
   */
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
   * Crea las páginas de la guía, los indicadores y el adaptador del ViewPager.
   */
  private void initPages() {


    pageViews = new ArrayList<>();

    for (int i = 0; guideImages != null && i < guideImages.length; i++) {
      // Each page is inflated once and held in pageViews, and the adapter adds and removes these
      // same objects instead of inflating on demand.
      View pageView = LayoutInflater.from(this).inflate(R.layout.view_guide_layout, null);
      ImageView mIvGuide = pageView.findViewById(R.id.mIvGuide);
      mIvGuide.setImageResource(guideImages[i]);
      pageViews.add(pageView);
      //La última página muestra el botón de entrada
      if (i == guideImages.length - 1) {
        TextView mTxtGuideEnterButton = pageView.findViewById(R.id.mTxtGuideEnterButton);
        mTxtGuideEnterButton.setVisibility(View.VISIBLE);
        mTxtGuideEnterButton.setOnClickListener(new View.OnClickListener() {
          @Override
          @Instrumented
          public void onClick(View view) {
            VdsAgent.onClick(this, view);
            finishGuide();
          }
        });

      }
    }

    dotViews = new ArrayList<>();
    bottleViews = new ArrayList<>();

    for (int i = 0; pageViews != null && i < pageViews.size(); i++) {

      ImageView dotView = new ImageView(this);

      dotView.setImageResource(R.drawable.icon_red_dot);
      // The first dot gets the wider margin on its left (20 against 10) and the last dot on its
      // right, so four pages give margins 20,10 | 10,10 | 10,10 | 10,20.
      LinearLayout.LayoutParams dotLayoutParams = new LinearLayout.LayoutParams(BaseActivity.dp2px(this, 5f), BaseActivity.dp2px(this, 5f));
      if (i == 0)
        dotLayoutParams.setMargins(BaseActivity.dp2px(this, 20f), 0, BaseActivity.dp2px(this, 10f), 0);
      else if (i == pageViews.size() - 1)
        dotLayoutParams.setMargins(BaseActivity.dp2px(this, 10f), 0, BaseActivity.dp2px(this, 20f), 0);
      else
        dotLayoutParams.setMargins(BaseActivity.dp2px(this, 10f), 0, BaseActivity.dp2px(this, 10f), 0);

      // The listener is attached only after setAdapter, so the state for page 0 is set by hand
      // here: its dot is hidden and, below, only its bottle is shown.
      if (i == 0)
        dotView.setVisibility(View.INVISIBLE);

      dotView.setLayoutParams(dotLayoutParams);
      mDotGroup.addView(dotView);
      dotViews.add(dotView);

      ImageView bottleView = new ImageView(this);
      bottleView.setImageResource(R.drawable.icon_bottle);
      LinearLayout.LayoutParams bottleLayoutParams = new LinearLayout.LayoutParams(BaseActivity.dp2px(this, 20f), BaseActivity.dp2px(this, 18f));
      if (i == 0)
        bottleLayoutParams.setMargins(BaseActivity.dp2px(this, 12f), 0, BaseActivity.dp2px(this, 3f), 0);
      else if (i == pageViews.size() - 1)
        bottleLayoutParams.setMargins(BaseActivity.dp2px(this, 3f), 0, BaseActivity.dp2px(this, 12f), 0);
      else
        bottleLayoutParams.setMargins(BaseActivity.dp2px(this, 3f), 0, BaseActivity.dp2px(this, 3f), 0);
      bottleView.setLayoutParams(bottleLayoutParams);

      // INVISIBLE rather than GONE keeps each icon's slot, so hiding and showing icons never
      // shifts the row.
      if (i != 0)
        bottleView.setVisibility(View.INVISIBLE);

      mBottleGroup.addView(bottleView);
      bottleViews.add(bottleView);


    }

    GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(pageViews);
    mVpGuide.setAdapter(pagerAdapter);
    mVpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        selectIndicator(i);
        // On the last page both indicator rows are set to GONE so only the image and the enter
        // button show; swiping back restores them.
        if (i == pageViews.size() - 1) {
          mBottleGroup.setVisibility(View.GONE);
          mDotGroup.setVisibility(View.GONE);
        } else {
          mDotGroup.setVisibility(View.VISIBLE);
          mBottleGroup.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });

    // Key "isFrist" defaults to true, so this branch runs until finishGuide stores false.
    firstLaunch = MyApplication.prefs.getBoolean("isFrist", true);
    if (firstLaunch) {
      requestLocationPermission();
      requestPhoneStatePermission();
    }
  }


  /**
   * Reached from the enter button on the last page. commit writes "isFrist" false synchronously
   * before finish, so on later runs initPages skips the permission calls.
   */
  public void finishGuide() {

    if (MyApplication.prefs.getBoolean("isLogin", false)) {
      launchActivity(Main3Activity.class);
    } else {
      launchActivity(LoginActivity.class);
    }
    MyApplication.prefsEditor.putBoolean("isFrist", false).commit();
    finish();

  }

  /**
   * The lists are dropped before super.onDestroy; the adapter still holds its own reference to the
   * page list.
   */
  @Override
  protected void onDestroy() {

    dotViews = null;
    bottleViews = null;
    pageViews = null;
    super.onDestroy();
  }

  /**
   * Seleccione el indicador correspondiente a la página actual.
   * @param index índice de la página seleccionada
   */
  private void selectIndicator(int index) {

    // Example with four pages and index 2: the reset shows dots 0 to 3 and hides every bottle,
    // then dot 2 is hidden and bottle 2 shown. index stays in range because both lists have one
    // entry per page.
    resetIndicators();
    dotViews.get(index).setVisibility(View.INVISIBLE);

    bottleViews.get(index).setVisibility(View.VISIBLE);

  }

  /**
   * Muestra todos los puntos y oculta todas las botellas
   */
  private void resetIndicators() {

    // The null and empty guards make this a no-op once onDestroy has cleared the lists.
    if (dotViews != null && dotViews.size() > 0) {

      for (int i = 0; i < dotViews.size(); i++) {

        ImageView iv_indicator = dotViews.get(i);
        if (iv_indicator.getVisibility() == View.INVISIBLE)
          iv_indicator.setVisibility(View.VISIBLE);
      }
    }

    if (bottleViews != null && bottleViews.size() > 0) {

      for (int i = 0; i < bottleViews.size(); i++) {

        ImageView iv_indicator = bottleViews.get(i);
        if (iv_indicator.getVisibility() == View.VISIBLE)
          iv_indicator.setVisibility(View.INVISIBLE);
      }
    }

  }

  /**
   * Adaptador ViewPager
   */
  class GuidePagerAdapter extends PagerAdapter {

    private List<View> pageViews;

    /**
     * Keeps the same list the activity built, not a copy.
     */
    public GuidePagerAdapter(List<View> pageViews) {
      this.pageViews = pageViews;

    }

    @Override
    public int getCount() {
      return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
      // instantiateItem returns the page view itself as the key, so an identity comparison is
      // enough.
      return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

      // Detaches the stored view without discarding it, so instantiateItem can add the same view
      // back when the user returns to that page.
      container.removeView(pageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

      container.addView(pageViews.get(position));

      return pageViews.get(position);
    }

  }


}
