/*
 * View binding for the junk clean screen layout. inflate creates the layout and may add it to a
 * parent. bind then looks up the toolbar and cleaning view and wraps them with the root, which
 * must be a LinearLayout.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;
import com.oh.app.modules.junkclean.view.CleaningView;

public final class CleanActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CleaningView cleaningView;

    public CleanActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull CleaningView cleaningView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.cleaningView = cleaningView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CleanActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout parameters are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CleanActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so bind always
        // gets the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_junk_clean_clean, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static CleanActivityBinding bind(@NonNull View rootView) {
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        CleaningView cleaningView = ViewBindings.findChildViewById(rootView, R.id.cleaning_view);
        if (cleaningView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cleaning_view));
        }
        // The cast throws a ClassCastException if the view handed to bind is not a LinearLayout.
        return new CleanActivityBinding((LinearLayout) rootView, toolbar, cleaningView);
    }
}
