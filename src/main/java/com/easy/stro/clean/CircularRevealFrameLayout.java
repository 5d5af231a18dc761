/*
 * Frame layout that takes part in the material circular-reveal contract. Its draw and isOpaque
 * pass straight to the FrameLayout versions. The actualDraw and actualIsOpaque hooks, which the
 * contract uses, also go to those super methods, so reveal code that calls the hooks gets plain
 * frame drawing.
 */
package com.easy.stro.clean;

import com.google.android.material.circularreveal.CircularRevealWidget;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CircularRevealFrameLayout extends FrameLayout
        implements CircularRevealWidget {

    protected CircularRevealFrameLayout() {
        super(null);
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
    @SuppressLint("MissingSuperCall")
    public final void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
    }

    @Override
    public final boolean isOpaque() {
        return super.isOpaque();
    }

    @Override
    public void setRevealInfo(@Nullable CircularRevealWidget.RevealInfo revealInfo) {
        throw null;
    }

    @Override
    @Nullable
    public CircularRevealWidget.RevealInfo getRevealInfo() {
        throw null;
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

    /**
     * Calls super.draw rather than this.draw, so the hook reaches FrameLayout drawing directly
     * even though draw is overridden here.
     */
    @Override
    public void actualDraw(Canvas canvas) {
        super.draw(canvas);
    }

    /**
     * Follows the same pattern as actualDraw: it reports FrameLayout's opacity and skips the
     * overridden isOpaque.
     */
    @Override
    public boolean actualIsOpaque() {
        return super.isOpaque();
    }
}
