/*
 * Swipeable gallery that shows a list of image URLs, one ImageDetailFragment per page, with a
 * "current/total" indicator and an optional caption panel. The intent supplies the start position,
 * the URL list and optionally a NurseDetails object plus a type string. With type "nurseDetails"
 * the panel shows fixed profile fields. With "nursezhengshu" it shows the name and remarks of the
 * certificate for the current page and updates them on every page change. Otherwise, or without
 * details, the panel is hidden.
 */
package com.caldeno.mama.activity.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.Certificate;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.NurseConstants;
import com.caldeno.mama.widget.ImageViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends BaseActivity{

    private int position;
    private ImageViewPager viewPager;
    private TextView indicator;
    private TextView nameView;

    TextView tvHeight;
    TextView tvCulture;
    TextView tvZodiac;
    TextView tvHometown;
    TextView tvConstellation;
    TextView tvSeniority;
    TextView tvDesc;

    LinearLayout infoLayout1;
    LinearLayout infoLayout2;
    LinearLayout infoLayout3;
    LinearLayout infoLayout4;

    RelativeLayout infoContainer;

    String type;

    /**
     * Replaced in onCreate by the list from the intent, whose size feeds the indicator.
     */
    List<String> imageList = new ArrayList<String>();

    private NurseDetails details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);

        // The views must be looked up before any code below uses them.
        findViews();

        position = getIntent().getIntExtra("position", 0);
        // Read as a Serializable extra, so the caller must pass a serializable list such as an
        // ArrayList.
        imageList = (List<String>) getIntent().getSerializableExtra("list");

        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imageList);
        viewPager.setAdapter(pagerAdapter);
        // After recreation the position comes from saved state instead of the intent. It is
        // applied only after the adapter is set, because ViewPager can select a page only once it
        // has an adapter.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        }
        viewPager.setCurrentItem(position);
        // The indicator counts from 1, so the first of 5 images reads "1/5".
        indicator.setText((position + 1) + "/" +imageList.size());

        details = (NurseDetails) getIntent().getSerializableExtra("details");

        // Certificate mode expects getCertificates() to line up with the image list by index,
        // because the same position selects both.
        if (details != null) {
            infoContainer.setVisibility(View.VISIBLE);
            type = getIntent().getStringExtra("type");
            if (!StringUtils.isEmpty(type) && type.equals("nurseDetails")) {
                // Profile mode shows the first three info rows, filled from the nurse base and job
                // records. This caption stays the same for every page.
                infoLayout1.setVisibility(View.VISIBLE);
                infoLayout2.setVisibility(View.VISIBLE);
                infoLayout3.setVisibility(View.VISIBLE);
                infoLayout4.setVisibility(View.GONE);
                setTextSafe(nameView, details.getNursebase().getRealName());
                setTextSafe(tvHeight, "身高：" + details.getNursebase().getHeight() + "cm");
                // Education is an index into NurseConstants.schoolStages, and null falls back to index 2.
                setTextSafe(tvCulture, "文化程度：" + (details.getNursebase().getEducation() != null ? NurseConstants.schoolStages[details.getNursebase().getEducation()] : NurseConstants.schoolStages[2]));
                setTextSafe(tvZodiac, "生肖：" + details.getNursebase().getYearLunar());
                setTextSafe(tvHometown, "户籍地址：" + details.getNursebase().getHometown());
                setTextSafe(tvConstellation, "星座：" + details.getNursebase().getConstellation());
                setTextSafe(tvSeniority, "从业年限：" + details.getNursejob().getSeniority());
            } else if (!StringUtils.isEmpty(type) && type.equals("nursezhengshu")) {
                // Certificate mode shows only the fourth row, which holds the remarks. Its name
                // and remarks come from the certificate at the starting position.
                infoLayout1.setVisibility(View.GONE);
                infoLayout2.setVisibility(View.GONE);
                infoLayout3.setVisibility(View.GONE);
                infoLayout4.setVisibility(View.VISIBLE);
                setTextSafe(nameView, details.getCertificates().get(position).getName());
                setTextSafe(tvDesc, details.getCertificates().get(position).getRemarks());
            } else {
                infoContainer.setVisibility(View.GONE);
            }

        } else {
            infoContainer.setVisibility(View.GONE);
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + imageList.size());
                // Only certificate mode changes the caption per page; in profile mode the text set
                // in onCreate stays. For example, swiping to position 2 of 4 images sets the
                // indicator to 3/4 and shows certificate index 2.
                if (!StringUtils.isEmpty(type) && type.equals("nursezhengshu")) {
                    setTextSafe(nameView, details.getCertificates().get(position).getName());
                    setTextSafe(tvDesc, details.getCertificates().get(position).getRemarks());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Looks up each view by id. The casts fail immediately if the layout uses different view
     * types.
     */
    private void findViews() {
        viewPager = (ImageViewPager) findViewById(R.id.pager);
        indicator = (TextView) findViewById(R.id.indicator);
        nameView = (TextView) findViewById(R.id.tv_name);
        tvHeight = (TextView) findViewById(R.id.tv_shengao);
        tvCulture = (TextView) findViewById(R.id.tv_wenhua);
        tvZodiac = (TextView) findViewById(R.id.tv_shengxiao);
        tvHometown = (TextView) findViewById(R.id.tv_huji);
        tvConstellation = (TextView) findViewById(R.id.tv_xingzuo);
        tvSeniority = (TextView) findViewById(R.id.tv_gongling);
        tvDesc = (TextView) findViewById(R.id.tv_desc);

        infoContainer = (RelativeLayout) findViewById(R.id.rl_xinxi);
        infoLayout1 = (LinearLayout) findViewById(R.id.ll_view1);
        infoLayout2 = (LinearLayout) findViewById(R.id.ll_view2);
        infoLayout3 = (LinearLayout) findViewById(R.id.ll_view3);
        infoLayout4 = (LinearLayout) findViewById(R.id.ll_view4);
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
     * Builds pages on demand from the URL list. As a FragmentStatePagerAdapter it destroys
     * fragments that leave the retained range and keeps only their saved state.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public List<String> images = new ArrayList<String>();

        public ImagePagerAdapter(FragmentManager fm, List<String> images) {
            super(fm);
            this.images = images;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of an exception.
            return images == null ? 0 : images.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment on each call, with its URL carried in arguments so a restored
            // page reloads the same image.
            return ImageDetailFragment.newInstance(images.get(position));
        }
    }
}
