package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;

public final class MainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final com.oh.app.modules.battery.view.RippleView rippleView;

    @NonNull
    public final com.oh.app.modules.battery.view.CleaningView cleaningView;

    @NonNull
    public final com.oh.app.modules.battery.view.IconToBubbleView iconToBubbleView;

    @NonNull
    public final TextView tvFinish;

    public MainBinding(@NonNull ConstraintLayout rootView, @NonNull com.oh.app.modules.battery.view.RippleView rippleView, @NonNull com.oh.app.modules.battery.view.CleaningView cleaningView, @NonNull com.oh.app.modules.battery.view.IconToBubbleView iconToBubbleView, @NonNull TextView tvFinish) {
        this.rootView = rootView;
        this.rippleView = rippleView;
        this.cleaningView = cleaningView;
        this.iconToBubbleView = iconToBubbleView;
        this.tvFinish = tvFinish;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_battery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        com.oh.app.modules.battery.view.RippleView rippleView = ViewBindings.findChildViewById(rootView, R.id.ripple_view);
        if (rippleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ripple_view));
        }
        com.oh.app.modules.battery.view.CleaningView cleaningView = ViewBindings.findChildViewById(rootView, R.id.cleaning_view);
        if (cleaningView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cleaning_view));
        }
        com.oh.app.modules.battery.view.IconToBubbleView iconToBubbleView = ViewBindings.findChildViewById(rootView, R.id.icon_to_bubble_view);
        if (iconToBubbleView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon_to_bubble_view));
        }
        TextView tvFinish = ViewBindings.findChildViewById(rootView, R.id.tv_finish);
        if (tvFinish == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_finish));
        }
        return new MainBinding((ConstraintLayout) rootView, rippleView, cleaningView, iconToBubbleView, tvFinish);
    }
}
