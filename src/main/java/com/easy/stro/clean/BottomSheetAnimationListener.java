package com.easy.stro.clean;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Copies each animated float into the state of the behavior's ShapeDrawable.
 */
public final class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimationListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast fails.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ShapeDrawable shapeDrawable = this.behavior.i;
        // Skipped when there is no drawable or the value has not changed, so no redundant redraws
        // are requested.
        if (shapeDrawable != null && (shapeDrawable.drawableState.animatedValue != floatValue)) {
            ShapeDrawable.ShapeDrawableState state = shapeDrawable.drawableState;
            state.animatedValue = floatValue;
            // The drawable is marked dirty before the redraw is requested.
            shapeDrawable.dirty = true;
            shapeDrawable.invalidateSelf();
        }
    }
}
