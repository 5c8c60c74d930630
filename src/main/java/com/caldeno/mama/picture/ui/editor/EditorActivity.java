/*
 * Hosts a photo editor where one or more picked images can be rotated, cropped to a ratio,
 * filtered, given stickers and tags, then exported as JPEG files returned to the caller.
 * PhotoSwitcher keeps one EditorLayout per path and swaps the shown one into rootLayout, setting
 * currentLayout and previewImage, which every tool and the button handlers below act on. Each tool
 * panel is inflated on first use, and then showAnimator slides it in while hiding the picker and
 * action bars; editOk or editCancel runs hideAnimator to reverse that. exportImages walks the
 * switcher's paths on a background task and finishes the activity with the results.
 */
package com.caldeno.mama.picture.ui.editor;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.picture.EditorResult;
import com.caldeno.mama.picture.common.selector.SelectorActivity;
import com.caldeno.mama.picture.pojo.Sticker;
import com.caldeno.mama.picture.pojo.Tag;
import com.caldeno.mama.picture.view.ClickMarker;
import com.caldeno.mama.util.BitmapTransforms;
import com.caldeno.mama.util.FileUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.insta.g;
import org.insta.h;
import org.insta.i;
import org.insta.j;
import org.insta.k;

public class EditorActivity extends BaseActivity {
    private ViewGroup rootLayout;
    private ViewGroup pickerLayout;
    private ViewGroup actionLayout;
    private int screenWidth,screenHeight;
    PhotoSwitcher photoSwitcher;
    private View currentToolView;
    private ValueAnimator showAnimator;
    private ValueAnimator hideAnimator;
    private int filterToolHeight;
    private int stickerToolHeight;
    private int editToolHeight;
    GPUImage gpuImage;
    ImageView previewImage;
    private EditorLayout currentLayout;
    private StickerPicker stickerPicker;
    int catalog;
    boolean fromPicker;
    private int tagRequestCode = 10;

    /**
     * Ties a path to its editor layout and its thumbnail in the switcher strip, so a thumbnail
     * click can find the layout to show.
     */
    class PhotoEntry{
        public String path;
        public EditorLayout layout;
        public SimpleDraweeView preview;

        public PhotoEntry(String path, EditorLayout layout, SimpleDraweeView preview) {
            this.path = path;
            this.layout = layout;
            this.preview = preview;
        }
    }

    /**
     * Owns the list of chosen paths and the thumbnail strip; setPaths rebuilds both, and the
     * enclosing activity reads paths and photoEntries directly when exporting and saving state.
     */
    class PhotoSwitcher implements View.OnClickListener{
        private LinearLayout switcherLayout;

        /**
         * Keyed by path, so a duplicate path in the list maps to a single entry and a single
         * layout.
         */
        public Map<String,PhotoEntry> photoEntries = new HashMap<>();
        private int maxCount;
        private View selectedPreview = null;
        private int mode;
        private ArrayList<String> paths;

        /**
         * The activity passes its catalog value as maxCount, so the "add" thumbnail only appears
         * while the path count is below catalog; with catalog 0 it never appears. fromPicker and
         * catalog are read here and in createPhotoLayout, so onCreate must assign them before
         * building this object.
         */
        public PhotoSwitcher(ViewGroup pickerLayout,int maxCount, int mode,ArrayList<String> paths) {
            this.paths = paths;
            this.maxCount = maxCount;
            this.mode = mode;
            switcherLayout = (LinearLayout) pickerLayout.findViewById(R.id.layout_pic_switcher);
            if(fromPicker){
                switcherLayout.setVisibility(View.INVISIBLE);
            }
            if(paths.size()>0){
                setPaths(paths);
            }
        }

        /**
         * Only one layout is attached to rootLayout at a time; the previous one is removed but
         * stays in photoEntries, keeping its edits. previewImage is repointed so filter previews
         * land on the newly shown photo.
         */
        private void showPhoto(SimpleDraweeView preview, EditorLayout layout) {
            previewImage = layout.imageView;
            if(currentLayout != null){
                rootLayout.removeView(currentLayout);
            }
            if(selectedPreview!=null) selectedPreview.setSelected(false);
            rootLayout.addView(layout);
            preview.setSelected(true);
            selectedPreview = preview;
            // Crop is turned on each time a photo is shown, whether or not it was shown before.
            layout.enableCrop();
            currentLayout = layout;
        }

