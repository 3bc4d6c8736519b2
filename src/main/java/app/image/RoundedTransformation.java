/*
 * A Glide transformation that centre-crops to the target size and then rounds the corners. equals,
 * hashCode and the disk cache key all depend only on the pixel radius, so Glide reuses cached
 * results made with the same radius.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Crops the middle of the picture to the view and rounds its corners by a radius given in dp. */
class RoundedTransformation extends BitmapTransformation {
    private static final String ID = "app.image.RoundedTransformation";
    private final int radiusPx;

    RoundedTransformation(Context context, int radiusDp) {
        // The dp radius becomes pixels once; at density 2.0, 8 dp gives 16 px.
        this.radiusPx = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedTransformation && ((RoundedTransformation) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the class id followed by the pixel radius, so two radii never share a cached
        // bitmap.
        messageDigest.update((ID + radiusPx).getBytes(StandardCharsets.UTF_8));
    }
}
