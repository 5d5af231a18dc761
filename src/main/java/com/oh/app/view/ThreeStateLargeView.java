/*
 * Changes only the natural size of ThreeStateView. It overrides getBoxSizeDp, which onMeasure
 * reads, so drawing and states are inherited unchanged.
 */
package com.oh.app.view;

import android.content.Context;
import android.util.AttributeSet;

/** The larger ThreeStateView of list headers: same states (0 all, 1 none, 2 some). */
public class ThreeStateLargeView extends ThreeStateView {
    public ThreeStateLargeView(Context context) {
        super(context);
    }

    public ThreeStateLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeStateLargeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getBoxSizeDp() {
        // Four dp more than the base view: at density 3.0 this measures 72 px when the parent
        // leaves the size open.
        return 24;
    }
}
