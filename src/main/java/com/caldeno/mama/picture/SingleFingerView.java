/*
 * Displays one sticker image inside an inflated layout with two corner handles: a push button
 * centred on the content's bottom-right corner and a delete button centred on its top-left.
 * loadSticker records the scale factors and the sticker, then a StickerLoadTask sizes and places
 * the content with a progress placeholder, downloads the sticker's first source in the background
 * and swaps in the decoded bitmap, rasterising SVGs through svgToBitmap. A touch on the delete
 * button reports this view to the DelClickListener, and notifyTap reports it to the TapListener.
 * Getters expose the content's size, margins, bitmap and the rotation held by rotationHelper.
 */
package com.caldeno.mama.picture;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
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
    private ImageView pushView;
    private ImageView deleteView;
    private ImageView contentView;
    private Drawable contentDrawable;
    private Drawable pushDrawable;
    private Drawable deleteDrawable;
    private float width;
    private float height;
    private float buttonWidth;
    private float buttonHeight;
    private boolean visibleBorder = false;
    private DelClickListener delClickListener;
    private int widthMeasureSpec;
    private int heightMeasureSpec;
    private int horizontalMargin = 0;
    private int verticalMargin = 0;
    private String label = "";

    /**
     * Pixels per dp; the 200dp content and 50dp button defaults in readAttributes are multiples of
     * it.
     */
    private float density;
    private boolean doubled = false;
    private Sticker sticker;
    private boolean pending = false;
    private int scaleX = 0;
    private int scaleY = 0;
    private boolean locked = false;
    private StickerTouchListener rotationHelper;
    private GroupDragListener touchHelper;
    private DeleteTouchListener touchListener;

    /**
     * Order matters here: density is computed before readAttributes needs it, and the three child
     * views are found before rotationHelper, touchHelper and the delete listener are built on
     * them.
     */
    public SingleFingerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getContext().getResources().getDisplayMetrics());
        readAttributes(context, attrs);
        View inflateView = View.inflate(context, R.layout.singleview, null);
        // The inflated layout fills this view; layoutChildren later places its children by width,
        // height and margins.
        addView(inflateView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        pushView = (ImageView) inflateView.findViewById(R.id.push_view);
        deleteView = (ImageView) inflateView.findViewById(R.id.delete_view);
        contentView = (ImageView) inflateView.findViewById(R.id.view);
        rotationHelper = new StickerTouchListener(contentView, deleteView);
        touchHelper = new GroupDragListener(context, this, pushView, deleteView);
        touchListener = new DeleteTouchListener();
        deleteView.setOnTouchListener(touchListener);
        initView();
    }

    /**
     * Both shorter constructors chain to the three-argument one, passing null attributes and
     * default style 0, so all setup runs in one place.
     */
    public SingleFingerView(Context context) {
        this(context, null);
    }

    public SingleFingerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TapListener tapListener;

    public void setOnTapListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }

    /**
     * Does nothing until setOnTapListener has supplied a listener.
     */
    public void notifyTap() {
        if (tapListener != null) {
            tapListener.onTap(this);
        }
    }

    /**
     * Only the most recent task is kept, and detaching from the window cancels that one.
     */
    private StickerLoadTask loadTask;

    /**
     * scaleX and scaleY map sticker coordinates into view pixels. The load task then sizes, places
     * and fills the content.
     */
    public void loadSticker(Sticker sticker, int scaleX, int scaleY) {
        // These fields are set before execute because execute runs onPreExecute at once on this
        // thread, and onPreExecute reads scaleX, scaleY and sticker from the owner.
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.sticker = sticker;
        loadTask = new StickerLoadTask();
        loadTask.owner = this;
        loadTask.execute(sticker);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A cancelled AsyncTask does not deliver onPostExecute, so a download that finishes after
        // detaching leaves the views untouched.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    public Sticker getSticker() {
        return sticker;
    }

    /**
     * Loads in three steps: onPreExecute lays out a placeholder on the calling thread,
     * doInBackground downloads the file, and onPostExecute decodes and shows it. owner must be set
     * before execute.
     */
    class StickerLoadTask extends AsyncTask<Sticker, Void, File> {
        SingleFingerView owner;
        private FileDownloader loader;

        @Override
        protected File doInBackground(Sticker... params) {
            return loadFile(params);
        }

        @Override
        protected void onPostExecute(File file) {
            applyFile(file);
        }

        @Override
        protected void onPreExecute() {
            loader = new FileDownloader(owner.getContext());

            // Width is scaleX times the sticker's w, and height follows the sticker's own
            // height-to-width ratio; for example, scaleX 2 and w 150 give 300, and a sticker 200
            // wide and 400 high then makes h 600.
            int w = (int) (owner.scaleX * owner.sticker.getW());
            int h = w * owner.sticker.getHeight() / owner.sticker.getWidth();
            owner.width = w;
            owner.height = h;

            // x uses scaleX and y uses scaleY; for example, scaleY 3 and y 40 give a top margin of
            // 120.
            int x = (int) (owner.scaleX * owner.sticker.getX());
            int y = (int) (owner.scaleY * owner.sticker.getY());
            // This placeholder shows through layoutChildren until applyFile replaces it, and it
            // stays if no file arrives.
            owner.contentDrawable = new ProgressBarDrawable();
            owner.layoutChildren(x, y);
        }

        protected File loadFile(Sticker... params) {
            // Only the first entry of the sticker's source list is downloaded, so that list needs
            // at least one entry; the params argument is not read.
            return loader.download((String) owner.sticker.getSource().get(0));
        }

        protected void applyFile(File file) {
            // A null or missing file leaves the progress placeholder in place.
            if (file != null && file.exists()) {
                Bitmap bitmap;
                if (owner.sticker.isSvg()) {
                    SVG svg = SvgDecoder.decode(file);
                    // Passing false with the content's pixel width shrinks a wider document to
                    // that width but keeps a narrower one at its natural size.
                    bitmap = owner.svgToBitmap(svg, (int) owner.width, false);
                } else {
                    bitmap = BitmapFactory.decodeFile(file.getPath());
                }

                owner.contentDrawable = new BitmapDrawable(owner.getResources(), bitmap);
                owner.contentView.setImageDrawable(owner.contentDrawable);
            }
        }
    }

    /**
     * Rasterises svg into a new ARGB_8888 bitmap that is bitMap pixels wide. With ifseeWidth true
     * the document is always scaled to that width; otherwise a document narrower than bitMap is
     * drawn at its own size, unscaled. For example, bitMap 300 and a 600 by 400 document give
     * scale 0.5 and a 300 by 200 bitmap, while a 200 by 100 document with ifseeWidth false gives a
     * 200 by 100 bitmap.
     */
    public Bitmap svgToBitmap(SVG svg, int bitMap, boolean ifseeWidth) {
        Canvas canvas = new Canvas();
        float scale = 0;
        int height;
        int width=bitMap;
        if (ifseeWidth) {
            //如果按w适应
            scale = bitMap / svg.getDocumentWidth();
            height = (int) (svg.getDocumentHeight() * scale);
        } else {
            // The document is narrower than the target, so it keeps its natural size and scale
            // stays 0, which skips the canvas scaling below.
            if (svg.getDocumentWidth()<bitMap){
                width= (int) svg.getDocumentWidth();
                height=(int) svg.getDocumentHeight();
            }else{
                scale = bitMap / svg.getDocumentWidth();
                height = (int) (svg.getDocumentHeight() * scale);
            }
        }

        //根据画布的宽高生成Bitmap对象
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        //把生成的Bitmap对象与Canvas关联
        canvas.setBitmap(bmp);

        // Scaling the canvas before rendering makes document units land at bitmap pixels; a scale
        // of 0 marks the unscaled branch.
        if (scale != 0) {
            canvas.scale(scale, scale);// 缩放Bitmap
        }
        svg.renderToCanvas(canvas);
        canvas.setBitmap(null);
        return bmp;
    }


    /**
     * Copies each attribute present in the SingleFingerView styleable into its field, matched by
     * the index that getIndex returns; indices with no branch are ignored. With null attrs, as
     * from the one-argument constructor, nothing is read and width, height and the button sizes
     * stay 0.
     */
    private void readAttributes(final Context context, AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SingleFingerView);
            if (array != null) {
                int count = array.getIndexCount();
                for (int i = 0; i < count; i++) {
                    final int attr = array.getIndex(i);
                    if (attr == 9) {
                        visibleBorder = array.getBoolean(attr, true);
                    } else if (attr == 0) {
                        contentDrawable = array.getDrawable(attr);
                    } else if (attr == 2) {
                        height = array.getDimension(attr, density * 200);
                    } else if (attr == 1) {
                        width = array.getDimension(attr, density * 200);
                    } else if (attr == 3) {
                        pushDrawable = array.getDrawable(attr);
                    } else if (attr == 4) {
                        deleteDrawable = array.getDrawable(attr);
                    } else if (attr == 5) {
                        buttonWidth = array.getDimension(attr, density * 50);
                    } else if (attr == 6) {
                        buttonHeight = array.getDimension(attr, density * 50);
                    } else if (attr == 8) {
                        horizontalMargin = (int) array.getDimension(attr, density * 0);
                    } else if (attr == 7) {
                        verticalMargin = (int) array.getDimension(attr, density * 0);
                    }
                }
            }
        }
    }

    private void initView() {
    }

    /**
     * Applies whichever drawables are set, places the content at (left, top) with the current
     * width and height, and centres each button on a corner: push on the bottom-right, delete on
     * the top-left. For example, left 10, top 20, content 300 by 200 and 50 px buttons give push
     * margins 285 and 195, and delete margins -15 and -5.
     */
    private void layoutChildren(int left, int top) {
        if (contentDrawable != null) {
            //设置中心图片
            contentView.setImageDrawable(contentDrawable);
        }
        if (pushDrawable != null) {
            //设置一个按钮
            pushView.setImageDrawable(pushDrawable);
        }
        if (deleteDrawable != null) {
            //设置一个按钮
            deleteView.setImageDrawable(deleteDrawable);
        }
        FrameLayout.LayoutParams contentViewParam = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        contentViewParam.width = (int) width;
        contentViewParam.height = (int) height;
        contentViewParam.leftMargin = left;
        contentViewParam.topMargin = top;
        contentView.setLayoutParams(contentViewParam);

        FrameLayout.LayoutParams pushViewParam = (FrameLayout.LayoutParams) pushView.getLayoutParams();
        pushViewParam.width = (int) (buttonWidth);
        pushViewParam.height = (int) (buttonHeight);
        pushViewParam.leftMargin = (int) (contentViewParam.leftMargin + width - buttonWidth / 2);
        pushViewParam.topMargin = (int) (contentViewParam.topMargin + height - buttonHeight / 2);
        pushView.setLayoutParams(pushViewParam);

        FrameLayout.LayoutParams deleteViewParam = (FrameLayout.LayoutParams) deleteView.getLayoutParams();
        deleteViewParam.width = (int) (buttonWidth);
        deleteViewParam.height = (int) (buttonHeight);
        deleteViewParam.leftMargin = (int) (contentViewParam.leftMargin - buttonWidth / 2);
        deleteViewParam.topMargin = (int) (contentViewParam.topMargin - buttonHeight / 2);
        deleteView.setLayoutParams(deleteViewParam);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measurement is left entirely to LinearLayout; the specs are only remembered.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
    }

    /**
     * true shows both handles and the svg_border background; false hides the handles with
     * INVISIBLE, so they keep their layout space, and clears the border to transparent.
     */
    public void setClickabled(boolean clickable) {
        if (clickable) {
            deleteView.setVisibility(View.VISIBLE);
            pushView.setVisibility(View.VISIBLE);
            contentView.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.svg_border));
        } else {
            deleteView.setVisibility(View.INVISIBLE);
            pushView.setVisibility(View.INVISIBLE);
            contentView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * The content drawable must be a BitmapDrawable, as applyFile installs; the
     * ProgressBarDrawable placeholder shown while loading would fail this cast.
     */
    public Bitmap getBitmap() {
        return ((BitmapDrawable) contentView.getDrawable()).getBitmap();
    }

    /**
     * Reports rotationHelper's rotation field instead of the View's own rotation property.
     */
    @Override
    public float getRotation() {
        return rotationHelper.rotation;
    }

    //中心传递图片宽度
    public int getViewW() {
        // This is the laid-out size, so it is 0 before the content's first layout pass.
        return contentView.getWidth();
    }

    //中心传递图片高度
    public int getViewH() {
        return contentView.getHeight();
    }

    //左边距
    public float getViewX() {
        // The content's left margin, which is the x given to layoutChildren unless the params have
        // been changed since.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        return layoutParams.leftMargin;
    }

    //上边距
    public float getViewY() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        return layoutParams.topMargin;
    }

    public void setDouble(boolean b) {
        doubled = b;
    }

    public boolean getDouble() {
        return doubled;
    }

    /**
     * Fires on ACTION_DOWN rather than on release; returning false means the delete button gets no
     * further events of that gesture. setOnDelClickListener must be called before the button can
     * be touched.
     */
    class DeleteTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //要删除的图片
                delClickListener.onDelClick(SingleFingerView.this);
            }
            return false;
        }
    }

    //设置监听器，删除控件
    public void setOnDelClickListener(DelClickListener delClickListener) {
        this.delClickListener = delClickListener;
    }

    public interface TapListener {
        void onTap(SingleFingerView fingerView);
    }

    public interface DelClickListener {
        void onDelClick(SingleFingerView view);
    }
}
