/*
 * Binds the views of the security group header: the security text and the toggle arrow, found
 * under the root that inflate creates or that a caller passes to bind.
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

public final class WifiSecurityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvSecurity;

    @NonNull
    public final ImageView ivToggle;

    public WifiSecurityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSecurity, @NonNull ImageView ivToggle) {
        this.rootView = rootView;
        this.tvSecurity = tvSecurity;
        this.ivToggle = ivToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WifiSecurityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate with attach set to false returns this layout's root, not the parent, which is
        // what bind expects. addView then attaches it only when attachToParent is set.
        View root = inflater.inflate(R.layout.wifi_detail_wifi_security_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static WifiSecurityBinding bind(@NonNull View rootView) {
        // tv_security is checked before iv_toggle, so with both missing the exception names
        // tv_security. The search covers the root's descendants but not the root.
        TextView tvSecurity = ViewBindings.findChildViewById(rootView, R.id.tv_security);
        if (tvSecurity == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_security));
        }
        // iv_toggle is the same id that WifiDetailWifiDevicesItemBinding looks up. Each binding
        // searches only its own root, so the two headers do not clash.
        ImageView ivToggle = ViewBindings.findChildViewById(rootView, R.id.iv_toggle);
        if (ivToggle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_toggle));
        }
        return new WifiSecurityBinding((LinearLayout) rootView, tvSecurity, ivToggle);
    }
}
