/*
 * Material circular reveal widget built on FrameLayout, whose draw and opacity methods route to
 * FrameLayout's own implementations.
 */
package com.easy.stro.clean;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

/**
 * 圆形揭示
 */
public class CircularRevealFrame extends FrameLayout implements CircularRevealWidget {

    protected CircularRevealFrame() {
        super(null);
    }

    @Override
    public void setRevealInfo(@Nullable RevealInfo revealInfo) {
        throw null;
    }

    @Nullable
    @Override
    public RevealInfo getRevealInfo() {
        throw null;
    }

    @Override
    public final void buildCircularRevealCache() {
        throw null;
    }

    @Override
    public final void destroyCircularRevealCache() {
        throw null;
    }

    @Override
    public final boolean isOpaque() {
        return super.isOpaque();
    }

    @Override
    public void setCircularRevealScrimColor(@ColorInt int color) {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(@Nullable Drawable drawable) {
        throw null;
    }

    @Nullable
    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public final void draw(Canvas canvas) {
        // draw is final and does no reveal work itself, so the frame draws as a plain FrameLayout.
        super.draw(canvas);
    }

    @Override
    public void actualDraw(Canvas canvas) {
        // This calls FrameLayout.draw directly rather than this.draw, so a reveal helper that
        // invokes actualDraw while drawing does not loop back into this class.
        super.draw(canvas);
    }

    @Override
    public boolean actualIsOpaque() {
        // Reports FrameLayout's own opacity, the same value isOpaque returns.
        return super.isOpaque();
    }
}
