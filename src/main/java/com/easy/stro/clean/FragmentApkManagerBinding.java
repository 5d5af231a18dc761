/*
 * Holds the views of the fragment_apk_manager layout as typed fields. inflate() builds the view
 * tree and passes it to bind(), which looks up each id in turn and throws on the first one that is
 * missing. The constructors only store the views they are given. getRoot() returns the
 * ConstraintLayout at the top of the tree.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;
import com.oh.app.common.BottomActionButton;
import com.oh.app.view.ThreeStateView;

public final class FragmentApkManagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llSelected;

    @NonNull
    public final ThreeStateView selectAll;

    @NonNull
    public final TextView tvSelected;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView rvItems;

    @NonNull
    public final BottomActionButton btnAction;

    /**
     * Stores the views exactly as passed, with no lookup or check. A caller that builds the
     * binding directly therefore skips bind()'s checks.
     */
    public FragmentApkManagerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llSelected, @NonNull ThreeStateView selectAll, @NonNull TextView tvSelected, @NonNull ProgressBar progressBar, @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvItems, @NonNull BottomActionButton btnAction) {
        this.rootView = rootView;
        this.llSelected = llSelected;
        this.selectAll = selectAll;
        this.tvSelected = tvSelected;
        this.progressBar = progressBar;
        this.llEmpty = llEmpty;
        this.rvItems = rvItems;
        this.btnAction = btnAction;
    }

    /** The same binding with the views in the order of their ids. */
    public FragmentApkManagerBinding(@NonNull ConstraintLayout rootView, @NonNull BottomActionButton btnAction, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llSelected, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvItems, @NonNull ThreeStateView selectAll, @NonNull TextView tvSelected) {
        // Only reorders the arguments into the main constructor, so both constructors give the
        // same binding. The two LinearLayout parameters share a type, so passing them in swapped
        // positions would silently exchange llEmpty and llSelected.
        this(rootView, llSelected, selectAll, tvSelected, progressBar, llEmpty, rvItems, btnAction);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentApkManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so root layout attributes that need a parent's LayoutParams are
        // not applied, and the caller adds the view to the screen itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentApkManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and then adds the view by hand, so bind() receives the
        // layout's own root rather than parent. Passing attachToParent as true therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_apk_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static FragmentApkManagerBinding bind(@NonNull View rootView) {
        // These two ids are required but not kept as fields. The check only makes bind() fail when
        // the layout lacks them.
        if (ViewBindings.findChildViewById(rootView, R.id.empty_image_view) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_image_view));
        }
        if (ViewBindings.findChildViewById(rootView, R.id.empty_text_view) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_text_view));
        }
        // findChildViewById searches the views below rootView, not rootView itself. The lookups
        // run in this order, so when several ids are missing, only the first one is named.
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
        // The layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        return new FragmentApkManagerBinding((ConstraintLayout) rootView, llSelected, selectAll, tvSelected, progressBar, llEmpty, rvItems, btnAction);
    }
}
