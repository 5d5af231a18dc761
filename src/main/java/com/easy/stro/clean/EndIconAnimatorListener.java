package com.easy.stro.clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconAnimatorListener extends AnimatorListenerAdapter {
    public final com.google.android.material.textfield.a_2 textInputLayout;
    @Override
    public final void onAnimationEnd(Animator animator) {
        textInputLayout.a.setEndIconVisible(false);
    }
    public EndIconAnimatorListener(com.google.android.material.textfield.a_2 textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
}
