package com.easy.stro.clean;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;

/** Builds the animators of one kind for a view; a subclass (AnimatorCreator) says which. */
public abstract class BaseAnimatorCreator {
    public final View view;
    public final AnimationConfig config;

    public BaseAnimatorCreator(View view, AnimationConfig config) {
        this.view = view;
        this.config = config;
    }

    /** Each animator repeats from its start until it is cancelled. */
    public void setupAnimator(ObjectAnimator animator) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    public abstract ArrayList createAnimators();
}
