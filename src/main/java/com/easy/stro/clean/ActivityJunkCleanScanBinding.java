/*
 * Binds the junk-clean scan screen. Its views are a toolbar, a scan view with its ripple, the
 * total size with a unit label, three rows pairing a size label with a progress view (system junk,
 * app junk, uninstall residue), the result list and the action button. Both inflate overloads end
 * in bind, which checks the thirteen views in field order and throws at the first missing one,
 * naming its id. The constructor only stores what bind found, so each field is non-null when the
 * binding comes from bind.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;
import com.oh.app.modules.junkclean.view.RippleView;
import com.oh.app.modules.junkclean.view.ScanView;
import com.oh.app.modules.storageclean.view.ProgressView;

public final class ActivityJunkCleanScanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ScanView scanView;

    /**
     * This is the junk-clean package's RippleView, a different class from the battery screen's
     * RippleView of the same simple name, so imports must match when code moves between the two
     * screens.
     */
    @NonNull
    public final RippleView rippleView;

    @NonNull
    public final TextView tvTotalSize;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvSystemJunkSize;

    /**
     * ProgressView here is the storage-clean package's view; the same class serves all three rows.
     */
    @NonNull
    public final ProgressView progressSystem;

    @NonNull
    public final TextView tvAppJunkSize;

    @NonNull
    public final ProgressView progressApp;

    @NonNull
    public final TextView tvUninstallResidualSize;

    @NonNull
    public final ProgressView progressUninstall;

    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final Button btnAction;

    /**
     * The fourteen parameters follow the field order. Several share a type (five TextViews, three
     * ProgressViews), so arguments swapped within a type still compile and bind the wrong view;
     * bind passes them in exactly this order.
     */
    public ActivityJunkCleanScanBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ScanView scanView, @NonNull RippleView rippleView, @NonNull TextView tvTotalSize, @NonNull TextView tvUnit, @NonNull TextView tvSystemJunkSize, @NonNull ProgressView progressSystem, @NonNull TextView tvAppJunkSize, @NonNull ProgressView progressApp, @NonNull TextView tvUninstallResidualSize, @NonNull ProgressView progressUninstall, @NonNull RecyclerView rvItems, @NonNull Button btnAction) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scanView = scanView;
        this.rippleView = rippleView;
        this.tvTotalSize = tvTotalSize;
        this.tvUnit = tvUnit;
        this.tvSystemJunkSize = tvSystemJunkSize;
        this.progressSystem = progressSystem;
        this.tvAppJunkSize = tvAppJunkSize;
        this.progressApp = progressApp;
        this.tvUninstallResidualSize = tvUninstallResidualSize;
        this.progressUninstall = progressUninstall;
        this.rvItems = rvItems;
        this.btnAction = btnAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityJunkCleanScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJunkCleanScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. Attaching is done below so that bind gets
        // the inflated root instead of the parent that inflate with attachToRoot true would
        // return.
        View root = inflater.inflate(R.layout.activity_junk_clean_scan, parent, false);
        if (attachToParent) {
            // With attachToParent true, the parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static ActivityJunkCleanScanBinding bind(@NonNull View rootView) {
        // Lookups run in field order, so when several views are missing, the exception names the
        // earliest one. For example, a layout lacking both tv_unit and rv_items fails on tv_unit.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        ScanView scanView = ViewBindings.findChildViewById(rootView, R.id.scan_view);
        if (scanView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scan_view));
        }
        RippleView rippleView = ViewBindings.findChildViewById(rootView, R.id.ripple_view);
        if (rippleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ripple_view));
        }
        TextView tvTotalSize = ViewBindings.findChildViewById(rootView, R.id.tv_total_size);
        if (tvTotalSize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_total_size));
        }
        TextView tvUnit = ViewBindings.findChildViewById(rootView, R.id.tv_unit);
        if (tvUnit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_unit));
        }
        // Each size label is checked before its progress view, so a row missing both reports the
        // label.
        TextView tvSystemJunkSize = ViewBindings.findChildViewById(rootView, R.id.tv_system_junk_size);
        if (tvSystemJunkSize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_system_junk_size));
        }
        ProgressView progressSystem = ViewBindings.findChildViewById(rootView, R.id.progress_system);
        if (progressSystem == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_system));
        }
        TextView tvAppJunkSize = ViewBindings.findChildViewById(rootView, R.id.tv_app_junk_size);
        if (tvAppJunkSize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_app_junk_size));
        }
        ProgressView progressApp = ViewBindings.findChildViewById(rootView, R.id.progress_app);
        if (progressApp == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_app));
        }
        TextView tvUninstallResidualSize = ViewBindings.findChildViewById(rootView, R.id.tv_uninstall_residual_size);
        if (tvUninstallResidualSize == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_uninstall_residual_size));
        }
        ProgressView progressUninstall = ViewBindings.findChildViewById(rootView, R.id.progress_uninstall);
        if (progressUninstall == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_uninstall));
        }
        // The list and button come last; a layout holding every row but no rv_items fails here
        // after eleven successful lookups.
        RecyclerView rvItems = ViewBindings.findChildViewById(rootView, R.id.rv_items);
        if (rvItems == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_items));
        }
        Button btnAction = ViewBindings.findChildViewById(rootView, R.id.btn_action);
        if (btnAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_action));
        }
        // The root must be a LinearLayout for this cast to pass; the arguments repeat the
        // constructor's order.
        return new ActivityJunkCleanScanBinding((LinearLayout) rootView, toolbar, scanView, rippleView, tvTotalSize, tvUnit, tvSystemJunkSize, progressSystem, tvAppJunkSize, progressApp, tvUninstallResidualSize, progressUninstall, rvItems, btnAction);
    }
}
