/*
 * Binds the battery-saver layout's seven views to typed fields: a finish label, a cleaning view, a
 * ripple, an icon-to-bubble view, a scaling row and a count label, on a FrameLayout root. Both
 * inflate overloads end in bind, which reads each view straight off the root with findViewById.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.oh.app.R;
import com.oh.app.modules.battery.view.CleaningView;
import com.oh.app.modules.battery.view.IconToBubbleView;
import com.oh.app.modules.battery.view.RippleView;

/** View binding of activity_battery (BatteryActivity, the battery saver screen). */
public final class ActivityBatteryBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final CleaningView cleaningView;
    @NonNull
    public final RippleView rippleView;
    @NonNull
    public final IconToBubbleView iconToBubbleView;
    @NonNull
    public final LinearLayout scaleView;
    @NonNull
    public final TextView tvCount;

    public ActivityBatteryBinding(@NonNull FrameLayout root, @NonNull TextView tvFinish, @NonNull CleaningView cleaningView, @NonNull RippleView rippleView, @NonNull IconToBubbleView iconToBubbleView, @NonNull LinearLayout scaleView, @NonNull TextView tvCount) {
        this.root = root;
        this.tvFinish = tvFinish;
        this.cleaningView = cleaningView;
        this.rippleView = rippleView;
        this.iconToBubbleView = iconToBubbleView;
        this.scaleView = scaleView;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters only. Attaching is done by hand below, so
        // bind always gets the inflated root rather than the parent that inflate with attachToRoot
        // true would return.
        View root = inflater.inflate(R.layout.activity_battery, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBatteryBinding bind(@NonNull View root) {
        // No lookup here is checked, so each id must exist under root; a view the layout lacks is
        // stored as null and only fails where a caller uses it. root must also be a FrameLayout,
        // or the cast throws ClassCastException.
        return new ActivityBatteryBinding((FrameLayout) root, root.findViewById(R.id.tv_finish),
                root.findViewById(R.id.cleaning_view), root.findViewById(R.id.ripple_view),
                root.findViewById(R.id.icon_to_bubble_view), root.findViewById(R.id.scale_view),
                root.findViewById(R.id.tv_count));
    }
}
