/*
 * Binds the home screen: a background image, the head layout, a settings icon, a Lottie scan
 * animation and a RecyclerView, on a ConstraintLayout root. bind first checks that four views
 * exist without keeping them (clean_label, head_title, size_label and subtitle_label), then looks
 * up the five kept views. Each check throws at the first missing id, and both inflate overloads
 * end in bind.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.oh.app.R;
import com.oh.app.view.TypefaceTextView;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bgImageView;

    @NonNull
    public final ConstraintLayout headLayout;

    @NonNull
    public final AppCompatImageView settingImageView;

    @NonNull
    public final LottieAnimationView mainScanView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters run bgImageView, headLayout, mainScanView, recyclerView, settingImageView, unlike
     * the field order. bgImageView and settingImageView are both AppCompatImageView, first and
     * last after the root, so swapping those two compiles and binds the two images the wrong way
     * round.
     */
    public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bgImageView, @NonNull ConstraintLayout headLayout, @NonNull LottieAnimationView mainScanView, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView settingImageView) {
        this.rootView = rootView;
        this.bgImageView = bgImageView;
        this.headLayout = headLayout;
        this.settingImageView = settingImageView;
        this.mainScanView = mainScanView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is done below so that bind always
        // receives the inflated root.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The four label checks keep no reference; they make bind fail early, naming the id, when
        // the layout lacks one of them. Because they run before any kept view is looked up, a
        // missing label is reported ahead of a missing kept view.
        if (ViewBindings.findChildViewById(rootView, R.id.clean_label) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.clean_label));
        }
        if (ViewBindings.findChildViewById(rootView, R.id.head_title) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.head_title));
        }
        if (ViewBindings.findChildViewById(rootView, R.id.size_label) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.size_label));
        }
        if (ViewBindings.findChildViewById(rootView, R.id.subtitle_label) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle_label));
        }
        // From here each found view is kept. Lookups run background, head layout, settings icon,
        // scan animation, list, which is not the constructor's argument order.
        AppCompatImageView bgImageView = ViewBindings.findChildViewById(rootView, R.id.bg_image_view);
        if (bgImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bg_image_view));
        }
        ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, R.id.head_layout);
        if (headLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.head_layout));
        }
        AppCompatImageView settingImageView = ViewBindings.findChildViewById(rootView, R.id.setting_image_view);
        if (settingImageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.setting_image_view));
        }
        LottieAnimationView mainScanView = ViewBindings.findChildViewById(rootView, R.id.main_scan_view);
        if (mainScanView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.main_scan_view));
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        // Arguments are placed in the constructor's order, not the lookup order: mainScanView and
        // recyclerView come before settingImageView. The root must be a ConstraintLayout for the
        // cast.
        return new ActivityMainBinding((ConstraintLayout) rootView, bgImageView, headLayout, mainScanView, recyclerView, settingImageView);
    }
}
