/*
 * Holds typed references to the views of the activity_phone_boost layout so callers need no
 * repeated lookups. Both inflate overloads load the layout, optionally add it to a parent, and
 * pass the root to bind. bind fetches each child by id and hands them to the constructor, and
 * getRoot returns the FrameLayout that bind received.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oh.app.R;
import com.oh.app.modules.phoneboost.view.CleaningView;
import com.oh.app.modules.phoneboost.view.RippleView;
import com.oh.app.modules.phonecooler.view.ScalingView;

/** View binding of activity_phone_boost (PhoneBoostActivity). */
public final class ActivityPhoneBoostBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ScalingView scalingView;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final RippleView rippleView;
    @NonNull
    public final CleaningView cleaningView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView imgExclamationMark;
    @NonNull
    public final ImageView ivClose;

    /**
     * Stores the given views unchanged. bind is the usual caller and passes them in the same order
     * as the fields.
     */
    public ActivityPhoneBoostBinding(@NonNull FrameLayout root, @NonNull ScalingView scalingView, @NonNull TextView tvSize, @NonNull TextView tvUnit, @NonNull RippleView rippleView, @NonNull CleaningView cleaningView, @NonNull ImageView iconView, @NonNull ImageView imgExclamationMark, @NonNull ImageView ivClose) {
        this.root = root;
        this.scalingView = scalingView;
        this.tvSize = tvSize;
        this.tvUnit = tvUnit;
        this.rippleView = rippleView;
        this.cleaningView = cleaningView;
        this.iconView = iconView;
        this.imgExclamationMark = imgExclamationMark;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the root stays detached and gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityPhoneBoostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view afterwards still lets the parent
        // supply layout params. The value returned is the layout's own FrameLayout rather than the
        // parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_phone_boost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneBoostBinding bind(@NonNull View root) {
        // The root must be a FrameLayout or the cast throws ClassCastException. Each child is
        // looked up with findViewById under that root and passed in the constructor's parameter
        // order.
        return new ActivityPhoneBoostBinding((FrameLayout) root,
                root.findViewById(R.id.scaling_view), root.findViewById(R.id.tv_size),
                root.findViewById(R.id.tv_unit), root.findViewById(R.id.ripple_view),
                root.findViewById(R.id.cleaning_view), root.findViewById(R.id.icon_view),
                root.findViewById(R.id.img_exclamation_mark), root.findViewById(R.id.iv_close));
    }
}
