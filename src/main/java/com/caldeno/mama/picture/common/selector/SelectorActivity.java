/*
 * Lets the user pick gallery images up to a limit, or take one with the camera, and returns their
 * file paths to the calling activity. start() passes the limit, the preselected paths and the
 * orientation; onCreate() reads them and calls loadImages(), which queries MediaStore and builds
 * an all-photos Folder followed by one Folder per bucket, marking the preselected images.
 * ImageAdapter shows one folder's list in a grid, led by an optional camera tile. ImageHolder
 * toggles images in the shared selectedImages set and loads thumbnails into a shared LruCache.
 * FolderAdapter's popup swaps the grid's list, and finish(View) or a camera result returns the
 * selected paths under "ARG_PATH".
 */
package com.caldeno.mama.picture.common.selector;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.util.FileUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 图片选取
 */
public class SelectorActivity extends BaseActivity{
    //标题
    private TextView titleView;
    //显示图片的，GRID
    private RecyclerView recyclerView;
    //GRID 适配器
    private ImageAdapter imageAdapter;
    //相册列表的显示
    private ListPopupWindow folderPopup;
    //相册列表适配器
    private FolderAdapter folderAdapter;

    //相册列表
    private ArrayList<Folder> folders = new ArrayList<>();
    //是否显示相机在第一列
    private boolean showCamera = false;
    //默认最多选择张数
    private int maxCount = 9;
    //选中的图片
    private Set<Image> selectedImages = new HashSet<>();
    //图片最小的像素
    private int minPixels = 200;

    /**
     * Output file for the camera shot, created in openCamera(); onSaveInstanceState() keeps its
     * path across recreation, so onActivityResult() can still add the file or delete it.
     */
    private File photoFile;

    //缩略图缓存
    private LruCache<Integer, Bitmap> thumbnailCache =
            new LruCache<Integer, Bitmap>(100);

    /**
     * Decoded once in onCreate(). It stands in when MediaStore has no thumbnail, and it is cached
     * under the image id like a real thumbnail.
     */
    private Bitmap placeholderBitmap;

    /**
     * Read from "ARG_LAND" in onCreate(); when true it forces landscape and widens the grid from 4
     * to 7 columns.
     */
    private boolean landscape = false;

    /**
     * Portrait variant; it delegates to the four-argument overload with landscape false.
     */
    public static void start(final Activity mActivity, int limit, ArrayList<String> selectList){
        start(mActivity,limit,selectList,false);
    }


