/*
 * Drawee image view for stickers that shows a progress bar while loading and fades the image in
 * over 300 ms.
 */
package com.caldeno.mama.picture.ui.editor;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

public class StickerImageView extends SimpleDraweeView {

    public StickerImageView(Context context, AttributeSet attr) {
        super(context, attr);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources()).setFadeDuration(300)
                .setProgressBarImage(new ProgressBarDrawable()).build();
        // The aspect ratio is fixed at 1, so the height follows the width and the view stays
        // square.
        setAspectRatio(1.0f);
        setHierarchy(hierarchy);
    }
}
