/*
 * Holds the views of activity_item_list as typed fields. The constructor stores them as passed.
 * inflate() creates the tree and looks each view up with findViewById, so the layout's root must
 * be a LinearLayout and each id must hold a view of its field's type.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.oh.app.R;
import com.oh.app.common.BottomActionButton;

/** Binding of activity_item_list. */
public final class ItemListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView selectAllLabel;
    @NonNull
    public final RecyclerView rvItems;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final BottomActionButton btnAction;

    public ItemListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView selectAllLabel, @NonNull RecyclerView rvItems, @NonNull LinearLayout llEmpty, @NonNull BottomActionButton btnAction) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.selectAllLabel = selectAllLabel;
        this.rvItems = rvItems;
        this.llEmpty = llEmpty;
        this.btnAction = btnAction;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so root attributes that need a parent's LayoutParams are dropped,
        // and the caller must add the view to the screen itself.
        View root = inflater.inflate(R.layout.activity_item_list, null, false);
        // Each findViewById result is cast to its argument's type, so an id that holds another
        // kind of view throws ClassCastException here.
        return new ItemListBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.select_all_label), root.findViewById(R.id.rv_items), root.findViewById(R.id.ll_empty), root.findViewById(R.id.btn_action));
    }
}
