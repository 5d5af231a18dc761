/*
 * Holds the rate dialog's views, found by id in layout_rate_dialog. inflate builds the layout and
 * passes the root to bind, which looks up each child through one helper. That helper stops at the
 * first view that is missing.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.oh.app.R;

/** Binding of layout_rate_dialog: close icon, title, animation, the row of stars and the feedback line. */
public final class LayoutRateDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView closeView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearLayout starContainer;

    @NonNull
    public final TextView feedbackView;

    public LayoutRateDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView closeView, @NonNull TextView titleView, @NonNull LottieAnimationView animationView, @NonNull LinearLayout starContainer, @NonNull TextView feedbackView) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.titleView = titleView;
        this.animationView = animationView;
        this.starContainer = starContainer;
        this.feedbackView = feedbackView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached by hand, only when asked, and then parent must be non-null.
        View root = inflater.inflate(R.layout.layout_rate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRateDialogBinding bind(@NonNull View rootView) {
        // The field names differ from the ids: closeView is iv_close, titleView is title_label and
        // starContainer is content_layout.
        AppCompatImageView closeView = required(rootView, R.id.iv_close);
        TextView titleView = required(rootView, R.id.title_label);
        LottieAnimationView animationView = required(rootView, R.id.animation_view);
        LinearLayout starContainer = required(rootView, R.id.content_layout);
        TextView feedbackView = required(rootView, R.id.feedback_view);
        // The layout's root must be a LinearLayout, or this cast throws.
        return new LayoutRateDialogBinding((LinearLayout) rootView, closeView, titleView, animationView, starContainer, feedbackView);
    }

    /**
     * Generic over the view type, so the caller's variable fixes T; an id whose view has another
     * type fails with ClassCastException at the caller's assignment.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the numeric id into its resource name, so the message names
            // the view that is missing.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
