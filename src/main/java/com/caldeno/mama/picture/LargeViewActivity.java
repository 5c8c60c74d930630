/*
 * Shows a list of image paths full-screen in a ViewPager, opening at a chosen index, and a tap on
 * any page finishes the activity. onCreate builds one view per path up front: a ShowImageView with
 * a URI in editor mode, or a zoomable SubsamplingScaleImageView otherwise. The adapter only adds
 * and removes those prebuilt views. start always launches with iseditor false, so editor mode
 * needs a caller that sets that extra itself.
 */
package com.caldeno.mama.picture;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.alidao.mama.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.widget.ShowImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class LargeViewActivity extends BaseActivity {

    /**
     * Read from the iseditor extra in onCreate; the adapter checks it to decide which of the two
     * view lists to index.
     */
    private boolean editorMode=false;

    private ArrayList<SubsamplingScaleImageView> scaleViews;
    private ArrayList<ShowImageView> imageViews;

    /**
     * paths travels as a Serializable ArrayList under ARG_PATH; onCreate needs it present because
     * it calls size on it straight away.
     */
    public static void start(Context context, int index, ArrayList<String> paths) {
        Intent intent = new Intent(context, LargeViewActivity.class);
        intent.putExtra("iseditor",false);
        intent.putExtra("index",index);
        intent.putExtra("ARG_PATH",paths);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_view);
        // The dialog is dismissed at the end of onCreate, so it covers only this synchronous
        // setup.
        showLoadingDialog();
        ViewPager viewPager=(ViewPager)findViewById(R.id.viewpager);

        final int index = getIntent().getIntExtra("index", 0);
        scaleViews=new ArrayList<>();
        imageViews=new ArrayList<>();
        final ArrayList<String> paths = (ArrayList<String>) getIntent().getSerializableExtra("ARG_PATH");
        // Captured as a final local so that the anonymous adapter below can read it.
        final int count = paths.size();
        editorMode=getIntent().getBooleanExtra("iseditor",false);

        // Only one of the two lists is filled; the other stays empty and is never indexed, because
        // the adapter branches on the same flag.
        if (editorMode) {
            for (String path: paths) {
                ShowImageView imageView = new ShowImageView(this);
                imageView.setImageURI(Uri.parse(path));
                // closeListener is a field initialiser, so it already exists by the time onCreate
                // runs.
                imageView.setOnClickListener(closeListener);
                imageViews.add(imageView);
            }
        } else {
            for (String path: paths) {
                SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(this);
                imageView.setImage(ImageSource.uri(path));
                imageView.setOnClickListener(closeListener);
                scaleViews.add(imageView);
            }
        }

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view;
                if (editorMode) {
                    view = imageViews.get(position);
                }else {
                    view = scaleViews.get(position);
                }
                container.addView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager rebuild every item on notifyDataSetChanged instead
                // of keeping its current pages.
                return POSITION_NONE;
            }
        });
        // ViewPager clamps an index outside the range 0 to count-1 to the nearest valid page.
        viewPager.setCurrentItem(index);
        dismissLoadingDialog();
    }

    private View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            finish();
        }
    };

    /**
     * BaseActivity hooks are left empty; all setup happens in onCreate.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }
}
