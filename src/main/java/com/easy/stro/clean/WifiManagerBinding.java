/*
 * Binds the views of the Wi-Fi manager screen. inflate builds the screen layout and passes its
 * root to bind, which looks up eight views by id and keeps them beside the root in final fields.
 * bind checks the views in field order and throws at the first missing one, so a binding made by
 * bind holds every view and callers can use the fields without null checks.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;
import com.oh.app.modules.storageclean.view.ProgressView;

public final class WifiManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final com.oh.app.modules.wifimanager.view.ScanView scanView;

    @NonNull
    public final LinearLayout scanningGroup;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ProgressView progressView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout llTrademark;

    /**
     * The constructor only stores its arguments; bind is where the views are looked up and
     * checked.
     */
    public WifiManagerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout contentView, @NonNull com.oh.app.modules.wifimanager.view.ScanView scanView, @NonNull LinearLayout scanningGroup, @NonNull TextView valueText, @NonNull ProgressView progressView, @NonNull LinearLayout contentLayout, @NonNull LinearLayout llTrademark) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentView = contentView;
        this.scanView = scanView;
        this.scanningGroup = scanningGroup;
        this.valueText = valueText;
        this.progressView = progressView;
        this.contentLayout = contentLayout;
        this.llTrademark = llTrademark;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WifiManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left detached; see the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WifiManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the screen's root rather than
        // the parent, so bind gets the view it expects. The root is attached afterwards with
        // addView when asked.
        View root = inflater.inflate(R.layout.activity_wifi_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static WifiManagerBinding bind(@NonNull View rootView) {
        // The lookup searches below the root, not the root itself. The order here decides which id
        // the exception names: with both toolbar and value_text missing, only toolbar is reported.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        FrameLayout contentView = ViewBindings.findChildViewById(rootView, R.id.content_view);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_view));
        }
        // The local variable fixes the result type, so a view with id scan_view that is not a
        // ScanView fails here with ClassCastException rather than returning null.
        com.oh.app.modules.wifimanager.view.ScanView scanView = ViewBindings.findChildViewById(rootView, R.id.scan_view);
        if (scanView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scan_view));
        }
        LinearLayout scanningGroup = ViewBindings.findChildViewById(rootView, R.id.scanning_group);
        if (scanningGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scanning_group));
        }
        TextView valueText = ViewBindings.findChildViewById(rootView, R.id.value_text);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.value_text));
        }
        ProgressView progressView = ViewBindings.findChildViewById(rootView, R.id.progress_view);
        if (progressView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_view));
        }
        LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_layout));
        }
        // llTrademark is the last view checked, so a layout missing only this one still fails
        // after the seven lookups before it succeed.
        LinearLayout llTrademark = ViewBindings.findChildViewById(rootView, R.id.ll_trademark);
        if (llTrademark == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_trademark));
        }
        // The root is cast to LinearLayout, the type of rootView and getRoot, and any other root
        // type throws ClassCastException.
        return new WifiManagerBinding((LinearLayout) rootView, toolbar, contentView, scanView, scanningGroup, valueText, progressView, contentLayout, llTrademark);
    }
}
