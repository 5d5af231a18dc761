/*
 * Splits an app's memory budget into byte sizes for an array pool, an in-memory cache and a bitmap
 * pool. The sizes come from the device's memory class, its low-RAM flag and its screen size. The
 * nested Builder gathers the ActivityManager, the display metrics and how many screenfuls of
 * pixels the bitmap pool should hold. The constructor does all the arithmetic once and stores the
 * three results in final fields.
 */
package com.easy.stro.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;

public final class MemorySizeCalculator {
    public final Context context;
    public final int arrayPoolSize;
    public final int memoryCacheSize;
    public final int bitmapPoolSize;

    public static final class Builder {
        public static final int DEFAULT_BITMAP_POOL_SCREENS;
        public float bitmapPoolScreens;
        public final Context context;
        public ActivityManager activityManager;
        public DisplayMetricsHolder displayMetricsHolder;

        static {
            int screens;
            // Before Android O the bitmap pool targets 4 screens of pixels; from O on it targets
            // 1.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                screens = 4;
            } else {
                screens = 1;
            }
            DEFAULT_BITMAP_POOL_SCREENS = screens;
        }

        public Builder(Context context) {
            this.bitmapPoolScreens = (float) DEFAULT_BITMAP_POOL_SCREENS;
            this.context = context;
            this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            this.displayMetricsHolder = new DisplayMetricsHolder(context.getResources().getDisplayMetrics());
            // Low-RAM devices on O and later get no bitmap pool at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this.activityManager.isLowRamDevice()) {
                this.bitmapPoolScreens = 0.0f;
            }
        }
    }

    public MemorySizeCalculator(Builder builder) {
        int maxSize;
        this.context = builder.context;
        // The array pool is 4 MiB, halved to 2 MiB on low-RAM devices.
        int poolSize = 4194304;
        if (builder.activityManager.isLowRamDevice()) {
            poolSize = 2097152;
        }
        this.arrayPoolSize = poolSize;
        if (builder.activityManager.isLowRamDevice()) {
            // getMemoryClass() is in megabytes. The budget is 33% of it on low-RAM devices and 40%
            // otherwise.
            maxSize = Math.round(((float) (builder.activityManager.getMemoryClass() * 1024 * 1024)) * 0.33f);
        } else {
            maxSize = Math.round(((float) (builder.activityManager.getMemoryClass() * 1024 * 1024)) * 0.4f);
        }
        DisplayMetrics displayMetrics = builder.displayMetricsHolder.displayMetrics;
        // Uses four bytes per pixel, so one 1080x2400 screen is 10,368,000 bytes.
        float screenSize = (float) (displayMetrics.widthPixels * displayMetrics.heightPixels * 4);
        int targetBitmapPoolSize = Math.round(builder.bitmapPoolScreens * screenSize);
        int targetMemoryCacheSize = Math.round(screenSize * 2.0f);
        int availableSize = maxSize - this.arrayPoolSize;
        // Example: memoryClass 256, not low RAM, 1 pool screen, 1080x2400. Max is 107,374,184 and
        // available is 103,179,880. The cache target of 20,736,000 plus the pool target of
        // 10,368,000 fits, so both targets are kept.
        if (targetMemoryCacheSize + targetBitmapPoolSize <= availableSize) {
            this.memoryCacheSize = targetMemoryCacheSize;
            this.bitmapPoolSize = targetBitmapPoolSize;
        } else {
            // Split the available memory proportionally between cache and pool
            float part = ((float) availableSize) / (builder.bitmapPoolScreens + 2.0f);
            // Example: low RAM before O, memoryClass 32, 4 pool screens, 1080x1920. Max is
            // 11,072,963, available is 8,975,811 and part is 1,495,968.5. The cache gets 2,991,937
            // and the pool 5,983,874, keeping the 2:4 ratio.
            this.memoryCacheSize = Math.round(2.0f * part);
            this.bitmapPoolSize = Math.round(part * builder.bitmapPoolScreens);
        }
        if (Log.isLoggable("MemorySizeCalculator", Log.DEBUG)) {
            Formatter.formatFileSize(this.context, (long) this.memoryCacheSize);
            Formatter.formatFileSize(this.context, (long) this.bitmapPoolSize);
            Formatter.formatFileSize(this.context, (long) this.arrayPoolSize);
            Formatter.formatFileSize(this.context, (long) maxSize);
            builder.activityManager.getMemoryClass();
            builder.activityManager.isLowRamDevice();
        }
    }

    public static final class DisplayMetricsHolder {
        public final DisplayMetrics displayMetrics;

        public DisplayMetricsHolder(DisplayMetrics displayMetrics) {
            this.displayMetrics = displayMetrics;
        }
    }
}
