/*
 * Holds the views of the connected-devices group header. inflate builds the layout and hands its
 * root to bind, which finds the count text and the toggle arrow and keeps them beside the root.
 * WifiDevicesItem calls bind directly on a view the adapter has already inflated.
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

public final class WifiDetailWifiDevicesItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvDevicesCount;

    @NonNull
    public final ImageView ivToggle;

    public WifiDetailWifiDevicesItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDevicesCount, @NonNull ImageView ivToggle) {
        this.rootView = rootView;
        this.tvDevicesCount = tvDevicesCount;
        this.ivToggle = ivToggle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WifiDetailWifiDevicesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiDetailWifiDevicesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which is what bind
        // needs. Attaching afterwards with addView keeps attachToParent working.
        View root = inflater.inflate(R.layout.wifi_detail_wifi_devices_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static WifiDetailWifiDevicesItemBinding bind(@NonNull View rootView) {
        // The lookup goes through the root's children, so the root itself never matches. The count
        // is checked first, so with both views missing the exception names tv_devices_count.
        TextView tvDevicesCount = ViewBindings.findChildViewById(rootView, R.id.tv_devices_count);
        if (tvDevicesCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_devices_count));
        }
        ImageView ivToggle = ViewBindings.findChildViewById(rootView, R.id.iv_toggle);
        if (ivToggle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_toggle));
        }
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new WifiDetailWifiDevicesItemBinding((LinearLayout) rootView, tvDevicesCount, ivToggle);
    }
}
