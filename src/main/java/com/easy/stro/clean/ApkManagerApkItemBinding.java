/*
 * Holds the views of one APK list row, found once so a holder can use the fields instead of
 * searching the row on each bind. bind looks up the icon, name, size and check view in that order
 * and builds the binding only when all four are present; getRoot hands back the row's
 * LinearLayout.
 */
package com.easy.stro.clean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oh.app.R;
import com.oh.app.view.ThreeStateView;

/** Binding of apk_manager_apk_item: one APK row (icon, name, size, check view). */
public final class ApkManagerApkItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final ThreeStateView checkView;

    public ApkManagerApkItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvSize, @NonNull ThreeStateView checkView) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.checkView = checkView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static ApkManagerApkItemBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so when a view is missing it still holds that view's
        // id for the message at the end; with no tv_size child, for example, the throw names
        // tv_size, not check_view.
        int id = R.id.iv_icon;
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon != null) {
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName != null) {
                id = R.id.tv_size;
                TextView tvSize = ViewBindings.findChildViewById(rootView, id);
                if (tvSize != null) {
                    id = R.id.check_view;
                    ThreeStateView checkView = ViewBindings.findChildViewById(rootView, id);
                    if (checkView != null) {
                        // The cast requires the root itself to be a LinearLayout; any other root
                        // fails here with ClassCastException rather than with the
                        // NullPointerException below.
                        return new ApkManagerApkItemBinding((LinearLayout) rootView, ivIcon, tvName, tvSize, checkView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
