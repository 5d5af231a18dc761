/*
 * Binds the views of the activity_storage_manage screen: a toolbar, texts for used and total
 * space, a multi-colour storage bar, a container for sub-item rows and a clean button. inflate
 * creates the layout and hands its root to bind, which resolves every id once. Afterwards callers
 * reach each view through a final field with no further lookups, and getRoot gives the
 * LinearLayout the screen uses as its content.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;
import com.oh.app.modules.storageclean.view.MultipleColorProgress;

public final class StorageManageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvUsedSpace;

    @NonNull
    public final TextView tvTotalSpace;

    @NonNull
    public final MultipleColorProgress storageLineData;

    @NonNull
    public final LinearLayout llSubItems;

    @NonNull
    public final TextView tvClean;

    /**
     * Public, but it checks none of its arguments; only bind verifies that each view exists.
     */
    public StorageManageBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView tvUsedSpace, @NonNull TextView tvTotalSpace, @NonNull MultipleColorProgress storageLineData, @NonNull LinearLayout llSubItems, @NonNull TextView tvClean) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvUsedSpace = tvUsedSpace;
        this.tvTotalSpace = tvTotalSpace;
        this.storageLineData = storageLineData;
        this.llSubItems = llSubItems;
        this.tvClean = tvClean;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StorageManageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root's layout attributes are not resolved against
        // a container, and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StorageManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is set, the root is added with
        // addView after inflation, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_storage_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root may already have been added to parent, so a missing view still
        // throws even though the root is attached.
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static StorageManageBinding bind(@NonNull View rootView) {
        // Ids are checked in field order, so only the first missing one is reported. Each found
        // view is cast to its field type, which throws if the layout uses another class for that
        // id.
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        TextView tvUsedSpace = ViewBindings.findChildViewById(rootView, R.id.tv_used_space);
        if (tvUsedSpace == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_used_space));
        }
        TextView tvTotalSpace = ViewBindings.findChildViewById(rootView, R.id.tv_total_space);
        if (tvTotalSpace == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_total_space));
        }
        MultipleColorProgress storageLineData = ViewBindings.findChildViewById(rootView, R.id.storage_line_data);
        if (storageLineData == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.storage_line_data));
        }
        LinearLayout llSubItems = ViewBindings.findChildViewById(rootView, R.id.ll_sub_items);
        if (llSubItems == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_sub_items));
        }
        TextView tvClean = ViewBindings.findChildViewById(rootView, R.id.tv_clean);
        if (tvClean == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_clean));
        }
        // The cast needs the layout's root element to be a LinearLayout.
        return new StorageManageBinding((LinearLayout) rootView, toolbar, tvUsedSpace, tvTotalSpace, storageLineData, llSubItems, tvClean);
    }
}