    /**
     * Starts the picker for a result with request code 50, and the caller reads the chosen paths
     * from the "ARG_PATH" list in the result Intent. No "ARG_CAMERA" or "ARG_PX_MIN" extra is set,
     * so the camera tile is shown and minPixels falls back to 400.
     */
    public static void start(final Activity mActivity, int limit, ArrayList<String> selectList,boolean landscape){
        Intent intent = new Intent(mActivity,SelectorActivity.class);
        intent.putExtra("ARG_PATH",selectList);
        intent.putExtra("ARG_MAX", limit);
        intent.putExtra("ARG_LAND", landscape);
        mActivity.startActivityForResult(intent,50);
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
     * 选择结束后，返回
     * @param view
     */
    public void finish(View view){
        // Paths come out in HashSet iteration order, not tap order. The set also holds preselected
        // paths that loadImages() could not find in the gallery.
        ArrayList<String> paths = new ArrayList<>();
        for (Image image:selectedImages){
            paths.add(image.path);
        }
        Intent intent = new Intent();
        intent.putExtra("ARG_PATH",paths);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * 取消选择
     */
    public void cancel(View view){
        // No Intent is attached, so the caller receives RESULT_CANCELED with null data.
        setResult(RESULT_CANCELED);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the camera output path saved by onSaveInstanceState(), so a camera result
        // delivered to a recreated activity still refers to the same file.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }

        placeholderBitmap = BitmapFactory.decodeResource(
                getResources(), R.drawable.loading_mua1);

        landscape = getIntent().getBooleanExtra("ARG_LAND", false);

        if (landscape){
            setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
        }


        setContentView(R.layout.activity_selector);

        //初始化view
        titleView = (TextView) findViewById(R.id.text_title);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        // Landscape uses 7 columns and portrait uses 4.
        int columnCount = landscape?7:4;

        recyclerView.setLayoutManager(
                new GridLayoutManager(this, columnCount));//竖屏每行四个图，横屏七个
        imageAdapter = new ImageAdapter();
        recyclerView.setAdapter(imageAdapter);

        // These extras override the field defaults and must be read before loadImages(), because
        // its query filters on minPixels; note the 400 fallback here differs from the field's 200.
        maxCount = getIntent().getIntExtra("ARG_MAX",9);
        showCamera = getIntent().getBooleanExtra("ARG_CAMERA", true);
        minPixels = getIntent().getIntExtra("ARG_PX_MIN", 400);

        // loadImages() removes each path it finds in the gallery, so this list is consumed.
        ArrayList<String> pathes = getIntent().getStringArrayListExtra("ARG_PATH");

        if (pathes==null){
            pathes = new ArrayList<>();
        }
        //遍历相册目录
        loadImages(pathes);
        //判断下图片列表是否大于0
        if (folders.size() == 0){
            // folders stays empty only when the query returned no rows, because loadImages() adds
            // the all-photos folder as soon as it sees one row.
            showToast("糟糕,相册好像没有照片");
        }else {
            // Shows selected/limit, e.g. "2/9" when two preselected paths were found and maxCount
            // is 9.
            titleView.setText(String.format("%d/%d",selectedImages.size(),maxCount));
            // Index 0 is the all-photos folder, which matches FolderAdapter's starting
            // selectedIndex of 0.
            Folder folder = folders.get(0);
            imageAdapter.setImages(folder.images);
        }


    }



    /**
     * The popup is built on the first click only, sized from the grid at that moment: full width
     * and two-thirds height, divided first, so a 1000px grid gives 1000/3*2 = 666. Later clicks
     * reuse that size and the same adapter.
     */
    public void choiceFolder(View view) {
        if (folderPopup == null) {
            folderPopup = new ListPopupWindow(this);
            folderPopup.setWidth(recyclerView.getWidth());
            folderPopup.setHeight(recyclerView.getHeight() / 3 * 2);
            folderAdapter = new FolderAdapter();
            folderPopup.setAdapter(folderAdapter);

            folderPopup.setAnchorView(view);
            folderPopup.setModal(true);
        }

        ListPopupWindow window = folderPopup;
        if (!((Object) window instanceof Dialog)) {
            window.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) window);
        }
    }

