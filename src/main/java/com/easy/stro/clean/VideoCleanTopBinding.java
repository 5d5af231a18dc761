/*
 * Binds the video_clean_top_item header layout, with its total count and total size texts, to
 * typed fields. inflate builds the layout and hands its root to bind. bind looks up both texts by
 * id and throws on the first one it cannot find.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;

public final class VideoCleanTopBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTotalCount;

    @NonNull
    public final TextView tvTotalSize;

    public VideoCleanTopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTotalCount, @NonNull TextView tvTotalSize) {
        this.rootView = rootView;
        this.tvTotalCount = tvTotalCount;
        this.tvTotalSize = tvTotalSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static VideoCleanTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCleanTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below so that the returned view is the header root and not the
        // parent.
        View root = inflater.inflate(R.layout.video_clean_top_item, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static VideoCleanTopBinding bind(@NonNull View rootView) {
        TextView tvTotalCount = ViewBindings.findChildViewById(rootView, R.id.tv_total_count);
        if (tvTotalCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_total_count));
        }
        TextView tvTotalSize = ViewBindings.findChildViewById(rootView, R.id.tv_total_size);
        if (tvTotalSize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_total_size));
        }
        // Throws ClassCastException if the header layout's root is not a LinearLayout.
        return new VideoCleanTopBinding((LinearLayout) rootView, tvTotalCount, tvTotalSize);
    }
}
