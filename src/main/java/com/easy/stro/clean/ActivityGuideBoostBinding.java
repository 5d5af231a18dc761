/*
 * Binds the boost guide screen: a boost button, a close icon, an icon view, a RAM percent view and
 * its percent label, on a ConstraintLayout root. Both inflate overloads go through bind, which
 * nests one null check per view and tracks the id being looked up, so a missing view is reported
 * by its own id. The constructor only stores what bind found.
 */
package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oh.app.R;
import com.oh.app.guide.view.RamPercentView;

public final class ActivityGuideBoostBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView boostButton;
    /**
     * Found under R.id.iv_close; the field name and the id differ, so search by the id when
     * tracing it in the layout.
     */
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final RamPercentView ramPercentView;
    @NonNull
    public final TextView tvPercent;

    public ActivityGuideBoostBinding(@NonNull ConstraintLayout rootView, @NonNull TextView boostButton, @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView iconView, @NonNull RamPercentView ramPercentView, @NonNull TextView tvPercent) {
        this.rootView = rootView;
        this.boostButton = boostButton;
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.ramPercentView = ramPercentView;
        this.tvPercent = tvPercent;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityGuideBoostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBoostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. Attaching happens below so that bind always
        // gets the inflated root, since inflate with attachToRoot true would return the parent.
        View root = inflater.inflate(R.layout.activity_guide_boost, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static ActivityGuideBoostBinding bind(@NonNull View rootView) {
        // Each lookup sets id before it runs, so when a lookup returns null, the throw at the end
        // reads the id of that view. For example, with iv_close missing, id still holds
        // R.id.iv_close when control falls out of the nested ifs.
        int id = R.id.boost_button;
        TextView boostButton = ViewBindings.findChildViewById(rootView, id);
        if (boostButton != null) {
            id = R.id.iv_close;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = R.id.icon_view;
                AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
                if (iconView != null) {
                    id = R.id.ram_percent_view;
                    RamPercentView ramPercentView = ViewBindings.findChildViewById(rootView, id);
                    if (ramPercentView != null) {
                        id = R.id.tv_percent;
                        TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
                        if (tvPercent != null) {
                            // This is reached only when all five lookups succeed; the root must be
                            // a ConstraintLayout for this cast.
                            return new ActivityGuideBoostBinding((ConstraintLayout) rootView, boostButton, closeButton, iconView, ramPercentView, tvPercent);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
