package com.caldeno.mama.util;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Banner image views of a given size; loading is as in view.looper.ImageViewFactory.
 */
public class ImageViewFactory {

    public static SimpleDraweeView createImageView(Context context, String path, int width, int height) {
        SimpleDraweeView view = com.caldeno.mama.view.looper.ImageViewFactory.createImageView(context, path);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }
}
