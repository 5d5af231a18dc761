/*
 * View binding for a result screen whose root ConstraintLayout holds an icon, a Lottie animation
 * and title and subtitle text views.
 */
package com.easy.stro.clean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ResultLayoutBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    /**
     * Argument order matters: the first TextView becomes the title and the second the subtitle, so
     * swapping them swaps the displayed texts.
     */
    public ResultLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootLayout = constraintLayout;
        this.iconView = imageView;
        this.animationView = lottieAnimationView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the ConstraintLayout given to the constructor.
        return this.rootLayout;
    }
}