        /**
         * Returns null when loadImage fails, and setPaths then skips that path entirely, with no
         * thumbnail and no entry.
         */
        private EditorLayout createPhotoLayout(String path){
            EditorLayout editorLayout = (EditorLayout) LayoutInflater.from(EditorActivity.this).inflate(R.layout.editor_photo_layout, rootLayout, false);
            if(!editorLayout.loadImage(path,screenWidth,screenHeight)){
                editorLayout = null;
            }else{
                if(photoEntries.size()==0){
                    // The first photo, shrunk and blurred, becomes the background
                    Bitmap preview = Bitmap.createScaledBitmap(editorLayout.sourceBitmap,20,20,false);
                    Bitmap blurred = BitmapTransforms.blurBitmap(preview,30);
                    preview.recycle();
                    BitmapDrawable drawable = new BitmapDrawable(getResources(),blurred);
                    if(Build.VERSION.SDK_INT>Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
                        rootLayout.setBackground(drawable);
                    }else {
                        rootLayout.setBackgroundDrawable(drawable);
                    }
                }
                // Catalog 30 forces a 1:1 image size for every photo it loads.
                if(catalog == 30){
                    editorLayout.setImageSize(1,1);
                }
            }
            return editorLayout;
        }

        /**
         * Appends and then runs the full rebuild, so existing layouts are reused and only the new
         * path is loaded.
         */
        public void addPath(String path){
            if(paths == null){
                paths = new ArrayList<>();
            }
            paths.add(path);
            setPaths(paths);
        }

        /**
         * Rebuilds the strip in the order of new_paths: paths already in photoEntries reuse their
         * layout and thumbnail, new ones are loaded, and entries missing from new_paths are
         * dropped. Example: entries {a,b} with b shown, new list [a,c] reuses a, loads c, drops b;
         * since b is not kept, needShow stays true and a is shown.
         */
        public void setPaths(ArrayList<String> new_paths){
            paths = new_paths;

            Map<String,PhotoEntry> new_entries = new HashMap<>();
            LayoutInflater inflater = LayoutInflater.from(EditorActivity.this);
            switcherLayout.removeAllViews();

            // A tag passed in with the intent goes onto the first photo shown
            Tag bean = (Tag) getIntent().getSerializableExtra("bean");
            // Computed before photoEntries is replaced, so the intent's tag is only applied on the
            // first fill, and never for catalog 30.
            boolean shouldAddBean = (photoEntries.size()==0 && bean!=null && catalog != 30);
            boolean needShow = true;
            for (String path : new_paths) {
                EditorLayout editorLayout;
                SimpleDraweeView preview;
                if(photoEntries.containsKey(path)){
                    editorLayout = photoEntries.get(path).layout;
                    preview = photoEntries.get(path).preview;
                    // If the shown photo survives the rebuild it stays on screen, and no tag is
                    // added.
                    if(editorLayout == currentLayout) needShow = false;
                }else{
                    editorLayout = createPhotoLayout(path);
                    if(editorLayout == null){
                        continue;
                    }
                    preview = (SimpleDraweeView) inflater.inflate(R.layout.editor_pic_preview, switcherLayout, false);

                    ImageRequest imageRequest = ImageRequestBuilder
                            .newBuilderWithSource(Uri.parse("file://"+path))
                            .setResizeOptions(new ResizeOptions(100, 100))
                            .build();
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setOldController(preview.getController())
                            .setImageRequest(imageRequest)
                            .build();
                    preview.setController(controller);
                    preview.setOnClickListener(this);
                    // The path is stored as the view tag so onClick can look the entry up again.
                    preview.setTag(path);
                }
                switcherLayout.addView(preview);
                new_entries.put(path,new PhotoEntry(path,editorLayout,preview));
            }

            // The extra tile is tagged "add" instead of a path, and onClick opens the selector for
            // it.
            if(new_paths.size()<maxCount){
                SimpleDraweeView preview = (SimpleDraweeView) inflater.inflate(R.layout.editor_pic_preview, switcherLayout, false);
                preview.setImageURI(Uri.parse("res://not_bug/2130837618"));
                switcherLayout.addView(preview);
                preview.setTag("add");
                preview.setOnClickListener(this);
            }


            photoEntries = new_entries;
            PhotoEntry firstEntry = null;
            // Picks the first path in list order that produced an entry, skipping paths whose
            // image failed to load.
            for (String path : new_paths) {
                firstEntry = new_entries.get(path);
                if(firstEntry != null) break;
            }
            if(needShow && firstEntry != null){
                showPhoto(firstEntry.preview, firstEntry.layout);
                if(shouldAddBean){
                    firstEntry.layout.addTag(bean,false);
                }

            }
        }

