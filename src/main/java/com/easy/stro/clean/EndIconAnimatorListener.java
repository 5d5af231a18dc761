/*
 * Hides the wrapped TextInputLayout's end icon only once the animator it listens to ends, so the
 * icon stays visible while it runs; a cancelled animator also ends and hides it.
 */
package com.easy.stro.clean;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.textfield.TextInputLayout;

public final class EndIconAnimatorListener extends AnimatorListenerAdapter {
    public final TextInputLayout textInputLayout;
    @Override
    public final void onAnimationEnd(Animator animator) {
        textInputLayout.setEndIconVisible(false);
    }
    public EndIconAnimatorListener(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }
}
