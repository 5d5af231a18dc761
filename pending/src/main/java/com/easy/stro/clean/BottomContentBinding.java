package com.easy.stro.clean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.oh.app.R;
import com.oh.app.modules.battery.view.BubbleView;

public final class BottomContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BubbleView bubbleView1;

    @NonNull
    public final BubbleView bubbleView2;

    @NonNull
    public final BubbleView bubbleView3;

    @NonNull
    public final BubbleView bubbleView4;

    @NonNull
    public final ImageView ivIcon1;

    @NonNull
    public final ImageView ivIcon2;

    @NonNull
    public final ImageView ivIcon3;

    @NonNull
    public final ImageView ivIcon4;

    public BottomContentBinding(@NonNull ConstraintLayout rootView, @NonNull BubbleView bubbleView1, @NonNull BubbleView bubbleView2, @NonNull BubbleView bubbleView3, @NonNull BubbleView bubbleView4, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3, @NonNull ImageView ivIcon4) {
        this.rootView = rootView;
        this.bubbleView1 = bubbleView1;
        this.bubbleView2 = bubbleView2;
        this.bubbleView3 = bubbleView3;
        this.bubbleView4 = bubbleView4;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BottomContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_battery_saver_optimize_bottom_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds each bound view by its id; a missing view is named in the NullPointerException. */
    @NonNull
    public static BottomContentBinding bind(@NonNull View rootView) {
        if (ViewBindings.findChildViewById(rootView, R.id.ll_bubbles) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_bubbles));
        }
        if (ViewBindings.findChildViewById(rootView, R.id.ll_icons) == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_icons));
        }
        BubbleView bubbleView1 = ViewBindings.findChildViewById(rootView, R.id.bubble_view_1);
        if (bubbleView1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bubble_view_1));
        }
        BubbleView bubbleView2 = ViewBindings.findChildViewById(rootView, R.id.bubble_view_2);
        if (bubbleView2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bubble_view_2));
        }
        BubbleView bubbleView3 = ViewBindings.findChildViewById(rootView, R.id.bubble_view_3);
        if (bubbleView3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bubble_view_3));
        }
        BubbleView bubbleView4 = ViewBindings.findChildViewById(rootView, R.id.bubble_view_4);
        if (bubbleView4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bubble_view_4));
        }
        ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, R.id.iv_icon1);
        if (ivIcon1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_icon1));
        }
        ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, R.id.iv_icon2);
        if (ivIcon2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_icon2));
        }
        ImageView ivIcon3 = ViewBindings.findChildViewById(rootView, R.id.iv_icon3);
        if (ivIcon3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_icon3));
        }
        ImageView ivIcon4 = ViewBindings.findChildViewById(rootView, R.id.iv_icon4);
        if (ivIcon4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_icon4));
        }
        return new BottomContentBinding((ConstraintLayout) rootView, bubbleView1, bubbleView2, bubbleView3, bubbleView4, ivIcon1, ivIcon2, ivIcon3, ivIcon4);
    }
}
