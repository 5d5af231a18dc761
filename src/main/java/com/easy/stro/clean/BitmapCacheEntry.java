/*
 * Holds a bitmap slot with fixed width, height and key; the bitmap starts null because the
 * constructor never sets it.
 */
package com.easy.stro.clean;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public final class BitmapCacheEntry {
    @Nullable
    public Bitmap mBitmap;
    public final int mWidth;
    public final int mHeight;
    public final String mKey;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public BitmapCacheEntry(int width, int height, String id, String key) {
        this.mWidth = width;
        this.mHeight = height;
        this.mKey = key;
    }
}
