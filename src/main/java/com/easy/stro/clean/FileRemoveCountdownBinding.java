/*
 * Gives typed access to the countdown screen's root, its countdown and description texts and its
 * action button. inflate builds the layout with no parent and hands the children found by id
 * straight to the constructor.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.oh.app.R;
import com.oh.app.common.BottomActionButton;

/** Binding of activity_file_remove_countdown. */
public final class FileRemoveCountdownBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final BottomActionButton btnAction;

    public FileRemoveCountdownBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCountdown, @NonNull TextView tvDesc, @NonNull BottomActionButton btnAction) {
        this.rootView = rootView;
        this.tvCountdown = tvCountdown;
        this.tvDesc = tvDesc;
        this.btnAction = btnAction;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FileRemoveCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from the XML are not applied.
        View root = inflater.inflate(R.layout.activity_file_remove_countdown, null, false);
        // The root must be a LinearLayout for the cast to succeed. Each child is passed as
        // findViewById returns it.
        return new FileRemoveCountdownBinding((LinearLayout) root, root.findViewById(R.id.tv_countdown), root.findViewById(R.id.tv_desc), root.findViewById(R.id.btn_action));
    }
}
