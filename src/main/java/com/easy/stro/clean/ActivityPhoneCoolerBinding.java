/*
 * Binds the activity_phone_cooler layout: a FrameLayout root with two mask views, a scaling view,
 * a circle, a tips text, a ripple and a close icon. The inflate overloads load the layout and pass
 * its root to bind, which looks up every child once. The binding keeps these references for the
 * activity's lifetime and holds no other state.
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
import com.oh.app.modules.phonecooler.view.CleaningView;
import com.oh.app.modules.phonecooler.view.RippleView;
import com.oh.app.modules.phonecooler.view.ScalingView;

/** View binding of activity_phone_cooler (PhoneCoolerActivity). */
public final class ActivityPhoneCoolerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final View topMaskView;
    @NonNull
    public final View bottomMaskView;
    @NonNull
    public final ScalingView scalingView;
    @NonNull
    public final CleaningView phoneCoolerCpbCircle;
    @NonNull
    public final TextView phoneCoolerGvMainTips;
    @NonNull
    public final RippleView rippleView;
    @NonNull
    public final ImageView ivClose;

    /**
     * The argument order matches the field order, and bind relies on that when it passes the
     * views.
     */
    public ActivityPhoneCoolerBinding(@NonNull FrameLayout root, @NonNull View topMaskView, @NonNull View bottomMaskView, @NonNull ScalingView scalingView, @NonNull CleaningView phoneCoolerCpbCircle, @NonNull TextView phoneCoolerGvMainTips, @NonNull RippleView rippleView, @NonNull ImageView ivClose) {
        this.root = root;
        this.topMaskView = topMaskView;
        this.bottomMaskView = bottomMaskView;
        this.scalingView = scalingView;
        this.phoneCoolerCpbCircle = phoneCoolerCpbCircle;
        this.phoneCoolerGvMainTips = phoneCoolerGvMainTips;
        this.rippleView = rippleView;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    /**
     * Shortcut for inflating without a parent; the caller must attach the returned root itself,
     * for example through setContentView.
     */
    @NonNull
    public static ActivityPhoneCoolerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhoneCoolerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation. When attachToParent is true it is added
        // afterwards, which needs a non-null parent, and the root is returned either way.
        View root = inflater.inflate(R.layout.activity_phone_cooler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPhoneCoolerBinding bind(@NonNull View root) {
        // Casts the root to FrameLayout, so binding a different root type throws. The seven
        // children are found by id in the order that the top_mask_view, bottom_mask_view and the
        // other ids are listed here.
        return new ActivityPhoneCoolerBinding((FrameLayout) root,
                root.findViewById(R.id.top_mask_view), root.findViewById(R.id.bottom_mask_view),
                root.findViewById(R.id.scaling_view), root.findViewById(R.id.phone_cooler_cpb_circle),
                root.findViewById(R.id.phone_cooler_gv_main_tips), root.findViewById(R.id.ripple_view),
                root.findViewById(R.id.iv_close));
    }
}
