package com.easy.stro.clean;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

/**
 * 图标比例监听器
 */
public final class EndIconScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.material.textfield.a_2 endIconHolder;

    public EndIconScaleListener(com.google.android.material.textfield.a_2 endIconHolder) {
        this.endIconHolder = endIconHolder;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The animated value must be a Float; the same factor goes to X and Y so the icon scales
        // evenly.
        float scale = (Float) animation.getAnimatedValue();
        endIconHolder.c.setScaleX(scale);
        endIconHolder.c.setScaleY(scale);
    }
}
