/*
 * CoordinatorLayout behavior that lets the layout place its child normally, then shifts it
 * vertically through a ViewOffsetHelper. An offset stored before the first layout waits in
 * pendingOffset and is applied once the helper exists. Each layout pass records the child's new
 * position as the baseline, so offsets stay relative to where layout put it.
 */
package com.easy.stro.clean;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * Null until the first onLayoutChild, which creates it for the child being laid out.
     */
    public ViewOffsetHelper offsetHelper;
    /**
     * Offset queued for the next layout pass; zero means nothing is queued.
     */
    public int pendingOffset;

    public ViewOffsetBehavior() {
        this.pendingOffset = 0;
    }

    public ViewOffsetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.pendingOffset = 0;
    }

    public final int getTopAndBottomOffset() {
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        // Reports 0 before the first layout, when no helper exists yet.
        return viewOffsetHelper != null ? viewOffsetHelper.topAndBottomOffset : 0;
    }

    /**
     * Overridable hook; the default asks CoordinatorLayout to lay the child out as it normally
     * would.
     */
    public void layoutChild(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, int layoutDirection) {
        coordinatorLayout.onLayoutChild(child, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, int layoutDirection) {
        layoutChild(coordinatorLayout, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(child);
        }
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        // Recording the laid-out position before applying offsets makes the offset relative to
        // this layout, not to a previous one.
        viewOffsetHelper.layoutTop = viewOffsetHelper.view.getTop();
        viewOffsetHelper.layoutLeft = viewOffsetHelper.view.getLeft();
        this.offsetHelper.applyOffsets();
        int pendingOffset = this.pendingOffset;
        // E.g. a pending 40 with the helper at 0 sets the offset to 40, applies it and clears the
        // queue; a pending value equal to the current offset is only cleared.
        if (pendingOffset != 0) {
            ViewOffsetHelper viewOffsetHelper2 = this.offsetHelper;
            if (viewOffsetHelper2.topAndBottomOffset != pendingOffset) {
                viewOffsetHelper2.topAndBottomOffset = pendingOffset;
                viewOffsetHelper2.applyOffsets();
            }
            this.pendingOffset = 0;
        }
        // Returning true tells CoordinatorLayout the child is laid out, so it does not lay it out
        // again.
        return true;
    }
}
