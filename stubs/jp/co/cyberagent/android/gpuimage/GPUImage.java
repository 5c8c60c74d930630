package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for GPUImage: setFilter sets the filter, setImage the picture, and
 * getBitmapWithFilterApplied returns a new bitmap of the picture with the filter applied (the
 * picture itself when no filter is set, null when there is no picture).
 */
public class GPUImage {
    private GPUImageFilter filter;
    private Bitmap image;

    /**
     * The context is ignored here, while GPUImage's own constructor throws IllegalStateException
     * on devices without OpenGL ES 2.0.
     */
    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public Bitmap getBitmapWithFilterApplied() {
        if (image == null || filter == null) {
            return image;
        }
        return filter.apply(image);
    }
}
