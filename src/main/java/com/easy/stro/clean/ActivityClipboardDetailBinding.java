/*
 * Binds the clipboard detail layout: an empty-state label, a list and a bottom action button on a
 * LinearLayout root. Its one entry point, inflate, creates the layout without a parent and fills
 * every field from findViewById in the same step.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.oh.app.R;
import com.oh.app.common.BottomActionButton;

public final class ActivityClipboardDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView emptyTextView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BottomActionButton actionButton;

    public ActivityClipboardDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyTextView, @NonNull RecyclerView recyclerView, @NonNull BottomActionButton actionButton) {
        this.rootView = rootView;
        this.emptyTextView = emptyTextView;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityClipboardDetailBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_clipboard_detail, null, false);
        // The lookups are unchecked, so the layout must hold all three ids; the root must be a
        // LinearLayout for the cast to pass.
        return new ActivityClipboardDetailBinding((LinearLayout) root, root.findViewById(R.id.empty_text_view),
                root.findViewById(R.id.recycler_view), root.findViewById(R.id.action_button));
    }
}
