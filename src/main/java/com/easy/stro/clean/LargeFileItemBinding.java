/*
 * Holds the views of one large_files_item row: a three-state checkbox, an icon, and the date, name
 * and size labels. bind finds each of them by id under the row's root and the constructor stores
 * them, so they are looked up once for each inflated row.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;
import com.oh.app.view.ThreeStateView;
import com.oh.app.view.TypefaceTextView;

public final class LargeFileItemBinding implements ViewBinding {
    /**
     * This is also what getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ThreeStateView checkbox;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TypefaceTextView tvSize;

    /**
     * Stores the views without checking them; bind does the checking.
     */
    public LargeFileItemBinding(@NonNull LinearLayout rootView, @NonNull ThreeStateView checkbox, @NonNull ImageView ivIcon, @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TypefaceTextView tvSize) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.ivIcon = ivIcon;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LargeFileItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LargeFileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here. The root is attached below, and that needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.large_files_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static LargeFileItemBinding bind(@NonNull View rootView) {
        // The first view missing in this order stops the bind with its name.
        ThreeStateView checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
        if (checkbox == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.checkbox));
        }
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        if (ivIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_icon));
        }
        TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tv_date);
        if (tvDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_date));
        }
        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name));
        }
        TypefaceTextView tvSize = ViewBindings.findChildViewById(rootView, R.id.tv_size);
        if (tvSize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_size));
        }
        // The row's root has to be a LinearLayout, or this cast throws.
        return new LargeFileItemBinding((LinearLayout) rootView, checkbox, ivIcon, tvDate, tvName, tvSize);
    }
}
