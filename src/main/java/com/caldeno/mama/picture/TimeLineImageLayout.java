/*
 * Arranges one to nine image children in fixed grid patterns chosen by the child count: a large
 * square, rows of two or three, or a large cell beside a stacked pair. onMeasure derives the cell
 * sizes from the given width and picks the height for the count. onLayout places children using
 * those same sizes, so it relies on a preceding measure. Each setter removes all children and adds
 * one per image: setBitmap reuses cached ImageViews, while the path setters create drawee views
 * that load resized local files. Every child is tagged with its index, which onClick uses to open
 * an image pager or LargeViewActivity over the stored paths.
 */
package com.caldeno.mama.picture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.home.ImagePagerActivity;
import com.caldeno.mama.qr.QrImageTask;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.ScreenUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.zxing.Result;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimeLineImageLayout extends ViewGroup implements View.OnClickListener {

    private int spacing = 10;


    /**
     * Side of a small cell: a third of the width after two gaps.
     */
    private int cellSize;

    /**
     * Width left over after one small column and its gap, i.e. two cells and a gap: 210 for width
     * 320 and spacing 10.
     */
    private int rightWidth;

    /**
     * Full width, overwritten with 4/5 of it when there is a single child.
     */
    private int totalWidth;

    private int halfWidth;

    private String tag = TimeLineImageLayout.class.getSimpleName();

    /**
     * One reusable ImageView per slot, used only by setBitmap; a tenth bitmap would index past the
     * array and throw ArrayIndexOutOfBoundsException.
     */
    private ImageView[] imageViews = new ImageView[9];

    private boolean initialized = false;

    /**
     * Paths that onClick passes on; null while bitmaps are shown.
     */
    private ArrayList<String> filePaths;

    private int placeholderColor;

    private boolean editMode = false;

    public TimeLineImageLayout(Context context) {
        this(context, null);
    }

    public TimeLineImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = getResources().getDimensionPixelOffset(R.dimen.split_nine_space);
        placeholderColor = getResources().getColor(R.color.light_gray);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            LogUtil.log(tag, "不支持wrap_content");
        } else {
            // Only an EXACTLY or AT_MOST spec reaches here, and its size is taken as the full
            // width.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            totalWidth = width;
            // Example with width 320 and spacing 10: cellSize 100, rightWidth 210, halfWidth 155.
            cellSize = (width - 2 * spacing) / 3;
            rightWidth = width - spacing - cellSize;
            halfWidth = (width - spacing) / 2;
            int height = 0;
            int childCount = getChildCount();
            // Heights for width 320 and spacing 10: three gives 210, five gives 155 + 10 + 100 =
            // 265, eight gives 155 + 10 + 210 = 375, and nine gives three rows of 100 with two
            // gaps = 320; a count of 0 or above 9 gives 0.
            switch (childCount) {
                case 1:
                    // A single image becomes a square 4/5 as wide, so 320 gives 256 by 256; the
                    // measured width shrinks too, and layoutSquare reads the updated totalWidth.
                    width = width * 4 / 5;
                    totalWidth = width;
                    height = totalWidth;
                    break;
                case 2:
                    height = halfWidth;
                    break;
                case 3:
                    height = rightWidth;
                    break;
                case 4:
                    height = totalWidth + spacing + cellSize;
                    break;
                case 5:
                    height = halfWidth + spacing + cellSize;
                    break;
                case 6:
                    height = cellSize + spacing + rightWidth;
                    break;
                case 7:
                    height = totalWidth + spacing + cellSize;
                    break;
                case 8:
                    height = halfWidth + spacing + rightWidth;
                    break;
                case 9:
                    height = totalWidth;
                    break;

            }
            setMeasuredDimension(width, height);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int childCount = getChildCount();
        int measuredHeight = getMeasuredHeight();
        int measuredWidth = getMeasuredWidth();

        switch (childCount) {
            case 1:
                layoutSquare(0, 0);
                break;
            case 2:
                layoutTwoSideBySide(0, 0, measuredWidth);
                break;
            case 3:
                layoutOneAndTwo(0, 0, measuredWidth);
                break;
            case 4:
                layoutSquare(0, 0);
                layoutRowOfThree(1, totalWidth + spacing);
                break;
            case 5:
                layoutTwoSideBySide(0, 0, measuredWidth);
                // With width 320 the row starts at 265 - 100 = 165, one gap below the 155-high
                // pair.
                layoutRowOfThree(2, measuredHeight - cellSize);
                break;
            case 6:
                layoutOneAndTwo(0, 0, measuredWidth);
                layoutRowOfThree(3, rightWidth + spacing);
                break;
            case 7:
                layoutTwoSideBySide(0, 0, measuredWidth);
                layoutTwoSideBySide(2, halfWidth + spacing, measuredWidth);
                layoutRowOfThree(4, measuredHeight - cellSize);
                break;
            case 8:
                layoutTwoSideBySide(0, 0, measuredWidth);
                layoutRowOfThree(2, halfWidth + spacing);
                // Third row top is pair, gap, row, gap: 155 + 10 + 100 + 10 = 275.
                layoutRowOfThree(5, halfWidth + spacing + spacing + cellSize);
                break;
            case 9:
                layoutRowOfThree(0, 0);
                layoutRowOfThree(3, cellSize + spacing);
                layoutRowOfThree(6, measuredHeight - cellSize);
                break;
        }

    }

    /**
     * Places a big cell rightWidth wide on the left, with two small cells stacked in the right
     * column; every caller passes top 0.
     */
    private void layoutOneAndTwo(int firstIndex, int top, int measuredWidth) {
        int stRight = rightWidth;
        getChildAt(firstIndex).layout(0, top, rightWidth, stRight);
        // The right column starts at 320 - 100 = 220, which equals rightWidth + spacing when the
        // division is exact.
        int right = measuredWidth - cellSize;
        getChildAt(firstIndex + 1).layout(right, top, measuredWidth, cellSize);
        getChildAt(firstIndex + 2).layout(right, cellSize + spacing + top, measuredWidth, stRight);
    }

    private void layoutTwoSideBySide(int firstIndex, int top, int measuredWidth) {
        int bottom = top + halfWidth;
        getChildAt(firstIndex).layout(0, top, halfWidth, bottom);
        // The second cell ends at measuredWidth, absorbing the odd pixel: width 321 gives
        // halfWidth 155 and a second cell 156 wide.
        getChildAt(firstIndex + 1).layout(halfWidth + spacing, top, measuredWidth, bottom);
    }

    private void layoutRowOfThree(int firstIndex, int top) {
        int left = 0;
        int bottom = top + cellSize;
        int index = firstIndex;
        int count = index + 3;
        while (index < count) {
            // Cells start at 0, 110 and 220 for cellSize 100 and spacing 10; the row needs three
            // children from firstIndex on.
            getChildAt(index).layout(left, top, left + cellSize, bottom);
            left += cellSize + spacing;
            index++;
        }
    }

    private void layoutSquare(int firstIndex, int top) {
        getChildAt(firstIndex).layout(0, top, totalWidth, totalWidth + top);
    }

    public void setBitmap(List<Bitmap> bitmaps) {
        // Bitmaps have no paths, so a list from an earlier setFilePath(s) must not reach onClick.
        filePaths = null;
        // Cached ImageViews stay in imageViews after removal and are re-added below.
        removeAllViews();
        int size = bitmaps.size();
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            final Bitmap bitmap = bitmaps.get(i);
            ImageView iv = imageViews[i];
            if (iv == null) {
                iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setOnClickListener(this);
                imageViews[i] = iv;
            }
            // Set on every call, so a reused view's long press reads this call's bitmap.
            iv.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // With no QR result the save-image dialog is shown; otherwise the options
                    // dialog gets the bitmap and the decoded text.
                    Result result = ImageUtils.decodeQrCode(bitmap);
                    if (result == null) {
                        DialogUtil.showSaveImageDialog(bitmap, getContext());
                    } else {
                        DialogUtil.showImageOptionsDialog(bitmap, result.getText(), getContext());
                    }
                    return true;
                }
            });
            iv.setTag(R.id.index, i);
            iv.setImageBitmap(bitmap);
            addView(iv);
        }

    }

    public void setFilePath(ArrayList<String> filePaths) {
        this.filePaths = filePaths;
        removeAllViews();
        int size = filePaths.size();
        if (size == 0) {
            return;
        }


        // Square decode size: the screen width for one or two images and half of it for three or
        // more, e.g. 1080 becomes 540.
        int displayViewWidth = ScreenUtils.getScreenWidth(getContext());
        if (filePaths.size() > 2) {
            displayViewWidth = displayViewWidth / 2;
        }

        for (int i = 0; i < size; i++) {
            String filePath = filePaths.get(i);
            SimpleDraweeView iv = new SimpleDraweeView(getContext());
            iv.setOnClickListener(this);
            ImageRequest request =
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + filePath))
                            .setResizeOptions(new ResizeOptions(displayViewWidth, displayViewWidth))
                            .build();
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .build();

            iv.setTag(R.id.index, i);
            iv.setController(controller);
            addView(iv);
        }
    }
    public void setFilePaths(ArrayList<String> filePaths) {
        this.filePaths = filePaths;
        removeAllViews();
        int size = filePaths.size();
        if (size == 0) {
            return;
        }
        int displayViewWidth = ScreenUtils.getScreenWidth(getContext());
        if (filePaths.size() > 2) {
            displayViewWidth = displayViewWidth / 2;
        }

        for (int i = 0; i < size; i++) {
            final String path = filePaths.get(i);
            SimpleDraweeView iv = new SimpleDraweeView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setOnClickListener(this);
            iv.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // A long press starts a QrImageTask on this image's path.
                    new QrImageTask(getContext(),path).execute();
                    return true;
                }
            });
            BaseActivity.loadResizedImage(iv, path, displayViewWidth, displayViewWidth);
            iv.setTag(R.id.index, i);
            addView(iv);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Position is the index tag set by whichever setter built the child.
        Integer position = (Integer) v.getTag(R.id.index);
        // Images shown through setBitmap have no paths to page through.
        if (filePaths == null) {
            return;
        }
        if (editMode) {
            LargeViewActivity.start(getContext(), position, filePaths);
        } else {
            openImagePager(position, filePaths);
        }
    }

    protected void openImagePager(int position, List<String> mImages) {
        Intent image_intent = new Intent(getContext(), ImagePagerActivity.class);
        // The list travels as a Serializable extra under "list", so the cast throws
        // ClassCastException for a list type that is not Serializable; the ArrayList passed from
        // onClick is.
        image_intent.putExtra("list", (Serializable) mImages);
        image_intent.putExtra("position", position);
        getContext().startActivity(image_intent);
    }
}
