/*
 * Converts a decoded Bitmap resource into a BitmapDrawable resource through Glide's
 * ResourceTranscoder interface, building the drawable with the Resources given to the constructor.
 */
package com.bumptech.glide.load.d.f;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.util.Preconditions;

public class b_2 implements ResourceTranscoder<Bitmap, BitmapDrawable> {
    private final Resources resources;

    public b_2(Resources res) {
        // A null Resources fails here, at construction, so transcode never runs with a null one.
        Preconditions.checkNotNull(res);
        this.resources = res;
    }

    @Override //ResourceTranscoder
    public Resource<BitmapDrawable> transcode(Resource<Bitmap> toTranscode, Options options) {
        // The options argument is not read, so every call gives the same result for the same
        // input.
        return LazyBitmapDrawableResource.obtain(this.resources, toTranscode);
    }
}
