/*
 * Shows one sticker on an editing canvas as a content image with two handle images: one centred on
 * the content's bottom-right corner and one centred on its top-left corner. loadSticker sizes and
 * places the content from the sticker's geometry multiplied by integer factors and shows a
 * progress drawable. It then downloads the first source file on a background task and replaces the
 * drawable with the decoded bitmap or a rendered SVG. The top-left handle reports delete presses
 * from construction, while content and bottom-right handle touches are wired only by
 * attachTouchHandlers. Accessors expose the content's position, size, rotation and bitmap.
 */
package com.caldeno.mama.picture.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alidao.mama.R;
import com.caverock.androidsvg.SVG;
import com.caldeno.mama.picture.pojo.Sticker;
import com.caldeno.mama.util.FileDownloader;
import com.caldeno.mama.util.SvgDecoder;
import com.facebook.drawee.drawable.ProgressBarDrawable;

import java.io.File;

public class SingleFingerView extends LinearLayout {


    public SingleFingerView(Context context) {
        this(context, null, 0);
    }

    public SingleFingerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public interface DelClickListener {
        void onDelClick(SingleFingerView singleView);
    }

    public interface TapListener {
        void onTap(SingleFingerView singleView);
    }

    public void setOnTapListener(TapListener listener) {
        this.tapListener = listener;
    }

    /**
     * Lets other code report a tap to the listener; nothing happens if no listener is set.
     */
    public void fireTap() {
        if (this.tapListener != null) {
            this.tapListener.onTap(this);
        }
    }

    private DelClickListener delListener;
    private TapListener tapListener;

    private boolean ready = false;
    private boolean pending = false;
    private StickerLoadTask loadTask;
    private Sticker sticker;

    /**
     * The factors are ints, so sticker coordinates scale by whole multiples. Each call starts a
     * new task, and only the latest one is kept for cancelling; AsyncTask.execute must be called
     * on the main thread.
     */
    public void loadSticker(Sticker sticker, int factorX, int factorY) {
        this.scaleX = factorX;
        this.scaleY = factorY;

        this.sticker = sticker;
        this.loadTask = new StickerLoadTask();
        this.loadTask.execute(new Sticker[]{sticker});
    }

    /**
     * Cancelling keeps onPostExecute from running, so a detached view does not receive the loaded
     * image.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
    }

    public Sticker getSticker() {
        return sticker;
    }

    class StickerLoadTask extends AsyncTask {
        private FileDownloader downloader;

        @Override
        protected Object doInBackground(Object[] params) {
            return download((Sticker[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showLoadedImage((File) result);
        }

        /**
         * Runs on the main thread before the download. The width is scaleX times the sticker's W,
         * and the height keeps the ratio of the image's pixel size. Example: scaleX 2, W 100 and a
         * 400x200 image give 200x100. The progress drawable shows at the scaled position until the
         * file arrives.
         */
        @Override
        protected void onPreExecute() {
            downloader = new FileDownloader(getContext());
            final int w = (int) (scaleX * sticker.getW());
            final int h = w * sticker.getHeight() / sticker.getWidth();
            width = w;
            height = h;

            final int x = (int) (scaleX * sticker.getX());
            final int y = (int) (scaleY * sticker.getY());
            imageDrawable = new ProgressBarDrawable();
            SingleFingerView.this.placeContent(x, y);
        }

        /**
         * Fetches only the first source entry of the sticker field.
         */
        protected File download(Sticker... stickers) {
            return downloader.download(sticker.getSource().get(0));
        }

