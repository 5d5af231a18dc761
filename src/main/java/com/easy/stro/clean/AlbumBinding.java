/*
 * Binds the activity_album layout: a LinearLayout root with a toolbar, the album RecyclerView and
 * an empty-state LinearLayout. inflate creates the layout from the inflater and passes it to bind.
 * bind verifies each child and constructs the binding, and getRoot returns the root it was given.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;

public final class AlbumBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView albumRecyclerView;

    @NonNull
    public final LinearLayout llEmpty;

    /**
     * Views are stored in the same order as they are passed.
     */
    public AlbumBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull RecyclerView albumRecyclerView, @NonNull LinearLayout llEmpty) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.albumRecyclerView = albumRecyclerView;
        this.llEmpty = llEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Equivalent to inflating with a null parent and no attaching.
     */
    @NonNull
    public static AlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. If attachToParent is true,
        // the view is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static AlbumBinding bind(@NonNull View rootView) {
        // Looks only among the root's descendants. The toolbar is checked first, so it is the one
        // reported when several views are missing.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        RecyclerView albumRecyclerView = ViewBindings.findChildViewById(rootView, R.id.album_recycler_view);
        if (albumRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.album_recycler_view));
        }
        LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, R.id.ll_empty);
        if (llEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_empty));
        }
        // Casting the root to LinearLayout throws ClassCastException if the layout root has
        // another type.
        return new AlbumBinding((LinearLayout) rootView, toolbar, albumRecyclerView, llEmpty);
    }
}
