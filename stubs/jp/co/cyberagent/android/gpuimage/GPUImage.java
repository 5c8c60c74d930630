package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for GPUImage, under the obfuscated member names the app calls: a(filter) sets the filter,
 * a(bitmap) the picture, and c() returns a new bitmap of the picture with the filter applied (the
 * picture itself when no filter is set, null when there is no picture).
 */
public class GPUImage {
    private GPUImageFilter filter;
    private Bitmap image;

    public GPUImage(Context context) {
    }

    public void a(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void a(Bitmap bitmap) {
        image = bitmap;
    }

    public Bitmap c() {
        if (image == null || filter == null) {
            return image;
        }
        return filter.apply(image);
    }
}
