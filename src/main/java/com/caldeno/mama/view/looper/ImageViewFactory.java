/*
 * Builds a Fresco SimpleDraweeView that fills its parent and center-crops its image. The image
 * comes either straight from a URI or through BaseActivity.loadImage. The sized variant builds the
 * same view, then swaps in fixed layout params.
 */
package com.caldeno.mama.view.looper;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caldeno.mama.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 *
 * 根据路径创建ImageView
 *
 */

public class ImageViewFactory {

    /**
     * 创建ImageView
     */
    public static SimpleDraweeView createImageView(Context context, String filePath) {
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(params);
        // Any path beginning with "http", https included, goes to Fresco as a URI; any other path
        // is handed to BaseActivity.loadImage. filePath must be non-null.
        if (filePath.startsWith("http")) {

            imageView.setImageURI(filePath);
        } else {
            BaseActivity.loadImage(imageView, filePath);
        }

        return imageView;
    }

    /**
     * 创建指定大小的ImageView
     */
    public static SimpleDraweeView createImageView(Context context, String filePath, int width, int height) {
        SimpleDraweeView imageView = createImageView(context, filePath);
        // Replaces the MATCH_PARENT params set by the two-argument version.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return imageView;
    }
}
