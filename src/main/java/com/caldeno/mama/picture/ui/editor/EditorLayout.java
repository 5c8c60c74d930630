/*
 * Fits a photo and its overlay layers (image view, sticker layer, tag layer) into one centred
 * content box, giving every child the same size and position so the layers coincide.
 * setBottomOffset shrinks and lifts the children through translation and scale, applied at once or
 * through showAnimator, and finishAnimation plays it back with hideAnimator. Stickers placed with
 * addSticker are tracked in stickers and in stickerViews, keyed by the sticker's hashCode.
 * drawStickers maps each sticker view from the on-screen content box onto an output bitmap.
 * decodeImage re-reads the file passed to loadImage and, once cropping is enabled, cuts out the
 * region visible in the PhotoViewAttacher. onFinishInflate binds the child views, so it must run
 * before the other methods.
 */
package com.caldeno.mama.picture.ui.editor;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alidao.mama.R;
import com.caldeno.mama.picture.TagView;
import com.caldeno.mama.picture.StickerHolder;
import com.caldeno.mama.picture.pojo.Sticker;
import com.caldeno.mama.picture.pojo.Tag;
import com.caldeno.mama.picture.view.SingleFingerView;
import com.caldeno.mama.picture.view.TagLayout;
import com.caldeno.mama.util.FileDownloader;
import com.caldeno.mama.util.BitmapTransforms;
import com.caldeno.mama.util.SvgDecoder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import uk.co.senab.photoview.PhotoViewAttacher;

public class EditorLayout extends ViewGroup {
    public Bitmap sourceBitmap;
    public ImageView imageView;
    public PhotoViewAttacher photoViewAttacher;
    public RelativeLayout stickerLayout;
    /**
     * Stickers currently placed; deleteListener and removeSticker take entries out, addSticker
     * adds them.
     */
    public Set<Sticker> stickers;
    /**
     * At most one mark sticker is kept; addSticker removes the previous one when a new mark
     * arrives.
     */
    public Sticker markSticker;
    public int filterLevel;
    public int rotation;
    /**
     * A zero width makes onMeasure size the content from the drawable's intrinsic size instead of
     * from this aspect ratio.
     */
    public int imageWidth = 0;
    public int imageHeight = 0;
    private String imagePath;
    /**
     * Content box computed in onMeasure and reused by onLayout, setBottomOffset and
     * drawStickers(Bitmap).
     */
    private int contentWidth;
    private int contentHeight ;
    /**
     * Re-applied without animation in onLayout whenever it is nonzero, so a relayout keeps the
     * shifted state.
     */
    private int bottomOffset = 0;
    private String tag = EditorLayout.class.getSimpleName();
    /**
     * The one sticker view whose controls are enabled; every path that selects another view
     * disables this one first.
     */
    private SingleFingerView selectedView;
    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;
    /**
     * Target vertical shift, negative to move the children up; both animators interpolate toward
     * or away from it.
     */
    private int translationY = 0;
    /**
     * Target scale; the animators move between 1 and this value, but only while scaled is true.
     */
    private float scaleFactor = 0;
    private int savedFilterLevel;
    private int savedRotation;
    /**
     * saveState stores imageWidth here and imageHeight in savedWidth; restoreState passes them
     * back to setImageSize in that order.
     */
    private int savedImageWidth;
    private int savedWidth;
    private Bitmap savedBitmap;
    /**
     * Reset on every setBottomOffset call and set only when the content no longer fits the space
     * left.
     */
    private boolean scaled = false;
    private TagLayout tagLayout;
    public ArrayList<Tag> tags;
    /**
     * Keyed by Sticker.hashCode(), so two stickers with the same hash share one entry.
     */
    private HashMap<Integer, SingleFingerView> stickerViews;
    /**
     * Removes the view from the layer and from both collections, then posts a StickerHolder
     * carrying the sticker on the default EventBus so subscribers learn of the deletion.
     */
    private SingleFingerView.DelClickListener deleteListener = new SingleFingerView.DelClickListener() {
        @Override
        public void onDelClick(SingleFingerView view) {
            stickerLayout.removeView(view);
            stickerViews.remove(view.getSticker().hashCode());
            stickers.remove(view.getSticker());
            EventBus.getDefault().post(new StickerHolder(view.getSticker()));
        }
    };
    /**
     * Set only by enableCrop; it switches decodeImage to the crop-and-rotate path.
     */
    private boolean cropEnabled = false;
    /**
     * Pixels kept free on each side in onMeasure and setBottomOffset.
     */
    private int padding = 10;
    /**
     * onMeasure reserves three of these heights, plus the padding, out of the available height.
     */
    private int actionHeight;