        @Override
        public void onClick(View v) {
            // Thumbnails and the add tile share this id; the tag tells them apart.
            if(v.getId() == R.id.image_preview){
                if(((String) v.getTag()).equals("add")){
                    openSelector();
                }else{
                    String path = (String) v.getTag();
                    PhotoEntry entry = photoEntries.get(path);
                    showPhoto(entry.preview,entry.layout);
                }
            }
        }

        public void openSelector() {
            // The selector's result comes back through onActivityResult, which calls setPaths with
            // the new list.
            SelectorActivity.start(EditorActivity.this,maxCount,paths);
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

    /**
     * Paths come from saved state first, so a recreated activity rebuilds every photo; otherwise
     * only the intent's single "path" extra is used. With no path at all the selector is opened
     * straight away, and its result either fills the switcher or finishes the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.activity_editor, null);
        setContentView(rootLayout);
        pickerLayout = (ViewGroup) rootLayout.findViewById(R.id.layout_picker);
        actionLayout = (ViewGroup) findViewById(R.id.layout_edit_action);

        editToolHeight = getResources().getDimensionPixelOffset(R.dimen.editor_edittool_height);
        filterToolHeight = getResources().getDimensionPixelOffset(R.dimen.editor_filtertool_height);
        stickerToolHeight = getResources().getDimensionPixelOffset(R.dimen.editor_stickertool_height);

        screenHeight = MyApplication.getScreenHeight();
        screenWidth = MyApplication.getScreenWidth();
        ArrayList<String> initPaths = new ArrayList<>();
        if(savedInstanceState!=null && savedInstanceState.getStringArrayList("paths")!=null){
            initPaths = savedInstanceState.getStringArrayList("paths");
        }else{
            String path = getIntent().getStringExtra("path");
            if(path!=null){
                initPaths.add(path);
            }
        }

        fromPicker = getIntent().getBooleanExtra("picker",false);
        catalog = getIntent().getIntExtra("catalog",0);
        // Needs fromPicker and catalog assigned above, and the mode value 1 is stored but never
        // read in the shown code.
        photoSwitcher = new PhotoSwitcher(pickerLayout,catalog,1,initPaths);
        showAnimator = ValueAnimator.ofFloat(0f,1f);
        hideAnimator = ValueAnimator.ofFloat(0f, 1f);
        FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();
        showAnimator.setInterpolator(interpolator);
        hideAnimator.setInterpolator(interpolator);
        gpuImage = new GPUImage(this);
        // Slides the picker up by its full height, the tool panel up from its own height to zero,
        // and the action bar down by its height. Example: a 120px picker at progress 0.5 sits at
        // -60. currentToolView must be set before start(), because the listener reads its height
        // on each frame.
        showAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float progress = (float) valueAnimator.getAnimatedValue();
                int pickerHeight = pickerLayout.getHeight();
                int editToolHeight = currentToolView.getHeight();
                int editActionHeight = actionLayout.getHeight();
                pickerLayout.setTranslationY(-pickerHeight*progress);
                currentToolView.setTranslationY(editToolHeight - editToolHeight * progress);
                actionLayout.setTranslationY(editActionHeight * progress);

            }
        });
        // Mirrors the show animation: picker from -height back to 0, the tool panel from 0 down to
        // its height, the action bar from its height back to 0.
        hideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float progress = (float) valueAnimator.getAnimatedValue();
                int pickerHeight = pickerLayout.getHeight();
                int paletteHeight = currentToolView.getHeight();
                int actionHeight = actionLayout.getHeight();
                pickerLayout.setTranslationY(pickerHeight*progress - pickerHeight);
                currentToolView.setTranslationY(paletteHeight * progress);
                actionLayout.setTranslationY((1f-progress)*actionHeight);
            }
        });

        // Must exist before startFilter runs, because each filter item gets it as its click
        // listener.
        filterSelector = new FilterSelector();

        if(initPaths.size() == 0){
            photoSwitcher.openSelector();
        }
    }

    /**
     * A later "path" extra is appended to the current list rather than replacing it.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String path = intent.getStringExtra("path");
        if(path !=null){
            photoSwitcher.addPath(path);
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void next(View view) {
        exportImages();
    }

    private View editToolView;
    /**
     * The panel is inflated and added once and then reused. restoreState syncs the rotate and
     * ratio controls with the current photo, and saveState records the photo so editCancel can
     * roll back. Needs a photo on screen, since currentLayout is dereferenced.
     */
    public void startEdit(View view) {
        if (editToolView == null) {
            editToolView = LayoutInflater.from(this).inflate(R.layout.editor_tool_edit, rootLayout, false);
            TextView title = (TextView) editToolView.findViewById(R.id.text_title);
            title.setText("编辑");
            editTool = new EditToolView(editToolView);
            rootLayout.addView(editToolView);
        }
        editTool.restoreState(currentLayout.rotation, currentLayout.imageWidth, currentLayout.imageHeight);
        currentLayout.saveState();
        currentLayout.photoViewAttacher.setZoomable(true);
        currentToolView = editToolView;
        showAnimator.start();
        // Reserves the panel height at the bottom so the photo is not hidden behind the edit tool.
        currentLayout.setBottomOffset(editToolHeight,true);
    }

    public void setEditApplied(boolean changed){
    }

    private EditToolView editTool;
    /**
     * Cycles the current photo through four rotations and the listed aspect ratios, with one click
     * per step. The indices are kept here, so restoreState has to resync them whenever the edit
     * tool opens on a different photo.
     */
    class EditToolView implements View.OnClickListener{
        private ViewGroup rotateButton;
        private ViewGroup rateButton;
        private ImageView rotateIcon;
        ObjectAnimator rotateAnimator;
        private TextView tipText;
        private int rotateStep = 0;
        private int ratioIndex = 0;
        private ArrayList<Integer> rotations = new ArrayList<Integer>(){{
            add(0);
            add(90);
            add(180);
            add(270);
        }};
        private ArrayList<RatioOption> ratioOptions;
        private ArrayList<LightOption> lightOptions;
        private int rotationIndex = 0;

        /**
         * Advances and wraps, e.g. ratioIndex 3 becomes 4; four options are fewer than 5, so it
         * returns to 0.
         */
        private RatioOption nextRatio(){
            ratioIndex++;
            if(ratioOptions.size()<ratioIndex+1) ratioIndex = 0;
            return ratioOptions.get(ratioIndex);
        }

        /**
         * Same wrap as nextRatio: 270 is followed by 0.
         */
        private int nextRotation(){
            rotationIndex++;
            if(rotations.size()<rotationIndex+1) rotationIndex = 0;
            return rotations.get(rotationIndex);
        }

        class RatioOption{
            private int ratioIconRes;
            int ratioWidth, ratioHeight;
            public RatioOption(int ratioWidth,int ratioHeight,int ratioIcon) {
                this.ratioWidth = ratioWidth;
                this.ratioHeight = ratioHeight;
                this.ratioIconRes = ratioIcon;
            }
        }
        class LightOption{
            float intensity;
            int iconRes;

            public LightOption(float intensity, int iconRes) {
                this.intensity = intensity;
                this.iconRes = iconRes;
            }
        }

        /**
         * rotation / 90 maps 0, 90, 180, 270 to indices 0 to 3, so the rotation is expected to be
         * one of those values. The ratio loop has no break; when nothing matches, ratioIndex and
         * the icon keep their previous values.
         */
        public void restoreState(int rotation,int width,int height){
            rotationIndex = rotation / 90;
            rotateIcon.setRotation(rotation);
            tipText.setText(rotation + "°");
            rotateIcon.invalidate();

            for(int i=0;i<ratioOptions.size();i++){
                RatioOption option = ratioOptions.get(i);
                if(option.ratioWidth == width && option.ratioHeight == height){
                    ratioIndex = i;
                    ImageView imageView = (ImageView) rateButton.findViewById(R.id.image_icon);
                    imageView.setImageResource(option.ratioIconRes);
                }
            }
        }

        public EditToolView(View editTool) {
            rotateButton = (ViewGroup) editTool.findViewById(R.id.btn_rotate);
            rateButton = (ViewGroup) editTool.findViewById(R.id.btn_rate);
            rotateIcon = (ImageView) rotateButton.findViewById(R.id.image_icon);
            tipText = (TextView) rotateButton.findViewById(R.id.text_tip);
            rotateButton.setOnClickListener(this);
            rateButton.setOnClickListener(this);

            // The start and end values set here are replaced by animateRotation before each run.
            rotateAnimator = ObjectAnimator.ofFloat(rotateIcon, "rotation", 0, 90);
            rotateAnimator.setDuration(300);

            ratioOptions = new ArrayList<RatioOption>(){{
                // A 0x0 ratio is the first choice in the cycle and the one with no fixed shape.
                add(new RatioOption(0,0,R.drawable.ad_size0));
                add(new RatioOption(1,1,R.drawable.ad_size11));
                add(new RatioOption(5,3,R.drawable.ad_size53));
                add(new RatioOption(5,7,R.drawable.ad_size57));
            }};


            lightOptions = new ArrayList<LightOption>(){{
                add(new LightOption(0f, R.drawable.ad_light1));
                add(new LightOption(0.1f, R.drawable.ad_light2));
                add(new LightOption(0.2f, R.drawable.ad_light3));
                add(new LightOption(0.3f, R.drawable.ad_light4));
                add(new LightOption(0.4f, R.drawable.ad_light5));
                add(new LightOption(0.5f, R.drawable.ad_light6));
                add(new LightOption(-0.1f, R.drawable.ad_light0));
            }};
        }

        /**
         * Always animates through the last 90 degrees ending at the new angle; on the wrap to 0 it
         * runs from -90 to 0, so the icon keeps turning the same way.
         */
        public void animateRotation(int rotation){
            rotateAnimator.setFloatValues(rotation-90,rotation);
            rotateAnimator.start();
            tipText.setText(rotation + "°");
        }

        @Override
        public void onClick(View v) {
           int id =  v.getId();
            if(id == R.id.btn_rotate){
                int rotation = nextRotation();
                currentLayout.setRotate(rotation);
                animateRotation(rotation);
            }else if(id == R.id.btn_rate){
                RatioOption option = nextRatio();
                currentLayout.setImageSize(option.ratioWidth,option.ratioHeight);
                ImageView imageView = (ImageView) rateButton.findViewById(R.id.image_icon);
                imageView.setImageResource(option.ratioIconRes);
            }
        }
    }


    /**
     * At most five tags per photo: at five a toast is shown and no panel opens. The panel is
     * inflated once and re-added on each call, and it removes itself when clicked.
     */
    public void createTag(View view){
        if(currentLayout.tags.size()==5){
            BaseActivity.showToast("最多创建5个标签");
            return;
        }
        if(tagPanelLayout == null){
            tagPanelLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.editor_create_tag,rootLayout,false);
            new TagPanel(tagPanelLayout);
        }
        rootLayout.addView(tagPanelLayout);
        AlphaAnimation animation = new AlphaAnimation(0,1);
        animation.setDuration(200);
        tagPanelLayout.startAnimation(animation);
    }

