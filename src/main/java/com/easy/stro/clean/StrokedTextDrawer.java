/*
 * Holds paints, text layouts, a bitmap and placement settings, and draws either the text or the
 * bitmap onto a canvas. The constructor reads line spacing from the theme and derives a
 * density-scaled stroke width. The layouts, bitmap, colors and offsets are assigned to public
 * fields afterwards. draw paints the two text layouts over an optional background, with one of
 * three edge effects chosen by effectType, or draws the bitmap into bitmapBounds.
 */
package com.easy.stro.clean;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

/**
 * Draws prepared text layouts with an optional edge effect, or a bitmap.
 */
public final class StrokedTextDrawer {
    public final float lineSpacingMultiplier;
    public final float lineSpacingExtra;
    public final float strokeWidth;
    public final float shadowRadius;
    public final float shadowOffset;
    @Nullable
    public CharSequence text;
    public final TextPaint textPaint;
    public final Paint bitmapPaint;
    public final Paint backgroundPaint;
    public StaticLayout textLayout;
    public StaticLayout shadowLayout;
    @Nullable
    public Layout.Alignment alignment;
    @Nullable
    public Bitmap bitmap;
    public Rect bitmapBounds;
    public int minWidth;
    public int backgroundPadding;
    public int maxLines;
    public float fontScale;
    public int effectType;
    public int strokeColor;
    public int highlightColor;
    public int textColor;
    public int backgroundColor;
    public int translateX;
    public int translateY;
    public float rotation;
    public float scaleFactor;
    public int gravity;
    public float posX;
    public float posY;
    public float scale;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public float letterSpacing;

    public StrokedTextDrawer(Context context) {
        int[] attrsArray = {
                android.R.attr.lineSpacingExtra,
                android.R.attr.lineSpacingMultiplier,
        };
        // A null attribute set with zero style resolves these attributes from the context theme
        // only; missing values fall back to 0 pixels of extra spacing and a 1.0 multiplier.
        TypedArray ta = context.obtainStyledAttributes(null, attrsArray, 0, 0);
        lineSpacingExtra = ta.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = ta.getFloat(1, 1.0f);
        ta.recycle();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Two dp rounded to whole pixels: densityDpi 480 gives 6, and 420 gives round(5.25) = 5.
        // The shadow radius and offset reuse this value.
        strokeWidth = Math.round(2.0f * displayMetrics.densityDpi / 160.0f);
        shadowRadius = strokeWidth;
        shadowOffset = strokeWidth;
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);
    }

    /**
     * Draws the text layouts when {@code isText} is set, otherwise the bitmap.
     *
     * @param canvas canvas to draw on
     * @param isText whether to draw text rather than the bitmap
     */
    public final void draw(Canvas canvas, boolean isText) {
        if (isText) {
            Layout localTextLayout = textLayout;
            Layout localShadowLayout = shadowLayout;
            // Nothing is drawn unless both layouts are set.
            if (this.textLayout != null && shadowLayout != null) {
                // The save count lets restoreToCount undo the translation once drawing ends.
                int count = canvas.save();

                canvas.translate(translateX, translateY);
                // Skipped when the background is fully transparent; otherwise it spans the text
                // layout's height and extends backgroundPadding past each side.
                if (Color.alpha(backgroundColor) > 0) {
                    backgroundPaint.setColor(backgroundColor);
                    canvas.drawRect(-backgroundPadding, 0, localTextLayout.getWidth() + backgroundPadding, localTextLayout.getHeight(), backgroundPaint);
                }
                // Effect 1 draws shadowLayout with textPaint stroking and filling in strokeColor;
                // the main layout is then filled in textColor on top, leaving a border.
                if (effectType == 1) {
                    textPaint.setStrokeJoin(Paint.Join.ROUND); // round outline
                    textPaint.setStrokeWidth(strokeWidth);
                    textPaint.setColor(strokeColor);
                    textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    localShadowLayout.draw(canvas);
                } else if (effectType == 2) {
                    // Effect 2 sets a shadow in strokeColor, offset down and right by
                    // shadowOffset, which the main layout draw below uses.
                    textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, strokeColor);
                } else if (effectType == 3 || effectType == 4) {
                    // Effects 3 and 4 draw shadowLayout with a shadow up and to the left, then the
                    // main layout with one down and to the right. Effect 3 puts white up-left and
                    // strokeColor down-right, and 4 swaps them. With strokeWidth 6, each shadow is
                    // offset by 3 pixels.
                    boolean primaryShadow = (effectType == 3);

                    int mainColor = primaryShadow ? 0xffffffff : strokeColor;
                    int subColor = primaryShadow ? strokeColor : 0xffffffff;

                    float offset = shadowRadius / 2f;
                    textPaint.setColor(textColor);
                    textPaint.setStyle(Paint.Style.FILL);

                    textPaint.setShadowLayer(shadowRadius, -offset, -offset, mainColor);
                    localShadowLayout.draw(canvas);
                    textPaint.setShadowLayer(shadowRadius, offset, offset, subColor);
                }

                textPaint.setColor(textColor);
                textPaint.setStyle(Paint.Style.FILL);
                localTextLayout.draw(canvas);

                // Clears the shadow so it does not carry into the next call; stroke width and join
                // stay set, but the style is reset to FILL before each main draw.
                textPaint.setShadowLayer(0, 0, 0, 0);
                canvas.restoreToCount(count);
            }
        } else {
            // A null source rect draws the whole bitmap scaled into bitmapBounds.
            canvas.drawBitmap(bitmap, null, bitmapBounds, bitmapPaint);
        }
    }
}
