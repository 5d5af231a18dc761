/*
 * Binds the video_clean_common_item row layout to typed fields: a LinearLayout root holding an
 * icon, title, count and size texts, and a clean button. inflate builds the layout and hands its
 * root to bind, which looks up each child by id. bind fails on the first id it cannot find, so a
 * layout missing any of these five views cannot produce a binding.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;

public final class VideoCleanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final Button cleanButton;

    /**
     * Takes views that were already found. bind is the checked way to get one, since it verifies
     * every id first.
     */
    public VideoCleanBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView countText, @NonNull TextView sizeText, @NonNull Button cleanButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.countText = countText;
        this.sizeText = sizeText;
        this.cleanButton = cleanButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VideoCleanBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's layout_ attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the view is added by hand below. If the
        // inflater attached it, inflate would return the parent, not the row root that bind needs.
        View root = inflater.inflate(R.layout.video_clean_common_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static VideoCleanBinding bind(@NonNull View rootView) {
        ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon));
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text));
        }
        TextView countText = ViewBindings.findChildViewById(rootView, R.id.count_text);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.count_text));
        }
        TextView sizeText = ViewBindings.findChildViewById(rootView, R.id.size_text);
        if (sizeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.size_text));
        }
        Button cleanButton = ViewBindings.findChildViewById(rootView, R.id.clean_button);
        if (cleanButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.clean_button));
        }
        // The root cast throws ClassCastException if the layout's root element is not a
        // LinearLayout.
        return new VideoCleanBinding((LinearLayout) rootView, icon, titleText, countText, sizeText, cleanButton);
    }
}
