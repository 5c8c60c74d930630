/*
 * Lays out one to nine images in a grid whose shape follows how many children it holds: one image
 * at half the screen width, two side by side, three in a row, four as two pairs, and five to nine
 * in rows of three. Images come from setBitmap, setFilePath or setPics; each removes all children
 * and adds new ones tagged with their index under R.id.index. onMeasure computes the cell sizes
 * that onLayout and its helpers read, so layout relies on a measure pass having run first. A click
 * reads the index tag and starts LargeViewActivity with the file paths in edit mode, or
 * ImagePagerActivity with the pic URLs otherwise.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.home.ImagePagerActivity;
import com.caldeno.mama.picture.LargeViewActivity;
import com.caldeno.mama.picture.pojo.Pic;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.ScreenUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加到imagelayout中的图片必须是正方形
 */
public class PostImageLayout extends ViewGroup implements View.OnClickListener {

    /**
     * Default gap in pixels between cells; the constructor replaces it with the split_nine_space
     * dimension.
     */
    private int spacing = 10;
    private String tag = PostImageLayout.class.getSimpleName();


    /**
     * Nine reusable image views, one per grid slot, kept across setBitmap and setPics calls so a
     * rebind re-adds existing views instead of creating new ones.
     */
    private ImageView[] imageViews = new ImageView[9];
    /**
     * Source for non-edit clicks; onClick builds the pager's URL list from every entry, including
     * any past the ninth.
     */
    private List<com.caldeno.mama.picture.pojo.Pic> pics;
    private int itemWidth;
    private int halfWidth;
    private int measuredWidth;
    private int singleImageSize;
    private int remainderWidth;


    /**
     * Paths handed to LargeViewActivity when editMode is true.
     */
    private ArrayList<String> filePaths;//只有在编辑模式下有效
    private boolean clickable = false;
    private boolean editMode = false;
    private int placeholderColor;


    public PostImageLayout(Context context) {
        this(context, null);
    }

    public PostImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        spacing = getResources().getDimensionPixelOffset(R.dimen.split_nine_space);
        placeholderColor = getResources().getColor(R.color.light_gray);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width gives no size to split into cells, so only a message is logged.
        if (mode == MeasureSpec.UNSPECIFIED) {
            LogUtil.log(tag, "不支持wrap_content");
        } else {
            measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec);
            // Example: width 320 and spacing 10 give itemWidth (320 - 20) / 3 = 100,
            // remainderWidth 320 - 10 - 100 = 210 and halfWidth (320 - 10) / 2 = 155.
            itemWidth = (measuredWidth - 2 * spacing) / 3;
            remainderWidth = measuredWidth - spacing - itemWidth;
            halfWidth = (measuredWidth - spacing) / 2;
            // A single image uses half the screen width, whatever this view's own width is.
            singleImageSize = MyApplication.getScreenWidth() / 2;
            int height = 0;
            // One to three children need a single row; four to nine get a square of measuredWidth,
            // e.g. two pair rows of 155 + 10 + 155 = 320; any count above nine leaves height 0.
            switch (getChildCount()) {
                case 1:
                    height = singleImageSize;
                    break;
                case 2:
                    height = halfWidth;
                    break;
                case 3:
                    height = itemWidth;
                    break;

                case 4:
                    height = measuredWidth;
                    break;
                case 5:
                    height = measuredWidth;
                    break;
                case 6:
                    height = measuredWidth;
                    break;

                case 7:
                    height = measuredWidth;
                    break;
                case 8:
                    height = measuredWidth;
                    break;
                case 9:
                    height = measuredWidth;
                    break;
            }
            setMeasuredDimension(measuredWidth, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        // bottom anchors the third row so it ends flush with the measured height.
        int bottom = getMeasuredHeight();
        int right = getMeasuredWidth();
        switch (childCount) {
            case 1:
                layoutSingle(0, 0);
                break;
            case 2: //  X_    -   X
                layoutPair(0, 0, right);
                break;
            case 3: // X -||- xx    -||-     xxx
                layoutRowOfThree(0, 0);
                break;
            case 4: //    xx|_    -||-     x_ x_
                layoutPair(0, 0, right);
                // The second pair row starts one gap below the first: 155 + 10 = 165 in the 320
                // example, ending at 320.
                layoutPair(2, halfWidth + spacing, right);
                break;
            case 5: //   XX  -|  -||-    xxx
                layoutRowOfThree(0, 0);
                // The second row of three starts at itemWidth + spacing, e.g. 110; with five
                // children it holds only two cells because layoutRowOfThree stops at the child
                // count.
                layoutRowOfThree(3, itemWidth + spacing);
                break;
            case 6: // xxx -|  -||- xxx
                layoutRowOfThree(0, 0);
                layoutRowOfThree(3, itemWidth + spacing);

                break;
            case 7: // x xx -| -||- xxx  -|  xxx
                layoutRowOfThree(0, 0);
                layoutRowOfThree(3, itemWidth + spacing);
                // The third row is placed from the bottom up: 320 - 100 = 220, a 10-pixel gap
                // after the second row ending at 210; with width 321 the same math gives a gap of
                // 11, so integer division can widen it.
                layoutRowOfThree(6, bottom - itemWidth);
                break;
            case 8: //  xxx -|  -||-  xxx | xxx
                layoutRowOfThree(0, 0);
                layoutRowOfThree(3, itemWidth + spacing);
                layoutRowOfThree(6, bottom - itemWidth);
                break;
            case 9: // xxx
                layoutRowOfThree(0, 0);
                layoutRowOfThree(3, itemWidth + spacing);
                layoutRowOfThree(6, bottom - itemWidth);    //xxx
                break;
        }

    }

