/*
 * Holds the views of the battery saver's bottom content: a ConstraintLayout root with four bubble
 * views and four matching icons. The constructor only stores what it is given, so the caller must
 * find every view first.
 */
package com.easy.stro.clean;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.oh.app.modules.battery.view.BubbleView;

/** View binding of layout_battery_saver_optimize_bottom_content (IconToBubbleView binds it itself). */
public final class BottomContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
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

    /**
     * Arguments go bubbles 1 to 4, then icons 1 to 4. Swapping two of the same type still compiles
     * but wires the wrong view to each field.
     */
    public BottomContentBinding(@NonNull ConstraintLayout root, @NonNull BubbleView bubbleView1, @NonNull BubbleView bubbleView2, @NonNull BubbleView bubbleView3, @NonNull BubbleView bubbleView4, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3, @NonNull ImageView ivIcon4) {
        this.root = root;
        this.bubbleView1 = bubbleView1;
        this.bubbleView2 = bubbleView2;
        this.bubbleView3 = bubbleView3;
        this.bubbleView4 = bubbleView4;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
    }

    /**
     * Meets ViewBinding by returning the root stored by the constructor, which is what callers
     * attach or show.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