    /**
     * Both constructors run the same setup; the animators are created here, so their listeners
     * exist before any offset is applied.
     */
    public EditorLayout(Context context) {
        super(context);
        filterLevel = 0;
        rotation = 0;
        stickers = new HashSet<>();
        tags = new ArrayList<>();
        stickerViews = new HashMap<>();
        initAnimators();
        actionHeight = context.getResources().getDimensionPixelOffset(R.dimen.editor_action_height);
    }

    public EditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        filterLevel = 0;
        rotation = 0;
        stickers = new HashSet<>();
        tags = new ArrayList<>();
        stickerViews = new HashMap<>();
        initAnimators();
        actionHeight = context.getResources().getDimensionPixelOffset(R.dimen.editor_action_height);
    }

    /**
     * The three touch overrides only defer to ViewGroup, so touches reach the children as usual.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);

    }

    /**
     * Both animators run from 0 to 1 with the same interpolator; the show listener moves the
     * children from rest toward translationY and scaleFactor, and the hide listener runs the same
     * path in reverse.
     */
    private void initAnimators() {
        showAnimator = ValueAnimator.ofFloat(0, 1);
        hideAnimator = ValueAnimator.ofFloat(0, 1);
        FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();
        showAnimator.setInterpolator(interpolator);
        hideAnimator.setInterpolator(interpolator);
        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float offset = (Float) animation.getAnimatedValue();
                int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // At offset 0.5 with translationY -300, the children sit at -150.
                    getChildAt(i).setTranslationY(translationY * offset);
                    if (scaled) {
                        // With scaleFactor 0.8 and offset 0.5, the scale is 1 - 0.2 * 0.5 = 0.9;
                        // at offset 1 it reaches 0.8.
                        float offsetScale = 1 - (1 - scaleFactor) * offset;
                        getChildAt(i).setScaleX(offsetScale);
                        getChildAt(i).setScaleY(offsetScale);
                    }
                }
            }

        });
        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float offset = (Float) animation.getAnimatedValue();
                int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // The mirror of the show step: at offset 0 the children start at translationY,
                    // and at 1 they are back at 0.
                    getChildAt(i).setTranslationY(translationY * (1 - offset));
                    if (scaled) {
                        // With scaleFactor 0.8 and offset 0.5, this also gives 0.9, reaching 1 at
                        // the end.
                        float offsetScale = scaleFactor + (1 - scaleFactor) * offset;
                        getChildAt(i).setScaleX(offsetScale);
                        getChildAt(i).setScaleY(offsetScale);
                    }
                }
            }
        });


    }

    public void addTag(Tag tag) {
        addTag(tag, true);
    }

    /**
     * Each new tag gets random coordinates in [0, 1); adding the view to tagLayout fires the
     * hierarchy listener, which appends the tag to tags.
     */
    public void addTag(Tag tag, boolean useAnimation) {
        Random random = new Random();
        tag.setX(random.nextFloat());
        tag.setY(random.nextFloat());
        TagView tagView = new TagView(getContext(), tagLayout, useAnimation);
        tagView.setTag(tag);
        tagLayout.addView(tagView);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (ImageView) findViewById(R.id.image_edit);
        // PhotoViewAttacher supplies the zoom, pan and rotation that getVisibleRect and setRotate
        // read and drive.
        photoViewAttacher = new PhotoViewAttacher(imageView);
        stickerLayout = (RelativeLayout) findViewById(R.id.layout_stickers);
        tagLayout = (TagLayout) findViewById(R.id.layout_tags);
        photoViewAttacher.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Tapping the photo outside any sticker drops the current selection.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (selectedView != null) {
                    selectedView.setClickabled(false);
                    selectedView = null;
                }
            }
        });
        // Keeps tags in step with the TagView children of tagLayout, however they are added or
        // removed.
        tagLayout.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof TagView) {
                    TagView tagView = (TagView) child;
                    tags.add(tagView.gettag());
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (child instanceof TagView) {
                    TagView tagView = (TagView) child;
                    tags.remove(tagView.gettag());
                }
            }
        });
    }

    /**
     * width and height give the on-screen content box that the sticker views were positioned in.
     * Every child of stickerLayout is cast to SingleFingerView, and a sticker is skipped when the
     * file for its first source is not on disk.
     */
    public Bitmap drawStickers(Bitmap bitmap, int width, int height) {
        FileDownloader downloader = new FileDownloader(getContext());
        int childCount = stickerLayout.getChildCount();
        Bitmap result = bitmap;
        for (int i = 0; i < childCount; i++) {
            SingleFingerView singleFingerView = (SingleFingerView) stickerLayout.getChildAt(i);
            float rotation = singleFingerView.getRotation();
            int viewWidth = singleFingerView.getViewW();
            int viewHeight = singleFingerView.getViewH();
            float viewX = singleFingerView.getViewX();
            float viewY = singleFingerView.getViewY();
            Sticker sticker = singleFingerView.getSticker();
            File stickerFile = downloader.getFile(sticker.getSource().get(0));
            if (stickerFile.exists()) {
                // Multiplying before dividing keeps integer truncation to one step; with a 500 px
                // box and a 1000 px bitmap, a 100 px wide view at x 50 becomes 200 px wide at x
                // 100.
                viewWidth = viewWidth * result.getWidth() / width;
                viewHeight = viewHeight * result.getHeight() / height;
                viewX = viewX * result.getWidth() / width;
                viewY = viewY * result.getHeight() / height;
                Bitmap stickerBitmap;
                // SVG stickers are rendered from the decoded file at the scaled width; raster
                // stickers are decoded and scaled to both scaled dimensions.
                if (sticker.isSvg()) {
                    stickerBitmap = singleFingerView.renderSvg(SvgDecoder.decode(stickerFile), viewWidth, true);
                } else {
                    Bitmap srcBitmap = BitmapFactory.decodeFile(stickerFile.getPath());
                    stickerBitmap = Bitmap.createScaledBitmap(srcBitmap, viewWidth, viewHeight, true);
                    // createScaledBitmap can return its input when no resize is needed, so the
                    // source is recycled only when a separate bitmap was made.
                    if (stickerBitmap != srcBitmap) {
                        srcBitmap.recycle();
                    }
                }
                // Each overlay result becomes the base for the next sticker, so the stickers stack
                // in child order.
                result = BitmapTransforms.overlayBitmap(getContext(), result, stickerBitmap, stickerBitmap.getWidth(), stickerBitmap.getHeight(), viewX, viewY, rotation);
            }
        }
        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view claims the full size it is offered; only the content box inside it is reduced.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(maxWidth, maxHeight);
        maxWidth = maxWidth - padding - padding;
        maxHeight = maxHeight - padding - padding - actionHeight - actionHeight - actionHeight;
        // This branch relies on an ImageView child with a drawable, which computeFitSize reads.
        if (imageWidth == 0) {
            Point point = computeFitSize(maxWidth, maxHeight);
            contentWidth = point.x;
            contentHeight = point.y;
        } else {
            // Aspect fit: an image of 1000x2000 (r = 2) in a 700x1000 space (ratio about 1.43) is
            // limited by height, giving 500x1000.
            float r = imageHeight / (float) imageWidth;
            if (r > maxHeight / (float) maxWidth) {
                contentHeight = maxHeight;
                contentWidth = (int) (contentHeight / r);
            } else {
                contentWidth = maxWidth;
                contentHeight = (int) (contentWidth * r);
            }
        }

        final int count = getChildCount();
        // Every child is measured exactly to the content box so the image, sticker and tag layers
        // overlap pixel for pixel.
        int measuredWidth = MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY);
        int measuredHeight = MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY);

        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(measuredWidth, measuredHeight);
        }
    }


    /**
     * Uses the first ImageView child and returns null when there is none. Images smaller than both
     * limits keep their intrinsic size; otherwise the axis with less spare room sets the size.
     * Example: with a limit of 700x1000 and a source of 1400x1200, the spare room is -200 in
     * height against -700 in width, so the width wins and the result is 700x600.
     */
    private Point computeFitSize(int maxWidth, int maxHeight) {
        ImageView imageView = null;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i) instanceof ImageView) {
                imageView = (ImageView) getChildAt(i);
                break;
            }
        }
        if (imageView == null) {
            return null;
        }
        int sourceHeight = imageView.getDrawable().getIntrinsicHeight();
        int sourceWidth = imageView.getDrawable().getIntrinsicWidth();
        Point newSize = null;
        if (sourceHeight < maxHeight && sourceWidth < maxWidth) {
            newSize = new Point(sourceWidth, sourceHeight);
        } else if (maxHeight - sourceHeight > maxWidth - sourceWidth) {
            newSize = new Point(maxWidth, maxWidth * sourceHeight / sourceWidth);
        } else {
            newSize = new Point(maxHeight * sourceWidth / sourceHeight, maxHeight);
        }

        return newSize;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        int childCount = getChildCount();
        // Centres the content box within the measured area and places every child on that same
        // rectangle.
        int top = (height - contentHeight ) / 2;
        int left =  (width - contentWidth ) / 2;
        int right = left + contentWidth;
        int bottom = top + contentHeight ;
        for (int i = 0; i < childCount; i++) {
            getChildAt(i)
                    .layout(
                            left,
                            top,
                            right,
                            bottom
                    );
        }
        if (bottomOffset != 0) {
            setBottomOffset(bottomOffset, false);
        }
    }

    public void setBottomOffset(int offset, boolean animated) {
        int width = getMeasuredWidth();
        // With a measured size of 1080x1800 and an offset of 600, the space left after padding is
        // 1060x1180.
        int height = getMeasuredHeight() - offset;    //可用高度
        this.bottomOffset = offset;
        height =height - padding - padding;
        width =width - padding - padding;
        float scale = 0;
        scaled = false;
        // Content of 1000x1300 overflows the height by 120 and the width by -60, so the height
        // decides and the scale is 1180/1300, about 0.91.
        if (height <= contentHeight  || width <= contentWidth ) {
            scaled = true;
            if (contentHeight -height > contentWidth - width) {
                scale = (float) height / contentHeight ;
            } else {
                scale = (float) width / contentWidth ;
            }
        }
        if (scaled) {
            applyScale(scale, animated);
        }
        // The children move up by half the offset, which centres them in the space left above it.
        applyTranslation(offset / 2, animated);
    }

    /**
     * When animated, the scale is only stored, and showAnimator applies it; it must be set before
     * applyTranslation starts that animator.
     */
    private void applyScale(float scale, boolean animated) {
        if (!animated) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                getChildAt(i).setScaleX(scale);
                getChildAt(i).setScaleY(scale);
            }
        }
        scaleFactor = scale;
    }

    /**
     * The stored negative value is what showAnimator and hideAnimator interpolate.
     */
    private void applyTranslation(int offset, boolean animated) {
        translationY = -offset;
        if (animated) {
            showAnimator.start();
        } else {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                getChildAt(i).setTranslationY(-offset);
            }
        }
    }

    /**
     * A nonzero width switches onMeasure to aspect-ratio fitting; requestLayout makes that take
     * effect.
     */
    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        requestLayout();
    }

    /**
     * The listener removes itself once the animation ends, so repeated calls do not pile up
     * listeners. At that point the scale target goes back to 1 and the offsets to 0.
     */
    public void finishAnimation() {
        hideAnimator.start();
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                scaled = false;
                translationY = 0;
                scaleFactor = 1;
                hideAnimator.removeListener(this);
                bottomOffset = 0;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Records the size and rotation that restoreState brings back.
     */
    public void saveState() {
        savedImageWidth = imageWidth;
        savedWidth = imageHeight;
        savedRotation = rotation;
    }

    /**
     * Keeps a reference to the bitmap shown now, which must come from a BitmapDrawable, together
     * with the filter level, for restoreImage.
     */
    public void saveImage() {
        savedBitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        savedFilterLevel = filterLevel;
    }

    public void clearSavedImage() {
        if (savedBitmap != null) {
            savedBitmap = null;
        }
    }

    public void restoreImage() {
        filterLevel = savedFilterLevel;
        imageView.setImageBitmap(savedBitmap);
    }

    /**
     * Restores the rotation field only; setImageSize, with its relayout, runs only when the saved
     * size differs from the current one.
     */
    public void restoreState() {
        rotation = savedRotation;
        if (savedWidth != imageHeight || savedImageWidth != imageWidth) {
            setImageSize(savedImageWidth, savedWidth);
        }
    }

    /**
     * The rotation is kept because decodeImage applies it when cropping.
     */
    public void setRotate(int rotate) {
        this.rotation = rotate;
        photoViewAttacher.setRotationTo(rotate);
    }


    public void getFilter() {
    }


    /**
     * The first decode reads only the bounds, so bitmap is null afterwards and only options are
     * filled. These bounds feed BitmapTransforms.calculateInSampleSize against a 1242 px limit
     * before the real decode.
     */
    public Bitmap decodeImage() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        int maxSize = 1242;
        int realSize = BitmapTransforms.calculateInSampleSize(options, maxSize,
                maxSize);
        options.inJustDecodeBounds = false;
        options.inSampleSize = realSize;
        if (!cropEnabled) {
            bitmap = BitmapFactory.decodeFile(imagePath, options);
        } else {
            bitmap = BitmapTransforms.decodeFileWithOrientation(imagePath, options);
            // The visible region is computed in the decoded bitmap's pixels.
            Rect rect = getVisibleRect(bitmap.getWidth(), bitmap.getHeight());
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // Slides the rectangle left or up one pixel at a time, keeping its size: a right edge
            // of 1005 on a 1000 px bitmap moves the whole rect 5 px left.
            while (rect.right > bitmapWidth) {
                rect.left--;
                rect.right--;
            }
            while (rect.bottom > bitmapHeight) {
                rect.bottom--;
                rect.top--;
            }
            // Without rotation a plain sub-bitmap is enough; otherwise BitmapTransforms rotates
            // and crops in one call.
            if (rotation == 0) {
                bitmap = Bitmap.createBitmap(
                        bitmap,
                        rect.left,
                        rect.top,
                        rect.right - rect.left,
                        rect.bottom - rect.top);
            } else {
                bitmap = BitmapTransforms.rotateAndCrop(bitmap, rotation, rect);
            }

        }

        return bitmap;

    }


    /**
     * Skips compositing when nothing is placed; otherwise it maps from the content box measured on
     * screen.
     */
    public Bitmap drawStickers(Bitmap bitmap) {
        if (stickers.size() == 0) {
            return bitmap;
        } else {
            return drawStickers(bitmap, contentWidth, contentHeight);
        }
    }


    /**
     * actualScale is the number of screen pixels per source pixel: the base fit scale times the
     * current zoom. For a 1000x2000 source in a 500x500 view at zoom 2, the width ratio applies
     * and actualScale is 1, so a display left of -200 becomes a source left of 200 and a right of
     * 700.
     */
    public Rect getVisibleRect(float sourceWidth, float sourceHeight) {
        RectF rectF = photoViewAttacher.getDisplayRect();
        float scale = photoViewAttacher.getScale();
        float actualScale;
        if (sourceWidth / sourceHeight <= imageView.getWidth() / (float) imageView.getHeight()) {
            actualScale = 1 / ((sourceWidth / imageView.getWidth()) / scale);
        } else {
            actualScale = 1 / ((sourceHeight / imageView.getHeight()) / scale);
        }
        // The display rect's left is negative when the image extends past the view's left edge, so
        // negating it gives the hidden offset.
        rectF.left = -rectF.left / actualScale;
        rectF.top = -rectF.top / actualScale;
        rectF.right = rectF.left + (imageView.getWidth() / actualScale);
        rectF.bottom = rectF.top + (imageView.getHeight() / actualScale);
        // shift the rect back inside the bitmap's top and left edges
        if (rectF.top < 0) {
            rectF.bottom -= Math.abs(rectF.top);
            rectF.top = 0;
        }
        if (rectF.left < 0) {
            rectF.right -= Math.abs(rectF.left);
            rectF.left = 0;
        }
        // Rounds to whole pixels for Bitmap.createBitmap in decodeImage.
        Rect rect = new Rect();
        rectF.round(rect);
        return rect;
    }


    public void enableCrop() {
        cropEnabled = true;
    }

    /**
     * The path is stored even when decoding fails; on a null bitmap the method returns false and
     * leaves sourceBitmap and the image unchanged.
     */
    public boolean loadImage(String path, int width, int height) {
        imagePath = path;
        Bitmap bitmap = BitmapTransforms.decodeScaledFile(path, width, height);
        if (bitmap == null)
            return false;
        sourceBitmap = bitmap;
        imageView.setImageBitmap(bitmap);
        return true;
    }

    public void removeSticker(Sticker sticker) {
        // The view is looked up before its map entry is removed; a sticker with no view is still
        // removed from the set.
        SingleFingerView singleFingerView = stickerViews.get(sticker.hashCode());
        stickers.remove(sticker);
        stickerViews.remove(sticker.hashCode());
        if (singleFingerView != null) {
            stickerLayout.removeView(singleFingerView);
        }
    }

    public void addSticker(Sticker sticker) {
        if (selectedView != null) {
            selectedView.setClickabled(false);
        }
        // Inflated without attaching so it can be set up before addView; loadSticker gets the
        // sticker layer's current size.
        final SingleFingerView singleFingerView = (SingleFingerView) LayoutInflater.from(getContext()).inflate(R.layout.view_singlefingerview, stickerLayout, false);
        singleFingerView.loadSticker(sticker, stickerLayout.getWidth(), stickerLayout.getHeight());
        singleFingerView.attachTouchHandlers();
        singleFingerView.setClickabled(true);
        singleFingerView.setOnTapListener(new SingleFingerView.TapListener() {
            @Override
            public void onTap(SingleFingerView view) {
                if (selectedView != null) {
                    selectedView.setClickabled(false);
                }
                singleFingerView.setClickabled(true);
                selectedView = singleFingerView;
            }
        });

        // Only one mark can be placed: an empty StickerHolder is posted and the old mark removed
        // before the new one is recorded.
        if (sticker.isMark()) {
            if (markSticker != null) {
                EventBus.getDefault().post(new StickerHolder());
                removeSticker(markSticker);
            }
            markSticker = sticker;
        }
        singleFingerView.highlightBorder();
        // If an equal sticker is already present, the set keeps one entry while this key now
        // points to the new view.
        stickerViews.put(sticker.hashCode(), singleFingerView);
        singleFingerView.setOnDelClickListener(deleteListener);
        selectedView = singleFingerView;
        stickers.add(sticker);
        // Added to the layer last, after its map entry, listener and selection are set up.
        stickerLayout.addView(singleFingerView);
    }
}
