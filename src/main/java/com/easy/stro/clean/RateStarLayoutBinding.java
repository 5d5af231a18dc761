/*
 * Binds the rate_star_layout views: a FrameLayout root holding a star image and a Lottie animation
 * view. Both inflate methods build the layout and pass its root to bind, which finds each child by
 * id and keeps the three views in final fields, so callers reach them without further lookups.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.oh.app.R;

public final class RateStarLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView starView;

    @NonNull
    public final LottieAnimationView animationView;

    public RateStarLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView starView, @NonNull LottieAnimationView animationView) {
        this.rootView = rootView;
        this.starView = starView;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static RateStarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes get no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RateStarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root instead of the parent, so bind
        // always receives that root; attaching is then done by addView.
        View root = inflater.inflate(R.layout.rate_star_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static RateStarLayoutBinding bind(@NonNull View rootView) {
        AppCompatImageView starView = ViewBindings.findChildViewById(rootView, R.id.star_view);
        if (starView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.star_view));
        }
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animation_view);
        if (animationView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.animation_view));
        }
        // The cast requires the layout's root to be a FrameLayout, otherwise this throws
        // ClassCastException.
        return new RateStarLayoutBinding((FrameLayout) rootView, starView, animationView);
    }
}
