/*
 * Holds the views of the activity_space_clean layout: a LinearLayout root with a toolbar, a
 * recyclerBinTextView and the rvItems list. Callers either build it with inflate, which inflates
 * the layout and hands the root to bind, or call bind on a root inflated elsewhere. bind resolves
 * each child id, and the constructor stores the results in final fields.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;

public final class SpaceCleanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView recyclerBinTextView;

    @NonNull
    public final RecyclerView rvItems;

    public SpaceCleanBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView recyclerBinTextView, @NonNull RecyclerView rvItems) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerBinTextView = recyclerBinTextView;
        this.rvItems = rvItems;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SpaceCleanBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout attributes get no LayoutParams from a container, and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpaceCleanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so parent only supplies LayoutParams. The root is
        // added by hand below, so attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.activity_space_clean, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static SpaceCleanBinding bind(@NonNull View rootView) {
        // Views are looked up in toolbar, recyclerBinTextView, rvItems order. The first missing
        // one throws, so later ids go unchecked.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        TextView recyclerBinTextView = ViewBindings.findChildViewById(rootView, R.id.recycler_bin_text_view);
        if (recyclerBinTextView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_bin_text_view));
        }
        RecyclerView rvItems = ViewBindings.findChildViewById(rootView, R.id.rv_items);
        if (rvItems == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_items));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        return new SpaceCleanBinding((LinearLayout) rootView, toolbar, recyclerBinTextView, rvItems);
    }
}
