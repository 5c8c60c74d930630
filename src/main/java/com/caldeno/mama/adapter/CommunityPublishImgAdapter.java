/*
 * Backs a grid of picked photos for a post, comment or question, with one add tile at the end
 * while the list is below its cap. The host supplies a Handler. Tapping the add tile sends message
 * 10005, and tapping a photo's delete icon sends 10003, each carrying the tapped position. The
 * host is expected to change the list, pass it to setImages and refresh. Cell size comes from the
 * screen width read in the constructor and from the type string; getView stores it in imageWidth
 * and imageHeight for Fresco's decode size.
 */
package com.caldeno.mama.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.util.LogUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class CommunityPublishImgAdapter extends BaseAdapter {

    private String TAG = "CommunityPublishImgAdapter";
    private Context context;
    /**
     * Mode string. "publish", "comment" and "question" are the values tested here, and the mode
     * sets both the slot cap and the cell width.
     */
    private String type;
    private Handler handler;
    protected LayoutInflater inflater;
    private List<String> imageList;
    public int screenWidth;
    public int screenHeight;
    private Display display;
    /**
     * Last cell size computed in getView, reused as the ResizeOptions for local files; it stays
     * unset until getView sees one of the sized types.
     */
    private Integer imageWidth;
    private Integer imageHeight;

    public CommunityPublishImgAdapter(Context context, Handler handler, String type) {
        this.context = context;
        this.handler = handler;
        this.type = type;
        inflater = LayoutInflater.from(this.context);
        imageList = new ArrayList<>();
        // The context must be an Activity or this cast throws ClassCastException; width and height
        // are read once here, so a later rotation does not change them.
        display = ((Activity) this.context).getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

    }

    /**
     * Keeps the caller's list itself, not a copy, and ignores null so the old list stays; nothing
     * is refreshed here, so the caller must notify the view.
     */
    public void setImages(List<String> images) {
        if (images != null) {
            this.imageList = images;
            LogUtil.log(TAG, images.toString());
        }
    }

    @Override
    public int getCount() {
        int size;
        if ("publish".equals(type) || "comment".equals(type)) {
            size = 9;
        } else {
            size = 3;
        }
        // The extra slot is the add tile. With type "publish" and 4 images, 4 < 9 gives 5 slots;
        // with 9 images it gives 9 and no add tile. Other types cap at 3.
        return imageList.size() >= size ? imageList.size() : imageList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LogUtil.log(TAG, "position" + position);
        final PublishImgHolder holder;

        // View-holder reuse: a new row caches its child views in its tag, and a recycled row reads
        // them back.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_publishimgs, null);

            holder = new PublishImgHolder();

            holder.image = (SimpleDraweeView) convertView.findViewById(R.id.iv_img);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_delete);
            holder.imageContainer = (FrameLayout) convertView.findViewById(R.id.fl_imgs);


            convertView.setTag(holder);

        } else {

            holder = (PublishImgHolder) convertView.getTag();

        }


        if ("publish".equals(type) || "question".equals(type)) {
            LinearLayout.LayoutParams pamas = (LinearLayout.LayoutParams) holder.imageContainer.getLayoutParams();
            // Four square cells after a 60dp margin: at 1080 px wide and density 3, dpToPx gives
            // 180, so each side is (1080 - 180) / 4 = 225 px.
            pamas.width = (screenWidth - dpToPx(context, 60)) / 4;
            pamas.height = (screenWidth - dpToPx(context, 60)) / 4;
            imageWidth = pamas.width;
            imageHeight = pamas.height;
            holder.imageContainer.setLayoutParams(pamas);


        } else if ("comment".equals(type)) {
            LinearLayout.LayoutParams pamas = (LinearLayout.LayoutParams) holder.imageContainer.getLayoutParams();
            // Comment mode leaves 82dp instead: at 1080 px and density 3 that is (1080 - 246) / 4
            // = 208 px after integer division.
            pamas.width = (screenWidth - dpToPx(context, 82)) / 4;
            pamas.height = (screenWidth - dpToPx(context, 82)) / 4;
            imageWidth = pamas.width;
            imageHeight = pamas.height;
            holder.imageContainer.setLayoutParams(pamas);
        }

        // Positions past the list are the add tile, which getCount only creates while under the
        // cap.
        if (position >= imageList.size()) {
            holder.deleteButton.setVisibility(View.GONE);
            Uri uri = Uri.parse("res://" + context.getPackageName() + "/" + R.drawable.moments_btn_add);
            holder.image.setImageURI(uri);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Message msg = handler.obtainMessage(10005);
                    // The listener is set on each bind, so the captured position matches the row
                    // now shown.
                    msg.obj = position;
                    msg.sendToTarget();

                }
            });
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            String imagePath = imageList.get(position);
            if (imagePath.contains("http://image.photohost.example/")) {
                BaseActivity.loadImage(holder.image, imagePath);
            } else {
                ImageRequest imageRequest = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse("file://" + imageList.get(position)))
                        .setResizeOptions(new ResizeOptions(imageWidth, imageHeight))
                        .build();
                AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .build();
                holder.image.setController(draweeController);
            }
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Message msg = handler.obtainMessage(10003);
                    msg.obj = position;
                    msg.sendToTarget();
                }
            });
        }
        return convertView;
    }

    /**
     * Converts dp to whole pixels, rounding by adding 0.5 before truncation: 60dp at density 1.5
     * is 90.5, giving 90.
     */
    public static int dpToPx(Context context, float pValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pValue * scale + 0.5f);
    }

    public static class PublishImgHolder {
        private SimpleDraweeView image;
        public ImageView deleteButton;
        public FrameLayout imageContainer;
    }
}
