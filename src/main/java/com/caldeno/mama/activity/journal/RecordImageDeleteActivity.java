/*
 * Full-screen pager for viewing a list of image paths and deleting them one at a time. Setup takes
 * the paths and the start position from the intent, decodes one bitmap per path into a parallel
 * list of ImageViews, and shows a position counter that page changes keep current. A delete
 * removes the same index from both lists. finish posts the remaining paths in an ImageRefresh
 * event only if the count has changed.
 */
package com.caldeno.mama.activity.journal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.ImageRefresh;
import com.caldeno.mama.util.BitmapTransforms;
import com.caldeno.mama.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecordImageDeleteActivity extends BaseActivity {
    @BindView(R.id.mIvDeleteClick)
    ImageView mIvDeleteClick;
    @BindView(R.id.mTxtNumOfPhoto)
    TextView mTxtNumOfPhoto;
    @BindView(R.id.mRlLeftArrow)
    RelativeLayout mRlLeftArrow;
    @BindView(R.id.mVpImageCheck)
    ViewPager mVpImageCheck;

    private ImagePagerAdapter pagerAdapter;
    /**
     * Kept index-aligned with imagePaths; the pager's pages are these views.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    private List<String> imagePaths;
    /**
     * -1 when the intent gave no position; delete is ignored until a page is selected.
     */
    private int currentPosition;
    /**
     * Count at start, compared in finish to decide whether anything was deleted.
     */
    private int initialCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_delete);
        ButterKnife.bind(this);
        initImagePager();
    }

    private void initImagePager() {
        Intent intent = getIntent();
        imagePaths = (List<String>) intent.getSerializableExtra("image_data");

        currentPosition = intent.getIntExtra("position", -1);

        pagerAdapter = new RecordImageDeleteActivity.ImagePagerAdapter();
        mVpImageCheck.setAdapter(pagerAdapter);

        if (imagePaths != null && imagePaths.size() > 0) {
            initialCount = imagePaths.size();
            // The counter is 1-based: position 2 of 5 paths shows "3/5", and -1 shows as 1.
            mTxtNumOfPhoto.setText((currentPosition == -1 ? "1" : ("" + (currentPosition + 1))) + "/" + imagePaths.size());
            for (int i = 0; i < imagePaths.size(); i++) {
                ImageView imageView = new ImageView(this);
                // Every bitmap is decoded here, up front, rather than when its page is shown.
                Bitmap bitmap = BitmapTransforms.decodeScaledFile(imagePaths.get(i), ScreenUtils.getScreenWidth(this), 400);
                imageView.setImageBitmap(bitmap);
                imageViews.add(imageView);
            }
        }

        mVpImageCheck.setCurrentItem(currentPosition);
        // The offscreen limit equals the page count, so every page stays attached instead of being
        // rebuilt.
        mVpImageCheck.setOffscreenPageLimit(imagePaths.size());

        mVpImageCheck.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                mTxtNumOfPhoto.setText((currentPosition == -1 ? "1" : ("" + (currentPosition + 1))) + "/" + imagePaths.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.mRlLeftArrow, R.id.mIvDeleteClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRlLeftArrow:
                finish();
                break;
            case R.id.mIvDeleteClick:
                if (currentPosition != -1) {
                    ImageView currentImageView = imageViews.get(currentPosition);
                    // Both lists drop the same index so that they stay aligned.
                    imagePaths.remove(currentPosition);
                    imageViews.remove(currentPosition);
                    // Deleting the only remaining image closes the screen, and finish still
                    // reports the now-empty list.
                    if (imagePaths.size() < 1) {
                        finish();
                    } else {
                        mTxtNumOfPhoto.setText((currentPosition == -1 ? "1" : ("" + (currentPosition + 1))) + "/" + imagePaths.size());
                        // Together with getItemPosition returning POSITION_NONE, this makes the
                        // pager rebuild its pages from the shortened lists.
                        pagerAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish; when nothing was deleted, no event is sent.
        if (initialCount != imagePaths.size()) {
            ImageRefresh imageRefresh = new ImageRefresh();
            imageRefresh.setData(imagePaths);
            EventBus.getDefault().post(imageRefresh);
        }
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

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imagePaths == null ? 0 : imagePaths.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = imageViews.get(position % imageViews.size());
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Clears any parent still holding the view so that instantiateItem can add it again
            // later.
            if ((ViewGroup) ((View) object).getParent() != null) {
                ((ViewGroup) ((View) object).getParent()).removeAllViews();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so notifyDataSetChanged recreates them
            // all after a delete.
            return POSITION_NONE;
        }
    }
}