    private ViewGroup tagPanelLayout;
    /**
     * Any click on the panel root or one of its buttons fades the panel and takes it off
     * rootLayout.
     */
    class TagPanel implements View.OnClickListener{
        private View tagRoot;
        private ClickMarker tagHelper = new ClickMarker() {};
        int  firstTag = 30;
        int secondTag = 20;
        int thirdTag = 10;
        int fourthTag = 50;
        int fifthTag = 00;
        /**
         * Buttons get these values as tags in child order, so the layout may hold at most five
         * buttons; a sixth child would index past this array.
         */
        int[] tagValues = {firstTag,secondTag,thirdTag,fourthTag,fifthTag};

        public TagPanel(View view) {
            tagRoot = view;
            view.setOnClickListener(this);
            ViewGroup tagButtonLayout = (ViewGroup) view.findViewById(R.id.layout_buttons);
            int length = tagButtonLayout.getChildCount();
            for(int i=0;i<length;i++){
                tagButtonLayout.getChildAt(i).setOnClickListener(this);
                tagButtonLayout.getChildAt(i).setTag(tagValues[i]);
            }
        }

        @Override
        public void onClick(View view) {
            AlphaAnimation animation = new AlphaAnimation(1,0);
            animation.setDuration(200);
            tagPanelLayout.startAnimation(animation);
            rootLayout.removeView(tagRoot);
        }
    }

