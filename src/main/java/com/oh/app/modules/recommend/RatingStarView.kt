/*
 * Wraps the rate_star_layout layout in a FrameLayout, keeping its generated binding in a public
 * field for callers.
 */
package com.oh.app.modules.recommend

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.easy.stro.clean.RateStarLayoutBinding
import com.oh.app.R

class RatingStarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField
    val binding: RateStarLayoutBinding
    var _clickable: Boolean = false

    init {
        // The layout is inflated without attaching to the parent, added as this view's child, and
        // then bound.
        binding = RateStarLayoutBinding.bind(LayoutInflater.from(context).inflate(R.layout.rate_star_layout, this, false)
            .also { addView(it) })
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
