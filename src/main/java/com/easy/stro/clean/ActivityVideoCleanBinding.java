/*
 * Binds the activity_video_clean layout: a ConstraintLayout root holding a toolbar, a recycle-bin
 * text and a RecyclerView of items. inflate builds the layout and optionally adds it to a parent
 * before handing it to bind. bind checks that each required child exists before building the
 * binding.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;

public final class ActivityVideoCleanBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvRecycleBin;

    @NonNull
    public final RecyclerView rvItems;

    /**
     * The parameter order here differs from the field order: recycle-bin text, toolbar, root, then
     * list. Callers must match it, as bind does.
     */
    public ActivityVideoCleanBinding(@NonNull TextView tvRecycleBin, @NonNull Toolbar toolbar, @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvItems) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvRecycleBin = tvRecycleBin;
        this.rvItems = rvItems;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses no parent, so the root keeps only its own layout params.
     */
    @NonNull
    public static ActivityVideoCleanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding the view after inflation gives the same result as attaching during it, but bind
        // still receives the inflated root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_video_clean, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static ActivityVideoCleanBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the root's children, not the root itself. The
        // checks run in a fixed order, so if both toolbar and rv_items are missing, only toolbar
        // is named.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        TextView tvRecycleBin = ViewBindings.findChildViewById(rootView, R.id.tv_recycle_bin);
        if (tvRecycleBin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_recycle_bin));
        }
        RecyclerView rvItems = ViewBindings.findChildViewById(rootView, R.id.rv_items);
        if (rvItems == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_items));
        }
        // The cast requires the layout root to be a ConstraintLayout.
        return new ActivityVideoCleanBinding(tvRecycleBin, toolbar, (ConstraintLayout) rootView, rvItems);
    }
}
