/*
 * Glide bitmap transformation that only shrinks images: a bitmap larger than the target is scaled
 * down to fit inside it, and a smaller one is left alone. All instances count as equal and share
 * one hash and one disk-cache key, so Glide treats their results as interchangeable.
 */
package com.easy.stro.clean;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class CenterInsideTransform extends BitmapTransformation {
    public static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.CenterInside".getBytes(Key.CHARSET);

    @Override
    public final Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // A bitmap that already fits within outWidth by outHeight is returned as it is; only larger ones are
        // scaled down by fitCenter.
        if (bitmap.getWidth() <= outWidth && bitmap.getHeight() <= outHeight) {
            Log.isLoggable("TransformationUtils", 2);
        } else {
            Log.isLoggable("TransformationUtils", 2);
            // fitCenter keeps the aspect ratio: a 400x100 bitmap with a 200x200 target becomes
            // 200x50, while a 100x50 bitmap never reaches this line and is returned untouched.
            bitmap = TransformationUtils.fitCenter(bitmapPool, bitmap, outWidth, outHeight);
        }
        return bitmap;
    }

    @Override
    public final boolean equals(Object o) {
        // Any CenterInsideTransform equals any other because it holds no state; hashCode returns
        // one constant to stay consistent with this.
        return o instanceof CenterInsideTransform;
    }

    @Override
    public final int hashCode() {
        return -670243078;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The fixed id bytes, encoded with Key.CHARSET, are the whole disk-cache contribution of
        // this transformation.
        messageDigest.update(idBytes);
    }
}
