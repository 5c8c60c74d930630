/*
 * Turns a Bitmap resource into a j resource. It builds a j from the held Resources and the bitmap
 * taken from the input, then returns it wrapped in a k together with the pool object from
 * construction. The one-argument constructor gets both values from the given Context.
 */
package com.bumptech.glide.load.resource.e;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.c_2;
import com.bumptech.glide.load.engine.i;
import com.bumptech.glide.load.resource.bitmap.j;
import com.bumptech.glide.load.resource.bitmap.k;

/**
 * An {@link c} that converts {@link Bitmap}s into {@link
 * j}s.
 */
public class b implements c<Bitmap, j> {
    private final Resources a;
    /**
     * Bitmap pool object; it is not used here except to be handed to each k that a() returns.
     */
    private final com.bumptech.glide.load.engine.bitmap_recycle.c b;

    public b(Context context) {
        // Delegates to the two-argument constructor, taking the pool object from c_2 for this
        // context.
        this(context.getResources(), c_2.a(context).a());
    }

    public b(Resources resources, com.bumptech.glide.load.engine.bitmap_recycle.c bitmapPool) {
        this.a = resources;
        this.b = bitmapPool;
    }

    @Override
    public i<j> a(i<Bitmap> toTranscode) {
        // The bitmap comes from toTranscode.b(); the input resource itself is not passed on.
        j drawable = new j(a, toTranscode.b());
        return new k(drawable, b);
    }

    @Override
    public String a() {
        // A fixed string, so every instance of this transcoder reports the same id.
        return "GlideBitmapDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