    private FilterSelector filterSelector;
    /**
     * The filter strip is built once, and each item's tag is its index in filters, so the child
     * index equals the filters index. saveImage is called before any preview so editCancel can put
     * the unfiltered image back through restoreImage.
     */
    public void startFilter(View view) {

        // The GPU source is reset on every open, so previews are always computed from the current
        // photo's source bitmap, not from an earlier filtered result.
        gpuImage.setImage(currentLayout.sourceBitmap);
        if(filterToolView == null){
            LayoutInflater inflater = LayoutInflater.from(this);
            filterToolView = inflater.inflate(R.layout.editor_tool_filter, rootLayout, false);
            TextView title = (TextView) filterToolView.findViewById(R.id.text_title);
            title.setText("滤镜");
            LinearLayout filterLayout = (LinearLayout) filterToolView.findViewById(R.id.layout_filter);

            int count = 0;
            for(FilterItem f:filters){
                View filterItem = inflater.inflate(R.layout.editor_item_filter, filterLayout, false);
                SimpleDraweeView drawee = (SimpleDraweeView) filterItem.findViewById(R.id.drawee_view);
                drawee.setImageURI(Uri.parse("res://not_bug/"+f.thumbRes));
                TextView label = (TextView) filterItem.findViewById(R.id.text_title);
                label.setText(f.title);
                filterItem.setOnClickListener(filterSelector);
                filterItem.setTag(count);
                filterLayout.addView(filterItem);
                count++;
            }
            rootLayout.addView(filterToolView);
        }
        currentLayout.saveImage();
        LinearLayout filterLayout = (LinearLayout) filterToolView.findViewById(R.id.layout_filter);
        // Highlights the item this photo used last, using filterLevel as a child index.
        filterSelector.selectFilter(filterLayout.getChildAt(currentLayout.filterLevel));
        currentToolView = filterToolView;

        showAnimator.start();
        currentLayout.setBottomOffset(filterToolHeight,true);
    }

