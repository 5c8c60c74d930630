/*
 * Supplies thumbnail cells for a grid of image paths, sizing and filling each cell according to
 * the mode string given at construction, and opens a full-screen pager or a video player when a
 * cell is tapped. Callers provide the visible paths through setPaths, and optionally per-cell
 * labels plus a mapping into a larger list through setTypesAndIndexes and setAllImages. getView
 * reads all of these when it binds a cell and when that cell is tapped. A cell labelled "视频" gets
 * a frame pulled from the remote file on a background thread instead of a resized image load, and
 * a tap on it launches an ACTION_VIEW intent with a video MIME type. Other taps go through
 * openPager, which builds the list and start index for ImagePagerActivity.
 */
package com.caldeno.mama.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.home.ImagePagerActivity;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    /**
     * Drives getCount. It starts empty, so the grid shows no cells until setPaths is called.
     */
    private  List<String> paths= new ArrayList<>();
    /**
     * The full image list that indexes point into. It is read only on a tap, and only when indexes
     * is non-empty, so it must be set whenever indexes are.
     */
    private  List<String> allImages;
    /**
     * Per-position labels, parallel to paths. Every read checks position < types.size(), so a
     * shorter list simply leaves the later cells without a label.
     */
    private  List<String> types= new ArrayList<>();
    /**
     * Maps a grid position to its position in allImages.
     */
    private  List<Integer> indexes= new ArrayList<>();
    private String tag = "ShowImageAdapter";
    protected LayoutInflater inflater;
    private Context context;
    public int screenWidth;
    public int screenHeight;
    private Display display;
    private Handler handler;
    /**
     * Mode string that picks the sizing branch in getView and is passed on to the pager. It must
     * be non-null, because getView calls type.equals on it first.
     */
    private  String type;
    private  NurseDetails details;
    public  ImageGridAdapter(Context context, Handler handler, String type,NurseDetails details)
    {
        this.context = context ;
        this.handler = handler;
        this.type = type;
        this.details = details;
        inflater = LayoutInflater.from(context);
        // The context is cast to Activity to reach the window manager, so a non-Activity context
        // throws ClassCastException here. Screen size is read once and not refreshed afterwards.
        display = ((Activity)context).getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

    }

    /**
     * Keeps the caller's list reference and ignores null. It does not call notifyDataSetChanged,
     * so the caller must refresh the grid.
     */
    public void setPaths(List<String> path) {
        if (path != null)
        {
            this.paths = path;
            LogUtil.log(tag,path.toString());
        }
    }

    /**
     * Only a null type list is rejected. indexes is stored as given, and the tap handler falls
     * back to paths when indexes is null or empty.
     */
    public void setTypesAndIndexes(List<String> type,List<Integer> indexes)
    {
        if (type != null)
        {
            this.types = type;
            this.indexes = indexes;

        }
    }

    public void setAllImages(List<String> allImages)
    {
        if (allImages != null)
        {
            this.allImages = allImages;
        }
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        LogUtil.log(tag,"position"+position);
        GridViewHolder holder = null;
        // A new row is inflated and its views are looked up once. Recycled rows reuse the holder
        // kept in the view's tag.
        if (convertView == null) {
            holder = new GridViewHolder();
            convertView = inflater.inflate(R.layout.item_imgs_comment, null);
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.iv_img);
            holder.title = (TextView) convertView.findViewById(R.id.tv_tittle);
            convertView.setTag(holder);
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        // These two modes show at most four square 50dp thumbnails. Cells from position 4 on are
        // set GONE but are still counted by getCount.
        if (type.equals("nurseDetails")||type.equals("nursezhengshu")) {
            if (position<4) {
                holder.image.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
                // dpToPx scales by screen density, so at density 2.0 the 50dp size becomes 100px.
                layoutParams.width = dpToPx(context, 50);
                layoutParams.height = dpToPx(context, 50);

                holder.image.setLayoutParams(layoutParams);
                // An empty path shows the app logo instead of starting a load.
                if (!StringUtils.isEmpty(paths.get(position))){
                BaseActivity.loadResizedImage(holder.image, paths.get(position), layoutParams.width, layoutParams.width);}else
                {
                    holder.image.setImageResource(R.drawable.app4_logo);
                }
            }else
            {
                holder.image.setVisibility(View.GONE);

            }
        } else if ("serverorderrefund".equals(type)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
            // Three columns across the screen minus 80dp. On a 1080px screen at density 3 this is
            // (1080 - 240) / 3 = 280px square.
            layoutParams.width = (MyApplication.getScreenWidth() - (dpToPx(context, 80)))/3;
            layoutParams.height = (MyApplication.getScreenWidth() - (dpToPx(context, 80)))/3;
            holder.image.setLayoutParams(layoutParams);
            if (!StringUtils.isEmpty(paths.get(position))){
                BaseActivity.loadResizedImage(holder.image, paths.get(position), layoutParams.width, layoutParams.width);
            } else {
                holder.image.setImageResource(R.drawable.app4_logo);
            }
        }else if ("comment".equals(type))
        {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
            // Same three-column square with a 50dp inset: (1080 - 150) / 3 = 310px at density 3.
            layoutParams.width = (MyApplication.getScreenWidth() - (dpToPx(context, 50)))/3;
            layoutParams.height = (MyApplication.getScreenWidth() - (dpToPx(context, 50)))/3;
            holder.image.setLayoutParams(layoutParams);
            if (!StringUtils.isEmpty(paths.get(position))){
                BaseActivity.loadResizedImage(holder.image, paths.get(position), layoutParams.width, layoutParams.width);
            }else
            {
                holder.image.setImageResource(R.drawable.app4_logo);
            }

        }else if ("pic_detail".equals(type))
        {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
            layoutParams.width = (MyApplication.getScreenWidth() - (dpToPx(context, 50)))/3;
            // The height is fixed at 78dp and does not follow the width, yet loadResizedImage
            // below still requests a width-by-width decode.
            layoutParams.height = (dpToPx(context, 78));
            holder.image.setLayoutParams(layoutParams);
            if (!StringUtils.isEmpty(paths.get(position))){
                // For a cell labelled "视频" the path is appended to the media host, and a frame is
                // taken from that remote file.
                if (types!=null&&position < types.size()&&"视频".equals(types.get(position))) {
                    loadVideoFrame(holder.image, "http://media.photo-host.example/"+paths.get(position));
                } else {
                    BaseActivity.loadResizedImage(holder.image, paths.get(position), layoutParams.width, layoutParams.width);
                }
            }else
            {
                holder.image.setImageResource(R.drawable.app4_logo);

            }

            // The label text is shown over the cell when present; otherwise the label is hidden,
            // so a recycled row does not keep the old text.
            if (types!=null&&position < types.size()&&!TextUtils.isEmpty(types.get(position))) {
                holder.title.setText(types.get(position));
                holder.title.setVisibility(View.VISIBLE);
            } else {
                holder.title.setVisibility(View.GONE);
            }
        }
        // The listener is replaced on every bind, so a recycled view captures the current final
        // position.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                if (types!=null&&position < types.size()&&"视频".equals(types.get(position))) {
                    String url = "http://media.photo-host.example/"+paths.get(position);
                    Intent it = new Intent();
                    it.setAction(Intent.ACTION_VIEW);
                    it.setDataAndType(Uri.parse(url), "video/*");
                    context.startActivity(it);
                } else {
                    boolean isMiddleIn = false;
                    // A first label of "视频" tells openPager that entry 0 of the list is the video.
                    // The pager then drops that entry and shifts the index down by one.
                    if (types!=null&&position < types.size()&&"视频".equals(types.get(0))) {
                        isMiddleIn = true;
                    }
                    // With a non-empty indexes list, the tapped cell is mapped into allImages.
                    // Otherwise the grid's own paths and position are used.
                    if (indexes!=null&&indexes.size() != 0) {
                        openPager(indexes.get(position), allImages, isMiddleIn);
                    } else {
                        openPager(position, paths, isMiddleIn);
                    }
                }
            }
        });

        return convertView;
    }
    /**
     * Copies the list so that dropping the leading entry leaves the adapter's data untouched.
     * Example: list [v, a, b], position 2 and isMiddleIn true give the pager [a, b] with position
     * 1.
     */
    protected void openPager(int position,List<String> paths,boolean isMiddleIn) {
        List<String> pagerImage = new ArrayList<String>();
        pagerImage.addAll(paths);
        if (isMiddleIn) {
            position--;
            pagerImage.remove(0);
        }
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("list", (Serializable) pagerImage);
        intent.putExtra("position", position);
        if (details != null) {
            intent.putExtra("details",details);
        }
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    class GridViewHolder {
        public SimpleDraweeView image;
        public TextView title;
    }

    /**
     * Adds 0.5 before the int cast, so the result rounds to the nearest pixel instead of
     * truncating.
     */
    public static int dpToPx(Context context,float dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * Runs MediaMetadataRetriever on a new thread because setDataSource on a remote URL does
     * network I/O. Only IllegalArgumentException is caught, and release is attempted in finally
     * whether or not extraction worked. The frame is posted back to the view, since views may only
     * be changed on the UI thread.
     */
    public void loadVideoFrame(final SimpleDraweeView imageView, final String path) {
        new Thread() {
            public void run() {
                Bitmap bitmap = null;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path,new HashMap());
                    bitmap = retriever.getFrameAtTime();
                } catch ( IllegalArgumentException ex) {
                    ex.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (java.io.IOException ex) {
                        ex.printStackTrace();
                    }
                }
                // When no frame was extracted, nothing is posted and the view keeps whatever it
                // showed before.
                if (null != imageView && null != bitmap) {
                    final Bitmap finalBitmap = bitmap;
                    imageView.post(new Runnable() {
                        public void run() {
                            imageView.setImageBitmap(finalBitmap);
                        }
                    });
                }
            }
        }.start();
    }
}
