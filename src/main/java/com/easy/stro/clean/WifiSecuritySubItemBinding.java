/*
 * Binds a security row. bind requires both tv_current and tv_title under the root but keeps only
 * tv_title, so a layout without tv_current fails even though nothing here reads it.
 * WifiSecuritySubItem.createViewHolder repeats the same checks in the same order.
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

public final class WifiSecuritySubItemBinding implements ViewBinding {
    /**
     * Named rootLayout rather than rootView. WifiSecurityViewHolder passes it to
     * FlexibleViewHolder as the item view.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvTitle;

    public WifiSecuritySubItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static WifiSecuritySubItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiSecuritySubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so inflate returns this layout's root, which bind needs. addView
        // attaches it afterwards on request.
        View root = inflater.inflate(R.layout.wifi_detail_wifi_security_sub_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static WifiSecuritySubItemBinding bind(@NonNull View rootView) {
        if (ViewBindings.findChildViewById(rootView, R.id.tv_current) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_current));
        }
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        // A root that is not a LinearLayout throws ClassCastException in this cast.
        return new WifiSecuritySubItemBinding((LinearLayout) rootView, tvTitle);
    }
}
