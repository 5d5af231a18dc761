/*
 * Holds typed references to the views of the storage_detail_sub_item layout, a LinearLayout row
 * with a dot, title, progress bar, size text and arrow. Callers either inflate the layout with
 * inflate, which always ends in bind, or pass an already inflated root to bind. After that, each
 * field is final and non-null.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;
import com.oh.app.modules.storageclean.view.DotView;

public final class StorageDetailSubItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final DotView dot;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Takes views that are already found; only bind checks that they exist.
     */
    public StorageDetailSubItemBinding(@NonNull LinearLayout rootView, @NonNull DotView dot, @NonNull TextView tvTitle, @NonNull ProgressBar progress, @NonNull TextView tvSize, @NonNull ImageView ivArrow) {
        this.rootView = rootView;
        this.dot = dot;
        this.tvTitle = tvTitle;
        this.progress = progress;
        this.tvSize = tvSize;
        this.ivArrow = ivArrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind was given.
        return this.rootView;
    }

    @NonNull
    public static StorageDetailSubItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against a container and the
        // root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StorageDetailSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching happens separately below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.storage_detail_sub_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static StorageDetailSubItemBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants, not the root itself. The checks run
        // in field order, and the first missing id throws.
        DotView dot = ViewBindings.findChildViewById(rootView, R.id.dot);
        if (dot == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dot));
        }
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        ProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress));
        }
        TextView tvSize = ViewBindings.findChildViewById(rootView, R.id.tv_size);
        if (tvSize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_size));
        }
        ImageView ivArrow = ViewBindings.findChildViewById(rootView, R.id.iv_arrow);
        if (ivArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_arrow));
        }
        // The layout's root must itself be a LinearLayout, or this cast throws ClassCastException.
        return new StorageDetailSubItemBinding((LinearLayout) rootView, dot, tvTitle, progress, tvSize, ivArrow);
    }
}
