/*
 * Binds the space_clean_home_loading_item layout, whose FrameLayout root is the only view held.
 * inflate inflates the layout and passes the root to bind, which resolves no child ids.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;

public final class SpaceCleanHomeLoadingItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public SpaceCleanHomeLoadingItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SpaceCleanHomeLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpaceCleanHomeLoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so parent only supplies LayoutParams. The addView after it
        // means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.space_clean_home_loading_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static SpaceCleanHomeLoadingItemBinding bind(@NonNull View rootView) {
        // No child is looked up, so this bind never throws NullPointerException. It only casts,
        // and a root that is not a FrameLayout throws ClassCastException.
        return new SpaceCleanHomeLoadingItemBinding((FrameLayout) rootView);
    }
}
