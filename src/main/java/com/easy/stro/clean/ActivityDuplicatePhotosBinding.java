/*
 * Binds the duplicate-photos screen and keeps four of its views: the toolbar, the keep-best
 * switch, a progress bar and the bottom action button. bind first checks that seven further views
 * exist without keeping them: the app bar, the ad background and container, the space-saved label,
 * the keep-best row, the list and the selected-count label. It then looks up the four kept views.
 * Each check throws at the first id missing, and inflate always goes through bind, so a binding
 * from inflate has passed all eleven checks.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.oh.app.R;
import com.oh.app.common.BottomActionButton;

public final class ActivityDuplicatePhotosBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final SwitchCompat switchKeepBest;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final BottomActionButton btnAction;

    /**
     * Callers must pass the four views in this order (btnAction, progressBar, switchKeepBest,
     * toolbar), which is the reverse of the field order.
     */
    public ActivityDuplicatePhotosBinding(@NonNull ConstraintLayout rootView, @NonNull BottomActionButton btnAction, @NonNull ProgressBar progressBar, @NonNull SwitchCompat switchKeepBest, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.switchKeepBest = switchKeepBest;
        this.progressBar = progressBar;
        this.btnAction = btnAction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityDuplicatePhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDuplicatePhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attachToRoot stays false so that bind
        // receives the inflated root itself.
        View root = inflater.inflate(R.layout.activity_duplicate_photos, parent, false);
        if (attachToParent) {
            // When attachToParent is true, the parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static ActivityDuplicatePhotosBinding bind(@NonNull View rootView) {
        // These seven checks hold no reference. They only make bind fail early, naming the id,
        // when the layout lacks any of these views.
        if (ViewBindings.findChildViewById(rootView, R.id.app_bar_layout) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.app_bar_layout));
        }
        if (ViewBindings.findChildViewById(rootView, R.id.ad_area_bg_view) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ad_area_bg_view));
        }
        if (ViewBindings.findChildViewById(rootView, R.id.ad_container) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ad_container));
        }
        if (ViewBindings.findChildViewById(rootView, R.id.can_save_space_text_view) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.can_save_space_text_view));
        }
        if (ViewBindings.findChildViewById(rootView, R.id.ll_keep_best) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_keep_best));
        }
        if (ViewBindings.findChildViewById(rootView, R.id.recycler_view) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
        }
        if (ViewBindings.findChildViewById(rootView, R.id.selected_count_text_view) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.selected_count_text_view));
        }
        // From here the found views are kept. The checks run toolbar, switch, progress bar,
        // button, so when several are missing, the first in that order is reported.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        SwitchCompat switchKeepBest = ViewBindings.findChildViewById(rootView, R.id.switch_keep_best);
        if (switchKeepBest == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.switch_keep_best));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress_bar));
        }
        BottomActionButton btnAction = ViewBindings.findChildViewById(rootView, R.id.btn_action);
        if (btnAction == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_action));
        }
        // rootView must be a ConstraintLayout for this cast; the arguments follow the
        // constructor's own order, not the field order.
        return new ActivityDuplicatePhotosBinding((ConstraintLayout) rootView, btnAction, progressBar, switchKeepBest, toolbar);
    }
}
