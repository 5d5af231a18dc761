/*
 * Animator listener that scales an end icon holder view equally on both axes while an animation
 * runs.
 */
package com.easy.stro.clean;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 图标比例监听器
 */
public final class EndIconScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final View endIconHolder;

    public EndIconScaleListener(View endIconHolder) {
        this.endIconHolder = endIconHolder;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        // The animator must produce Float values, as ValueAnimator.ofFloat does, or this cast
        // throws ClassCastException.
        float scale = (Float) animation.getAnimatedValue();
        endIconHolder.setScaleX(scale);
        endIconHolder.setScaleY(scale);
    }
}
