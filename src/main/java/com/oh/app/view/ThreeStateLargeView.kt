package com.oh.app.view

import android.content.Context
import android.util.AttributeSet

/** The larger ThreeStateView of list headers: same states (0 all, 1 none, 2 some). */
class ThreeStateLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ThreeStateView(context, attrs, defStyleAttr) {

    override val boxSizeDp: Int get() = 24
}
