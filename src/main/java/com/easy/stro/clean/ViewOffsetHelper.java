package com.easy.stro.clean;

import android.view.View;
import androidx.core.view.ViewCompat;

/**
 * Keeps a view's top and left offsets across layouts; ViewOffsetBehavior uses it. Material's own
 * helper (com.google.android.material.appbar.ViewOffsetHelper) is package-private.
 */
public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int topAndBottomOffset;
    public int leftAndRightOffset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        ViewCompat.offsetTopAndBottom(view, topAndBottomOffset - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, leftAndRightOffset - (view.getLeft() - layoutLeft));
    }
}