    /**
     * 遍历相册
     * @param selected 已选择图片列表
     * */
    private void loadImages(ArrayList<String> selected) {

        String[] projections = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT
        };
        // Keeps images over 51200 bytes and wider than minPixels; no sort order is given, so rows
        // arrive in the provider's default order.
        Cursor cursor = this.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projections,
                MediaStore.Images.Media.SIZE + ">51200 AND " + MediaStore.Images.Media.WIDTH + ">" + minPixels,
                null,
                null);

        // moveToFirst() fails on an empty cursor, so no folders are built and preselected paths
        // are not added to selectedImages.
        if (cursor != null && cursor.moveToFirst()) {
            int folderNameIdx = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            int dataIdx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int idIdx = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            // Each image is added both here and to its bucket's folder, so both lists share one
            // Image object and a selection made in either view shows in the other.
            Folder allfolder = new Folder("所有照片");

            folders.add(allfolder);

            // Keyed by bucket name so each bucket gets exactly one Folder; HashMap accepts a null
            // key, so images with no bucket name are grouped together.
            HashMap<String, Folder> folderMap = new HashMap<>();

            do {
                Image image = new Image(
                        cursor.getString(folderNameIdx),
                        cursor.getString(dataIdx),
                        cursor.getInt(idIdx));
                allfolder.addImage(image);
                Folder folder;
                if (!folderMap.containsKey(image.folderName)) {
                    folder = new Folder(image.folderName);
                    folderMap.put(image.folderName, folder);
                } else {
                    folder = folderMap.get(image.folderName);

                }
                // A matching path is removed from the list, so only paths that are absent from the
                // gallery remain after the loop.
                if (selected.contains(image.path)) {
                    selected.remove(image.path);
                    image.selected = true;
                    selectedImages.add(image);
                }
                folder.addImage(image);

            } while (cursor.moveToNext());

            // Every list is reversed, so the grid shows the cursor's rows last-first.
            Collections.reverse(allfolder.getImages());
            for (Folder folder : folderMap.values()) {
                if (null!=folder&&null!=folder.getImages()&&folder.getImages().size()>0){
                    Collections.reverse(folder.getImages());
                }
            }

            //未在相册中找到的已选路径，仍保留为选中
            for (String path:selected){
                // Unmatched paths stay selected as Images with id -1 in no folder, so they never
                // appear in the grid but finish(View) still returns them.
                Image image = new Image("unkown",path,-1);
                selectedImages.add(image);
            }

            // Bucket folders follow the all-photos folder in HashMap iteration order, which is
            // unspecified.
            folders.addAll(folderMap.values());
        }
        // Runs whether or not the cursor had rows.
        if (cursor != null) {
            cursor.close();
        }

    }

    /**
     * GRID 适配器
     */
    private class ImageAdapter extends RecyclerView.Adapter<ImageHolder>{
        //图片集合
        private ArrayList<Image> images;

        @Override
        public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent,viewType);
        }

        /**
         * View type 0 inflates the camera layout, and the holder skips the image view lookups;
         * every other type uses the image layout.
         */
        public ImageHolder createHolder(ViewGroup parent,int viewType){
            boolean iscamera = false;
            if (viewType == 0) iscamera = true;
            int layoutRes = iscamera?R.layout.selector_item_camera:R.layout.selector_item;
            View view = getLayoutInflater().inflate(layoutRes,parent,false);
            return new ImageHolder(view,iscamera);
        }


        @Override
        public void onBindViewHolder(ImageHolder holder, int position) {
            bindHolder(holder,position);
        }

        /**
         * With the camera tile, positions shift by one: position 0 becomes -1 and is skipped, and
         * position 3 binds images[2]. The camera holder therefore never reaches bind(), whose
         * views it lacks.
         */
        public void bindHolder(ImageHolder holder, int position){
            if (showCamera) position -- ;
            if (position>=0){
                holder.bind(images.get(position));
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (showCamera && position == 0) return 0;
            return 1;
        }

        @Override
        public long getItemId(int position) {
            return images.get(position).id;

        }

        @Override
        public int getItemCount() {
            // Zero until setImages() runs; the camera adds one slot, so 50 images give 51 items.
            if (images==null)return 0;
            return showCamera? images.size() + 1 : images.size();
        }

       /**
        * Holds the folder's own list, not a copy, and redraws the whole grid.
        */
       public void setImages(ArrayList<Image> images){
           this.images = images;
           notifyDataSetChanged();
       }
    }

    /**
     * GRID 个体
     */
    private class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private ImageView selectMark;
        private ImageView imageView;
        /**
         * Background load for the bound image; bind() replaces it.
         */
        private AsyncTask loadTask;
        private boolean isCamera = false;
        /**
         * The image last bound; onClick() toggles this one.
         */
        private Image image;

        /**
         * Fades from 20% to full opacity over 200 ms; only thumbnails from a background load play
         * it, and cache hits show without it.
         */
        private AlphaAnimation fadeIn ;


        //单个GRID
        public ImageHolder(View itemView,boolean isCamera) {
            // Every holder listens for taps on the whole item. The image views stay null in the
            // camera holder.
            super(itemView);
            this.isCamera = isCamera;
            itemView.setOnClickListener(this);
            if (!isCamera){
                imageView = (ImageView) itemView.findViewById(R.id.image);
                selectMark = (ImageView) itemView.findViewById(R.id.select_mark);
                fadeIn = new AlphaAnimation(0.2f, 1.0f);
                fadeIn.setDuration(200);
            }
        }

        /**
         * 绑定
         */
        public void bind(Image mImage){
            // Selection state lives on the Image, so a recycled holder only copies it to the mark.
            image = mImage;
            selectMark.setSelected(image.selected);
            // A recycled holder may still be loading its previous image; a cancelled AsyncTask
            // skips onPostExecute, so the old thumbnail cannot overwrite the new one.
            if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED){
                loadTask.cancel(true);
                loadTask = null;
            }

            final Bitmap bitmap = thumbnailCache.get(image.id);
            if (bitmap != null){
                imageView.setImageBitmap(bitmap);
            }else {
                // Clearing the view keeps the recycled holder from showing its previous picture
                // while the load runs.
                imageView.setImageDrawable(null);
                loadTask = new AsyncTask<Integer,Void,Bitmap>(){
                    @Override
                    protected Bitmap doInBackground(Integer... params) {
                        return loadThumbnail(params);
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        showThumbnail(bitmap);
                    }

                    // Runs on the background thread. It caches the placeholder too, so an id with
                    // no thumbnail is not queried again until it is evicted. The cache holds 100
                    // entries, since LruCache counts each entry as 1 by default.
                    protected Bitmap loadThumbnail(Integer... params){
                        Integer imageid = params[0];
                        Bitmap thumbnailBitmap =
                                MediaStore.Images.Thumbnails.getThumbnail(
                                        getContentResolver(),imageid,
                                        MediaStore.Images.Thumbnails.MINI_KIND,
                                        null);
                        if (thumbnailBitmap == null) thumbnailBitmap = placeholderBitmap;;

                        thumbnailCache.put(imageid,thumbnailBitmap);
                        return thumbnailBitmap;
                    }

                    // Runs on the main thread via onPostExecute.
                    protected void showThumbnail(Bitmap bitmap){
                        imageView.setImageBitmap(bitmap);
                        imageView.startAnimation(fadeIn);
                    }
                }.execute(image.id);

            }
        }

        @Instrumented
        @Override
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (isCamera){
                // The camera opens only below maxCount, because a taken photo is added to the
                // selection.
                if (selectedImages.size() < maxCount) openCamera();
            }else {
                // Deselecting is always allowed, but selecting is allowed only below the limit.
                // With maxCount 9 and 9 selected, tapping an unselected image does nothing, while
                // tapping a selected one drops the count to 8.
                if (image.selected || selectedImages.size() != maxCount) {

                    if (image.selected) {
                        // Set membership is by identity, since Image does not override equals or
                        // hashCode; it works because all folders share the same Image objects.
                        selectedImages.remove(image);
                    } else {
                        selectedImages.add(image);
                    }
                    image.selected = !image.selected;
                    selectMark.setSelected(image.selected);
                    titleView.setText(selectedImages.size() + "/" + maxCount);
                }
            }
        }
    }


    /**
     * 相册列表适配器
     */
    private class FolderAdapter extends BaseAdapter implements View.OnClickListener {

        /**
         * The mark of the row shown as chosen, so that it can be hidden when another row is
         * picked.
         */
        private View selectedView = null;
        /**
         * Starts at 0 because onCreate() shows folders.get(0) first.
         */
        private int selectedIndex = 0;

        @Override
        public int getCount() {
            return folders.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View finalView = convertView;
            if (finalView == null) {
                finalView = inflater.inflate(R.layout.selector_folder, parent, false);
                // The listener is attached once per inflated view; the tag, reset on every call,
                // tells onClick() which folder a recycled row now shows.
                finalView.setOnClickListener(this);
            }
            finalView.setTag(position);

            TextView textTitle = (TextView) finalView.findViewById(R.id.text_title);
            TextView textSize = (TextView) finalView.findViewById(R.id.text_size);
            View selectMark = finalView.findViewById(R.id.select_mark);

            // A Folder is only created when an image is added to it, so images.get(0) always
            // exists as the cover.
            Folder folder = folders.get(position);
            textTitle.setText(folder.name);
            textSize.setText(folder.images.size() + "张");

            SimpleDraweeView leftImage = (SimpleDraweeView) finalView.findViewById(R.id.image);

            // Fresco loads the cover from its file path, resized to about 150x150.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse("file://" + folder.images.get(0).path))
                    .setResizeOptions(new ResizeOptions(150, 150))
                    .build();

            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .build();

            leftImage.setController(controller);


            // The chosen row's mark is recorded again on each redraw, since the row's view may
            // have been recycled.
            if (selectedIndex == position) {
                selectedView = selectMark;
                selectMark.setVisibility(View.VISIBLE);
            } else {
                selectMark.setVisibility(View.INVISIBLE);
            }

            return finalView;
        }

        @Instrumented
        @Override
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            int index = (int) v.getTag();
            // Tapping the folder that is already chosen does nothing and leaves the popup open.
            if (index != selectedIndex) {
                View selectMark = v.findViewById(R.id.select_mark);
                selectMark.setVisibility(View.VISIBLE);
                if (selectedView != null) {
                    selectedView.setVisibility(View.INVISIBLE);
                }
                selectedView = selectMark;
                selectedIndex = index;
                // Selection flags live on each Image, so they carry over when the grid switches
                // folders.
                imageAdapter.setImages(folders.get(index).images);
                folderPopup.dismiss();
            }
        }
    }

    /**
     * 使用系统相机
     */
    private void openCamera() {

        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        // Created before launch so that onActivityResult() and onSaveInstanceState() can refer to
        // it.
        photoFile = FileUtils.createPictureFile();

        Intent camera2Intent = new Intent();
        //优先使用 camera2 的拍照界面
        camera2Intent.setComponent(new ComponentName("com.android.camera2", "com.android.camera.CaptureActivity"));
        camera2Intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        int currentapiVersion = Build.VERSION.SDK_INT;//获取版本

        // Tries the explicit camera2 component first, then any ACTION_IMAGE_CAPTURE handler; if
        // neither resolves, a toast is shown and nothing starts.
        List<ResolveInfo> camera2Activities = packageManager.queryIntentActivities(
                camera2Intent, 0);
        if (camera2Activities.size() > 0){
            if (currentapiVersion < Build.VERSION_CODES.N) {
                camera2Intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else{
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                Uri uri = SelectorActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);
                camera2Intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            }
            // Request code 100 is the one onActivityResult() handles.
            startActivityForResult(camera2Intent, 100);
            return;
        }

        List<ResolveInfo> list = packageManager.queryIntentActivities(
                intent, 0);
        if (list.size() > 0) {
            // Same Uri choice as the camera2 branch above.
            if (currentapiVersion < Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                Uri uri = SelectorActivity.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            startActivityForResult(intent, 100);
            return;
        }
        else{
            BaseActivity.showToast("没有系统相机");
            return;
        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the camera output path is saved; onCreate() restores it.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getAbsolutePath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) {
                    if (photoFile!=null){
                        // A successful shot joins the current selection, and the picker returns at
                        // once through finish(View), with the earlier picks plus the new photo
                        // path.
                        Image image = new Image("camera",photoFile.getAbsolutePath(),0);
                        selectedImages.add(image);
                        finish(null);
                    }
                } else {
                    // On cancel or failure, the output file created in openCamera() is removed if
                    // it exists.
                    if (photoFile!=null&&photoFile.exists())photoFile.delete();
                }
                break;
        }

    }

}
