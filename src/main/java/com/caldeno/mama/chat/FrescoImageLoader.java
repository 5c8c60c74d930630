/*
 * Adapts Fresco's image pipeline to the UnicornImageLoader interface. loadImageSync answers only
 * from the decoded bitmap memory cache and returns null on a miss, while loadImage runs a full
 * fetch and reports through the listener. Both build the request the same way, adding resize
 * options only when width and height are both positive. Both hand back an RGB_565 copy instead of
 * the pipeline's own bitmap, because the pipeline bitmap may be released once its reference is
 * closed.
 */
package com.caldeno.mama.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class FrescoImageLoader implements UnicornImageLoader {


    /**
     * Keeps the application context rather than the one passed in, so the loader does not hold on
     * to an activity.
     */
    private Context appContext;

    public FrescoImageLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        Bitmap bitmap = null;
        // Checking the cache first means the sync path never starts a disk or network fetch; on a
        // miss it skips straight to returning null.
        if (imagePipeline.isInBitmapMemoryCache(Uri.parse(uri))) {
            ImageRequestBuilder builder = ImageRequestBuilder.
                    newBuilderWithSource(Uri.parse(uri));
            // Resize only when both sides are positive; a call with 200 by 0 loads at the full
            // decoded size.
            if (width > 0 && height > 0) {
                builder.setResizeOptions(new ResizeOptions(width, height));
            }
            DataSource<CloseableReference<CloseableImage>> dataSource =
                    imagePipeline.
                            fetchImageFromBitmapCache(builder.build(), appContext);
            // May be null when the data source has no result; the check below then leaves bitmap
            // null.
            CloseableReference<CloseableImage> closeableReference = dataSource.getResult();
            try {
                if (closeableReference != null) {
                    CloseableImage closeableImage = closeableReference.get();
                    // Only a CloseableBitmap exposes a Bitmap; any other image type leaves the
                    // result null.
                    if (closeableImage != null && closeableImage instanceof CloseableBitmap) {
                        Bitmap bmp = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();
                        if (bmp != null && !bmp.isRecycled()) {
                            // 返回备份
                            bitmap = bmp.copy(Bitmap.Config.RGB_565, false);
                        }
                    }
                }
            } finally {
                // Closing both in finally releases the cache entry even if reading it throws; the
                // copy already made is not affected.
                dataSource.close();
                CloseableReference.closeSafely(closeableReference);
            }
        }
        return bitmap;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        ImageRequestBuilder builder = ImageRequestBuilder.
                newBuilderWithSource(Uri.parse(uri));
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        ImageRequest request = builder.build();

        // Unlike the sync path, fetchDecodedImage may go past the memory cache to load the image.
        final DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().
                fetchDecodedImage(request, appContext);
        // Callbacks run on the UI thread because of the executor passed as the second argument.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {

                // With no listener, the decoded bitmap is neither copied nor reported.
                if (listener != null) {
                    // The copy runs in the background, and the listener is called on the UI thread
                    // in onPostExecute. A cloned reference keeps the bitmap alive until the copy ends.
                    final CloseableReference<CloseableImage> ref = dataSource.getResult();
                    AsyncTask<Bitmap, Void, Bitmap> asyncTask = new AsyncTask<Bitmap, Void, Bitmap>() {

                        @Override
                        protected Bitmap doInBackground(Bitmap... params) {
                            try {
                                // The cloned reference is closed in finally, whether the copy
                                // succeeds or throws.
                                return copyBitmap(params);
                            } finally {
                                CloseableReference.closeSafely(ref);
                            }
                        }

                        @Override
                        protected void onPostExecute(Bitmap b) {
                            notifyListener(b);
                        }

                        protected Bitmap copyBitmap(Bitmap... params) {
                            // 在异步中拷贝备份bitmap
                            Bitmap bitmap = params[0];
                            // A null or recycled bitmap yields null, which notifyListener turns
                            // into onLoadFailed with a null cause.
                            return bitmap != null && !bitmap.isRecycled()
                                    ? bitmap.copy(Bitmap.Config.RGB_565, false) : null;
                        }

                        protected void notifyListener(Bitmap bitmap) {
                            if (bitmap != null) {
                                listener.onLoadComplete(bitmap);
                            } else {
                                listener.onLoadFailed(null);
                            }
                        }
                    };
                    asyncTask.execute(bitmap);
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                if (listener != null) {
                    // Forwards the pipeline's own failure cause, unlike the copy path, which
                    // reports null.
                    listener.onLoadFailed(dataSource.getFailureCause());
                }
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }


}