    /**
     * Lays two square cells of halfWidth side by side; the right cell stretches to right, so a
     * leftover pixel goes to it, e.g. width 321 gives halfWidth 155 and a right cell from 165 to
     * 321.
     */
    private void layoutPair(int startIndex, int top, int right) {
        int bottom = top + halfWidth;
        getChildAt(startIndex).layout(0, top, halfWidth, bottom);
        getChildAt(startIndex + 1).layout(halfWidth + spacing, top, right, bottom);
    }


    /**
     * @param startIndex 该排子view的起始index 如0，3，6,
     */
    private void layoutRowOfThree(int startIndex, int top) {
        int left = 0;
        int bottom = top + itemWidth;
        // Bounding by the child count lets a row be partial; with itemWidth 100 and spacing 10 the
        // cells start at 0, 110 and 220.
        for (int i = startIndex; i < startIndex + 3 && i < getChildCount(); i++) {
            getChildAt(i).layout(left, top, left + itemWidth, bottom);
            left += (itemWidth + spacing);
        }

    }


    private void layoutSingle(int startIndex, int top) {
        // A square of singleImageSize pinned to the top-left corner; the rest of the width stays
        // empty.
        getChildAt(startIndex).layout(0, top, singleImageSize, top + singleImageSize);
    }


    /**
     * Shows in-memory bitmaps; the list must hold at most nine entries, the size of imageViews.
     */
    public void setBitmap(List<Bitmap> bitmaps) {
        // Bitmaps have no pics or paths, so lists from an earlier setPics or setFilePath must not
        // reach onClick.
        pics = null;
        filePaths = null;
        removeAllViews();
        int size = bitmaps.size();
        // An empty list leaves no children, and onMeasure then gives height 0.
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            Bitmap bitmap = bitmaps.get(i);
            // Slots are created once on first use and reused by later calls.
            if (imageViews[i] == null) {
                imageViews[i] = new ImageView(getContext());
                imageViews[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageViews[i].setOnClickListener(this);
            }
            // onClick reads this index tag to pick the start position.
            imageViews[i].setTag(R.id.index, i);

            imageViews[i].setImageBitmap(bitmap);
            addView(imageViews[i]);
        }
    }

    /**
     * Shows local files through Fresco; unlike setPics the count is not capped, and a new
     * SimpleDraweeView is created for every path on each call.
     */
    public void setFilePath(ArrayList<String> filePaths) {
        this.filePaths = filePaths;
        removeAllViews();
        int size = filePaths.size();
        if (size == 0) {
            return;
        }
        // Decode size is the full screen width for one or two images and half of it for three or
        // more; a 1080-pixel screen gives 540 for three paths, keeping decoded bitmaps near cell
        // size.
        int maxWidth = ScreenUtils.getScreenWidth(getContext());
        if (filePaths.size() > 2) {
            maxWidth /= 2;
        }
        for (int i = 0; i < size; i++) {
            String path = filePaths.get(i);
            SimpleDraweeView sdv_pin_image = new SimpleDraweeView(getContext());

            sdv_pin_image.setOnClickListener(this);
            final ImageRequest build = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + path))
                    .setResizeOptions(new ResizeOptions(maxWidth, maxWidth))
                    .build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(build)
                    .build();
            sdv_pin_image.setTag(R.id.index, i);
            sdv_pin_image.setController(controller);
            addView(sdv_pin_image);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * Shows remote pics; only the first nine enter the grid, while pics keeps the whole list for
     * the pager.
     */
    public void setPics(List<com.caldeno.mama.picture.pojo.Pic> pics) {
        this.pics = pics;
        removeAllViews();
        int size = pics.size();
        if (size == 0) {
            return;
        }
        if (size > 9) {
            size = 9;
        }
        for (int i = 0; i < size; i++) {
            com.caldeno.mama.picture.pojo.Pic pic = pics.get(i);
            if (imageViews[i] == null) {
                new ShowImageView(getContext());
                imageViews[i] = new ShowImageView(getContext());
                // The placeholder color fills the cell until the image is drawn.
                imageViews[i].setBackgroundColor(placeholderColor);
                imageViews[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageViews[i].setOnClickListener(this);
            }
            // setTag(Object) and setTag(key, value) use separate slots, so the URL and the index
            // coexist on the view.
            imageViews[i].setTag(pic.getPic());
            imageViews[i].setTag(R.id.index, i);
            ((ShowImageView) imageViews[i]).setPendingImageurl(pic.getPic());

            addView(imageViews[i]);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before any handling.
        VdsAgent.onClick(this, v);
        Integer index = (Integer) v.getTag(R.id.index);
        // Images shown through setBitmap have nothing to page through.
        if (pics == null && filePaths == null) {
            return;
        }
        // In edit mode the index opens LargeViewActivity over filePaths; otherwise all pic URLs
        // are copied into a new list for the pager.
        if (editMode) {
            LargeViewActivity.start(getContext(), index.intValue(), filePaths);
        } else {
            ArrayList<String> list = new ArrayList<>();
            for (com.caldeno.mama.picture.pojo.Pic pic : pics) {
                list.add(pic.getPic());
            }
            openImagePager(index.intValue(), list);
        }
    }

    /**
     * Protected so a subclass can open a different viewer; the extras are "list" with the URLs and
     * "position" with the tapped index.
     */
    protected void openImagePager(int index, List<String> list) {
        Intent intent = new Intent(getContext(), ImagePagerActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("position", index);
        getContext().startActivity(intent);
    }


}
