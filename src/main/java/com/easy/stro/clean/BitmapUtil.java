/*
 * Converts drawables to bitmaps and turns dp values into pixels, caching the display density and
 * screen width from the application context on first use.
 */
package com.easy.stro.clean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class BitmapUtil {

    /**
     * Null until the first dpToPx call, then filled once and never refreshed, so later
     * configuration changes are not picked up.
     */
    public static Float density;

    public static Integer screenWidth;


    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // Opaque drawables get the 2-byte RGB_565 format; anything with transparency keeps its
        // alpha with ARGB_8888.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // A BitmapDrawable's own bitmap is returned as is, so the caller shares it with the
            // drawable.
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int bpp = 4;
        switch (config) {
            case ARGB_8888:
                bpp = 4;
                break;
            case RGB_565:
            case ARGB_4444:
                bpp = 2;
                break;
            case ALPHA_8:
                bpp = 1;
                break;
            default:
                break;
        }
        if (MiscUtils.isDebuggable()) {
            // Debug-only size guard: the limit is 1 MiB divided by bytes per pixel, e.g. 262144
            // pixels (512 x 512) for ARGB_8888.
            int MAX = 1024 * 1024 * 1 / bpp;
            if (width * height > MAX) {
                throw new OutOfMemoryError("\u521b\u5efaBitmap\u5927\u5c0f\u6700\u597d\u4e0d\u8981\u8d85\u8fc71M!");
            }
        }
        // Drawables without an intrinsic size report -1, so each side is raised to at least 1
        // pixel.
        Bitmap bitmap = Bitmap.createBitmap(width <= 0 ? 1 : width, height <= 0 ? 1 : height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static float dpToPx(float dp) {
        if (density == null) {
            density = BaseApplication.appContext.getResources().getDisplayMetrics().density;
        }
        return density * dp;
    }

    /** dp in whole pixels, rounded. */
    public static int dpToPx(int dp) {
        return Math.round(dpToPx((float) dp));
    }


    public static int getScreenWidth() {
        if (screenWidth == null) {
            screenWidth = BaseApplication.appContext.getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

}
