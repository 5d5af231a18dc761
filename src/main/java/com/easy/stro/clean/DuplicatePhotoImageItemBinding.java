/*
 * Gives typed access to the views of duplicate_photo_image_item. inflate builds the layout and
 * hands it to bind, which looks up each child by id and throws before construction if any is
 * absent. checkBoxView and contentView are set in the constructor to the very objects of
 * ivSelectState and ivImage, so either name reaches the same view.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;

public final class DuplicatePhotoImageItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final ImageView ivSelectState;

    @NonNull
    public final ImageView ivBestFlag;

    /** The select-state icon and the photo under the names the photo click case uses. */
    @NonNull
    public final ImageView checkBoxView;

    @NonNull
    public final ImageView contentView;

    /**
     * The constructor checks nothing. The non-null guarantee comes from bind.
     */
    public DuplicatePhotoImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvSize, @NonNull ImageView ivSelectState, @NonNull ImageView ivBestFlag) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvSize = tvSize;
        this.ivSelectState = ivSelectState;
        this.ivBestFlag = ivBestFlag;
        this.checkBoxView = ivSelectState;
        this.contentView = ivImage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DuplicatePhotoImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot build layout params, so the root's layout_
        // attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DuplicatePhotoImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand, so the result is always the
        // inflated view and never the parent.
        View root = inflater.inflate(R.layout.duplicate_photo_image_item, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static DuplicatePhotoImageItemBinding bind(@NonNull View rootView) {
        // findChildViewById searches only within rootView, so ids are resolved under this root.
        ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
        if (ivImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_image));
        }
        TextView tvSize = ViewBindings.findChildViewById(rootView, R.id.tv_size);
        if (tvSize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_size));
        }
        ImageView ivSelectState = ViewBindings.findChildViewById(rootView, R.id.iv_select_state);
        if (ivSelectState == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_select_state));
        }
        ImageView ivBestFlag = ViewBindings.findChildViewById(rootView, R.id.iv_best_flag);
        if (ivBestFlag == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_best_flag));
        }
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new DuplicatePhotoImageItemBinding((FrameLayout) rootView, ivImage, tvSize, ivSelectState, ivBestFlag);
    }
}
