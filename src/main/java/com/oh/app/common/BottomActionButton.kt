package com.oh.app.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * The wide action button at the bottom of the list screens. It is tappable only while active;
 * status tells whether the action it starts is still running (STATUS_IDLE when not).
 */
class BottomActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var status: Int = STATUS_IDLE

    private val background = GradientDrawable().apply {
        cornerRadius = 24 * context.resources.displayMetrics.density
    }

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackground(background)
        setActive(true)
    }

    fun setActive(active: Boolean) {
        isEnabled = active
        background.setColor(if (active) COLOR_ACTIVE else COLOR_INACTIVE)
    }

    companion object {
        const val STATUS_IDLE = 0
        const val STATUS_RUNNING = 1
        private const val COLOR_ACTIVE = 0xFF2F7BF5.toInt()
        private const val COLOR_INACTIVE = 0xFFB9C0CC.toInt()
    }
}
