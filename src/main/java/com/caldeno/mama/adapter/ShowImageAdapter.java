/*
 * Shows a preview of at most three images from a list, each in a square cell of imageSize pixels,
 * and opens a full-screen pager over the whole list when one is tapped. setImages keeps the full
 * list for the pager and copies its first three entries into displayImages, which is what the
 * adapter counts and binds. In "list" mode the third cell also overlays the count passed to the
 * constructor.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.home.ImagePagerActivity;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShowImageAdapter extends BaseAdapter {
    private String TAG = "ShowImageAdapter";
    private Context context;
    protected LayoutInflater inflater;
    private List<String> images;
    private List<String> displayImages;
    public int imageSize;
    private String from;
    /**
     * Number shown over the third cell in "list" mode; it comes from the constructor, not from the
     * list size.
     */
    private Integer count;

    public ShowImageAdapter(Context context, int imageSize, String from, Integer count) {
        this.context = context;
        this.from = from;
        this.count = count;
        inflater = LayoutInflater.from(this.context);
        images = new ArrayList<>();
        this.imageSize = imageSize;
    }

    /**
     * Must be called with a non-null list before the adapter is used, because displayImages is
     * only created here and getCount reads it. For example, 5 images give a displayImages of the
     * first 3, so getCount returns 3.
     */
    public void setImages(List<String> images) {
        if (images != null) {
            this.images = images;
            displayImages = new ArrayList<>();
            if (this.images != null) {
                if (this.images.size() <= 3) {
                    displayImages.addAll(this.images);
                } else {
                    displayImages.add(this.images.get(0));
                    displayImages.add(this.images.get(1));
                    displayImages.add(this.images.get(2));
                }
            }
            LogUtil.log(TAG, images.toString());
        }
    }

    @Override
    public int getCount() {
        return displayImages.size();
    }

    @Override
    public Object getItem(int position) {
        return displayImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LogUtil.log(TAG, "position" + position);
        final ShowImageHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pic, null);
            holder = new ShowImageHolder();
            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.iv_img1);

            holder.countLayout = (LinearLayout) convertView.findViewById(R.id.ll_imgcount);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_imgcount);

            convertView.setTag(holder);

        } else {
            holder = (ShowImageHolder) convertView.getTag();
        }

        // Each cell is forced to an imageSize square and center-cropped, so images of any aspect
        // ratio fill it.
        FrameLayout.LayoutParams pamas = (FrameLayout.LayoutParams) holder.image.getLayoutParams();
        pamas.width = imageSize;
        pamas.height = imageSize;
        holder.image.setLayoutParams(pamas);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Paths that StringUtils.isEmpty reports as empty are not loaded; the others are decoded
        // at the cell size.
        if (!StringUtils.isEmpty(displayImages.get(position))) {
            BaseActivity.loadResizedImage(holder.image, displayImages.get(position), imageSize, imageSize);
        }
        // Only the third cell in "list" mode shows the overlay; every other case hides it, so a
        // recycled cell drops the overlay.
        if ("list".equals(from) && position == 2) {
            holder.countLayout.setVisibility(View.VISIBLE);
            holder.countText.setText(count + "");
        }else {
            holder.countLayout.setVisibility(View.GONE);
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Passes the full list, not displayImages, so the pager can go past the three
                // previews; position means the same in both lists because displayImages is the
                // list's prefix.
                openImagePager(position, images);
            }
        });

        return convertView;
    }

    /**
     * Sends the list and start position as extras to ImagePagerActivity; the list goes as a
     * Serializable, so the cast fails for a list type that does not implement it.
     */
    protected void openImagePager(int position, List<String> list) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }



    public static class ShowImageHolder {
        public SimpleDraweeView image;
        public LinearLayout countLayout;
        public TextView countText;
    }
}
