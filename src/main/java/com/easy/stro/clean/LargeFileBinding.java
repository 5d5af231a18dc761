/*
 * Holds the views of the large-file list screen, each found once by its id so callers read them as
 * fields. inflate builds activity_large_files_list and hands the root to bind. bind looks up the
 * nine children in turn and stops at the first one missing. The constructor only stores what bind
 * found.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;
import com.oh.app.common.BottomActionButton;
import com.oh.app.view.ThreeStateView;

public final class LargeFileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * Set to the same object as rootView, so either name reaches the root.
     */
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout llSelected;

    @NonNull
    public final ThreeStateView selectAll;

    @NonNull
    public final TextView tvSelected;

    @NonNull
    public final TextView tvSortOrder;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final BottomActionButton btnAction;

    /**
     * Stores the views without checking them; bind checks each view before it calls this.
     */
    public LargeFileBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout llSelected, @NonNull ThreeStateView selectAll, @NonNull TextView tvSelected, @NonNull TextView tvSortOrder, @NonNull ProgressBar progressBar, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvItems, @NonNull BottomActionButton btnAction) {
        this.rootView = rootView;
        this.root = rootView;
        this.toolbar = toolbar;
        this.llSelected = llSelected;
        this.selectAll = selectAll;
        this.tvSelected = tvSelected;
        this.tvSortOrder = tvSortOrder;
        this.progressBar = progressBar;
        this.llEmpty = llEmpty;
        this.rvItems = rvItems;
        this.btnAction = btnAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The narrowed return type lets callers use the root as a LinearLayout without a cast.
        return this.rootView;
    }

    @NonNull
    public static LargeFileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LargeFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed here, so the parent only supplies layout params; the root is attached by
        // hand below, and only when asked.
        View root = inflater.inflate(R.layout.activity_large_files_list, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static LargeFileBinding bind(@NonNull View rootView) {
        // The checks run in field order, so when several views are missing only the first, toolbar
        // here, is named.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        LinearLayout llSelected = ViewBindings.findChildViewById(rootView, R.id.ll_selected);
        if (llSelected == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_selected));
        }
        ThreeStateView selectAll = ViewBindings.findChildViewById(rootView, R.id.select_all);
        if (selectAll == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.select_all));
        }
        TextView tvSelected = ViewBindings.findChildViewById(rootView, R.id.tv_selected);
        if (tvSelected == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_selected));
        }
        TextView tvSortOrder = ViewBindings.findChildViewById(rootView, R.id.tv_sort_order);
        if (tvSortOrder == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_sort_order));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
        }
        LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, R.id.ll_empty);
        if (llEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_empty));
        }
        RecyclerView rvItems = ViewBindings.findChildViewById(rootView, R.id.rv_items);
        if (rvItems == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_items));
        }
        BottomActionButton btnAction = ViewBindings.findChildViewById(rootView, R.id.btn_action);
        if (btnAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_action));
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new LargeFileBinding((LinearLayout) rootView, toolbar, llSelected, selectAll, tvSelected, tvSortOrder, progressBar, llEmpty, rvItems, btnAction);
    }
}