    private View filterToolView;
    /**
     * A photo's filterLevel is an index into this array, used both for the preview and at export,
     * so the order of entries must stay fixed; index 0 means no filter.
     */
    FilterItem[] filters = {
            new FilterItem("原图", R.drawable.default_preview_0, null),
            new FilterItem("青葱", R.drawable.default_preview_5, org.insta.a.class),
            new FilterItem("凉秋", R.drawable.default_preview_6, org.insta.f.class),
            new FilterItem("朦胧", R.drawable.default_preview_7, org.insta.d.class),
            new FilterItem("阳光", R.drawable.default_preview_8, j.class),
            new FilterItem("琉璃", R.drawable.default_preview_9, g.class),
            new FilterItem("热情", R.drawable.default_preview_10, org.insta.e.class),
            new FilterItem("电影", R.drawable.default_preview_11, h.class),
            new FilterItem("淡雅", R.drawable.default_preview_12, org.insta.b.class),
            new FilterItem("泛黄记忆", R.drawable.default_preview_13, org.insta.c.class),
            new FilterItem("仲夏梦", R.drawable.default_preview_14, i.class),
    };

    class FilterItem{
        public k filterInstance;
        public String title;
        public int thumbRes;
        // null means the original picture without a filter
        public Class filterClass;

        public FilterItem(String title, int thumbRes, Class filterClass) {
            this.title = title;
            this.thumbRes = thumbRes;
            this.filterClass = filterClass;
        }
    }