        /**
         * A null or missing file leaves the progress drawable in place. SVG files are rasterised
         * at the current width, and other files are decoded as bitmaps.
         */
        protected void showLoadedImage(File file) {
            if (file == null || !file.exists())
                return;
            Bitmap imageBitmap;
            if (sticker.isSvg()) {
                SVG svg = SvgDecoder.decode(file);
                imageBitmap = renderSvg(svg, (int)width, false);
            } else {
                imageBitmap = BitmapFactory.decodeFile(file.getPath());
            }
            imageDrawable = new BitmapDrawable(getResources(), imageBitmap);

            contentView.setImageDrawable(imageDrawable);
        }
    }

    /**
     * Chooses the bitmap size in one of three ways. With shouldScale, the document is fitted to
     * width. A document narrower than width renders at its own size, with scale 0 meaning no
     * canvas scaling. Otherwise the document is shrunk to width. Example: a 400x300 document at
     * width 200 gives scale 0.5 and a 200x150 bitmap.
     */
    public Bitmap renderSvg(SVG svg, int width, boolean shouldScale) {
        int imageWidth;
        int imageHeight;
        float scale;

        Canvas canvas = new Canvas();

        if (shouldScale) {
            scale = width / svg.getDocumentWidth();
            imageWidth = width;
            imageHeight = (int) (svg.getDocumentHeight() * scale);

        } else if (svg.getDocumentWidth() < width) {
            // SVG has a size and does not need to scale
            scale = 0;
            imageWidth = (int) svg.getDocumentWidth();
            imageHeight = (int) svg.getDocumentHeight();
        } else {
            // SVG has a size, but needs to be scaled down
            scale = width / svg.getDocumentWidth();
            imageWidth = width;
            imageHeight = (int) (svg.getDocumentHeight() * scale);
        }

        Bitmap b = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(b);

        if (scale != 0) {
            // Apply scaling only if we should
            canvas.scale(scale, scale);
        }
        svg.renderToCanvas(canvas);
        // Detaches the bitmap from the canvas before returning it.
        canvas.setBitmap(null);
        return b;
    }

    private Drawable imageDrawable;
    /**
     * Content size in pixels; placeContent also uses it to position both handles.
     */
    private float height;
    private float width;
    private Drawable pushDrawable;
    private Drawable deleteDrawable;
    private float handleWidth;
    private float handleHeight;
    private int offsetX;
    private int offsetY;
    private boolean enabled = false;
    private ImageView pushView;
    private ImageView deleteView;
    private ImageView contentView;
    private RotateScaleTouchListener rotationHandler;
    private DragTouchListener dragHandler;
    private TouchDownListener touchDownListener;
    /**
     * Integer factors from loadSticker that convert sticker coordinates into view pixels.
     */
    private int scaleX = 0;
    private int scaleY = 0;

    private String tag = "";

    /**
     * Pixels per dp; readAttributes uses it for its defaults.
     */
    private float density = 0;

    /**
     * Attributes are read before inflating so the sizes are ready. The top-left handle gets its
     * touch listener here, while the content and the bottom-right handle wait for
     * attachTouchHandlers.
     */
    public SingleFingerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());

        this.readAttributes(context, attrs);
        View view = View.inflate(context, R.layout.singleview, null);
        this.addView(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        this.pushView = (ImageView) view.findViewById(R.id.push_view);
        this.deleteView = (ImageView) view.findViewById(R.id.delete_view);
        this.contentView = (ImageView) view.findViewById(R.id.view);
        this.rotationHandler = new RotateScaleTouchListener(contentView, deleteView);
        this.dragHandler = new DragTouchListener(context, this, pushView, deleteView);
        this.touchDownListener = new TouchDownListener();
        this.deleteView.setOnTouchListener(touchDownListener);
        this.init();
    }

    /**
     * Defaults are 200 dp for the content and 50 dp for the handles. Each recognised styleable
     * index then overrides one of these values, and the enabled flag reads as true when the
     * attribute has no value.
     */
    private void readAttributes(Context context, AttributeSet attributes) {
        this.width = 200 * density;
        this.height = 200 * density;
        this.handleWidth = 50 * density;
        this.handleHeight = 50 * density;
        if (attributes != null) {
            TypedArray typeArray = context.obtainStyledAttributes(attributes, R.styleable.SingleFingerView);
            if (typeArray != null) {
                int count = typeArray.getIndexCount();
                for (int i = 0; i < count; i++) {
                    int attr = typeArray.getIndex(i);
                    if (attr == 9) {
                        this.enabled = typeArray.getBoolean(attr, true);
                    } else if (attr == 0) {
                        this.imageDrawable = typeArray.getDrawable(attr);
                    } else if (attr == 2) {
                        this.height = typeArray.getDimension(attr, 200 * density);
                    } else if (attr == 1) {
                        this.width = typeArray.getDimension(attr, 200 * density);
                    } else if (attr == 3) {
                        this.pushDrawable = typeArray.getDrawable(attr);
                    } else if (attr == 4) {
                        this.deleteDrawable = typeArray.getDrawable(attr);
                    } else if (attr == 5) {
                        this.handleWidth = typeArray.getDimension(attr, 50 * density);
                    } else if (attr == 6) {
                        this.handleHeight = typeArray.getDimension(attr, 50 * density);
                    } else if (attr == 8) {
                        this.offsetX = (int) typeArray.getDimension(attr, 0 * density);
                    } else if (attr == 7) {
                        this.offsetY = (int) typeArray.getDimension(attr, 0 * density);
                    }

                }
            }
        }
    }

    private void init() {
    }

    /**
     * Applies the drawables, then lays out the content at the given margins with size width x
     * height, centring each handle on a corner. Example: content at (100,50) sized 200x100 with
     * 50x50 handles puts the bottom-right handle at (275,125) and the top-left one at (75,25). The
     * casts require each child to sit in a FrameLayout.
     */
    private void placeContent(int offsetX, int offsetY) {
        if (imageDrawable != null) {
            this.contentView.setImageDrawable(this.imageDrawable);
        }

        if (pushDrawable != null) {
            this.pushView.setImageDrawable(pushDrawable);
        }

        if (deleteDrawable != null) {
            this.deleteView.setImageDrawable(deleteDrawable);
        }

        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
        contentParams.width = (int) this.width;
        contentParams.height = (int) this.height;
        contentParams.leftMargin = offsetX;
        contentParams.topMargin = offsetY;
        this.contentView.setLayoutParams(contentParams);

        FrameLayout.LayoutParams pushParams = (FrameLayout.LayoutParams) this.pushView.getLayoutParams();
        pushParams.width = (int) this.handleWidth;
        pushParams.height = (int) this.handleHeight;
        pushParams.leftMargin = (int) (contentParams.leftMargin + this.width - this.handleWidth / 2);
        pushParams.topMargin = (int) (contentParams.topMargin + this.height - this.handleHeight / 2);
        this.pushView.setLayoutParams(pushParams);

        FrameLayout.LayoutParams deleteParams = (FrameLayout.LayoutParams) this.deleteView.getLayoutParams();
        deleteParams.width = (int) this.handleWidth;
        deleteParams.height = (int) this.handleHeight;
        deleteParams.leftMargin = (int) (contentParams.leftMargin - this.handleWidth / 2);
        deleteParams.topMargin = (int) (contentParams.topMargin - this.handleHeight / 2);
        this.deleteView.setLayoutParams(deleteParams);
    }

    private int widthMeasureSpec = 0;
    private int heightMeasureSpec = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
    }

    /**
     * Shows the border drawable for 500 ms, then resets the background to transparent through a
     * handler on the calling thread's looper.
     */
    public void highlightBorder() {

        contentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.svg_border));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                contentView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }
        }, 500);
    }

    /**
     * Shows the handles and the border when true; otherwise hides them with INVISIBLE, so they
     * keep their layout space.
     */
    public void setClickabled(boolean isClickabled) {
        if (isClickabled) {
            deleteView.setVisibility(VISIBLE);
            pushView.setVisibility(VISIBLE);
            contentView.setBackgroundDrawable(getResources().getDrawable(R.drawable.svg_border));
        } else {
            deleteView.setVisibility(INVISIBLE);
            pushView.setVisibility(INVISIBLE);
            contentView.setBackgroundColor(0);
        }
    }

    /**
     * Requires contentView to hold a BitmapDrawable, which is the case once showLoadedImage has
     * decoded a file.
     */
    public Bitmap getBitmap() {
        return ((BitmapDrawable) contentView.getDrawable()).getBitmap();
    }

    /**
     * Returns the angle tracked by rotationHandler rather than this view's own rotation property.
     */
    @Override
    public float getRotation() {
        return rotationHandler.rotation;
    }

    /**
     * Laid-out size of the content, which is 0 before layout.
     */
    public int getViewW() {
        return contentView.getWidth();
    }

    public int getViewH() {
        return contentView.getHeight();
    }

    /**
     * Position of the content inside this view, read from its margins rather than its laid-out
     * left and top.
     */
    public float getViewX() {
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
        return contentParams.leftMargin;
    }

    public float getViewY() {
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
        return contentParams.topMargin;
    }

    private boolean doubleSided = false;

    public void setDouble(boolean value) {
        doubleSided = value;
    }

    public boolean getDouble() {
        return doubleSided;
    }

    public void attachTouchHandlers() {
        this.contentView.setOnTouchListener(dragHandler);
        this.pushView.setOnTouchListener(rotationHandler);
    }

    /**
     * Fires on the press itself, not on release, and returns false so the event is not consumed.
     */
    class TouchDownListener implements OnTouchListener
    {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                delListener.onDelClick(SingleFingerView.this);
            }
            return false;
        }
    }

    public void setOnDelClickListener(DelClickListener listener) {
        this.delListener = listener;
    }
}
