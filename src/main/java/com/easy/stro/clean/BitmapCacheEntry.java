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
    public BitmapCacheEntry(int i, int i2, String str, String str2) {
        this.mWidth = i;
        this.mHeight = i2;
        this.mKey = str2;
    }
}