    /**
     * Tracks a single selected view so that at most one strip item is highlighted.
     */
    class FilterSelector implements View.OnClickListener{
        private View selectedView;

        public void selectFilter(View v){
            if(selectedView!=null){
                selectedView.setSelected(false);
            }
            v.setSelected(true);
            selectedView = v;
        }

        @Override
        public void onClick(View v) {
            // filterLevel is written before the filter is built, so if reflection fails the level
            // still changes while the preview keeps its old image.
            int tag = (int) v.getTag();
            FilterItem item = filters[tag];
            selectFilter(v);
            currentLayout.filterLevel = tag;
            if(item.filterClass == null){
                previewImage.setImageBitmap(currentLayout.sourceBitmap);
            }else {
                try {
                    // A new instance is built on every click through the class's constructor that
                    // takes a Context; any exception is only printed.
                    item.filterInstance = (k) item.filterClass.getConstructor(Context.class).newInstance(EditorActivity.this);
                    gpuImage.setFilter(item.filterInstance);
                    Bitmap result = gpuImage.getBitmapWithFilterApplied();
                    previewImage.setImageBitmap(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps the current photo's sticker set in step with the picker; stickerChanged is set on
     * selection only and is not reset in the shown code.
     */
    private StickerPicker.StickerChoiceListener stickerListener = new StickerPicker.StickerChoiceListener() {
        @Override
        public void onStickerSelected(Sticker sticker) {
            currentLayout.addSticker(sticker);
            stickerChanged = true;
        }
        @Override
        public void onStickerDeselected(Sticker sticker) {
            currentLayout.removeSticker(sticker);
        }
    };


    private View stickerToolView;
    /**
     * setSelectedStickers is called on every open so the picker reflects the stickers of whichever
     * photo is currently shown.
     */
    public void startSticker(View view) {
        if(stickerToolView == null){
            stickerToolView = LayoutInflater.from(this).inflate(R.layout.editor_tool_stick, rootLayout, false);
            stickerPicker = (StickerPicker) stickerToolView.findViewById(R.id.sticker_picker);
            stickerPicker.setOnStickerChoiceListener(stickerListener);
            rootLayout.addView(stickerToolView);
        }
        stickerPicker.setSelectedStickers(currentLayout.stickers);
        currentToolView = stickerToolView;
        currentLayout.setBottomOffset(stickerToolHeight,true);
        showAnimator.start();
    }


    /**
     * Tag requests add a tag to the current photo. Any other request is taken as a selector
     * result: a cancel keeps the editor open if photos are already loaded, a list of paths
     * replaces the current one, and an empty list or a cancel with no photos finishes the
     * activity. Example: the first launch with no path followed by a cancel finishes the activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == tagRequestCode){
            if(data!=null){
                String label = data.getStringExtra("title");
                int type = data.getIntExtra("type",0);
                currentLayout.addTag(new Tag(label,type));
            }
        }else{
            if(resultCode == RESULT_CANCELED && photoSwitcher.paths.size()!=0){
                return;
            }
            if(resultCode == RESULT_OK && data !=null){
                ArrayList<String> paths = data.getStringArrayListExtra("ARG_PATH");
                if(paths==null || paths.size()==0){
                    finish();
                }else{
                    photoSwitcher.setPaths(paths);
                }
            }else{
                finish();
            }
        }
    }

    boolean stickerChanged = false;
    /**
     * Shows a blocking progress dialog, builds results off the main thread and then returns them
     * as "select_result" with RESULT_OK and closes the activity.
     */
    private void exportImages() {
        new AsyncTask<Void,Integer,Void>(){

            private ArrayList<EditorResult> results = new ArrayList<>();
            private ProgressDialog dialog;

            @Override
            protected void onPreExecute() {
                dialog = new ProgressDialog(EditorActivity.this);
                dialog.setMessage("正在处理");
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                finishWithResults(aVoid);
            }

            protected Void processImages(Void... params) {
                // A separate GPUImage from the preview one, so export filtering does not touch the
                // on-screen filter state.
                GPUImage exportGpuImage = new GPUImage(EditorActivity.this);
                // Catalog 30 exports only the first path, split into grid pieces by splitNineGrid.
                // The pieces are written at JPEG quality 50, and only the first piece carries
                // that photo's tags.
                if(getIntent().getIntExtra("catalog",0) == 30){
                    // Catalog 30: the first photo with stickers is split into several pictures
                    String path = photoSwitcher.paths.get(0);
                    // Only the first path is used in this branch and it must have an entry;
                    // filters are not applied here, only stickers.
                    EditorLayout layout = photoSwitcher.photoEntries.get(path).layout;
                    Bitmap mergedPic = null;
                    try {
                        mergedPic = layout.decodeImage();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mergedPic = layout.drawStickers(mergedPic);
                    for (Bitmap bitmap : BitmapTransforms.splitNineGrid(mergedPic)) {
                        File file = FileUtils.createCacheTempFile(EditorActivity.this);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG,50,new FileOutputStream(file));
                            EditorResult result = new EditorResult(file.getAbsolutePath(),null);
                            results.add(result);
                            bitmap.recycle();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    // Needs at least one piece from splitNineGrid, because results.get(0) throws
                    // on an empty list.
                    results.get(0).tags = layout.tags;
                }else{
                    // Goes through paths in list order, so the results keep the order of the
                    // switcher; paths with no entry are skipped.
                    for(String path : photoSwitcher.paths){
                        PhotoEntry entry = photoSwitcher.photoEntries.get(path);
                        if(entry == null) continue;
                        EditorLayout layout = entry.layout;
                        Bitmap sourceBitmap = null;
                        try {
                            sourceBitmap = layout.decodeImage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Looks up the same filters index chosen in the preview; on a reflection
                        // failure the unfiltered bitmap is exported.
                        int filterType = layout.filterLevel;
                        FilterItem item = filters[filterType];
                        if(item.filterClass!=null){
                            try {
                                k filterInstance = (k) item.filterClass.getConstructor(Context.class).newInstance(EditorActivity.this);
                                exportGpuImage.setFilter(filterInstance);
                                exportGpuImage.setImage(sourceBitmap);
                                sourceBitmap = exportGpuImage.getBitmapWithFilterApplied();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Bitmap editedBitmap = layout.drawStickers(sourceBitmap);
                        File file = FileUtils.createCacheTempFile(EditorActivity.this);
                        try {
                            // Each photo is written at JPEG quality 50 into its own cache temp
                            // file, and that file's path and the photo's tags go into the result.
                            editedBitmap.compress(Bitmap.CompressFormat.JPEG,50,new FileOutputStream(file));
                            EditorResult result = new EditorResult(file.getAbsolutePath(),layout.tags);
                            results.add(result);
                            editedBitmap.recycle();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return null;
            }

            @Override
            protected Void doInBackground(Void... params) {
                return processImages(params);
            }

            // The dialog is dismissed before finish so it is not left attached to a finishing
            // activity.
            protected void finishWithResults(Void aVoid) {
                if(dialog!=null && dialog.isShowing()) dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("select_result",results);
                setResult(RESULT_OK,intent);
                finish();
            }
        }.execute();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putStringArrayList("paths",photoSwitcher.paths);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("paths",photoSwitcher.paths);
    }

    /**
     * Reverses the panel and rolls back whatever the open tool changed: the edit tool restores the
     * state saved in startEdit and turns zoom off again, the filter tool restores the image saved
     * in startFilter. Stickers have no rollback here.
     */
    public void editCancel(View view) {
        hideAnimator.start();
        if(currentToolView == editToolView){
            setEditApplied(false);
            currentLayout.restoreState();
            currentLayout.photoViewAttacher.setZoomable(false);
        }
        if(currentToolView == filterToolView){
            currentLayout.restoreImage();
        }
        currentLayout.finishAnimation();

    }

    /**
     * Keeps the changes and drops the saved image copy, so a later cancel cannot bring it back;
     * zoom is turned off again after editing.
     */
    public void editOk(View view) {
        hideAnimator.start();
        currentLayout.clearSavedImage();

        if(currentToolView == editToolView){
            setEditApplied(true);
            currentLayout.photoViewAttacher.setZoomable(false);
        }
        currentLayout.finishAnimation();
    }
}
