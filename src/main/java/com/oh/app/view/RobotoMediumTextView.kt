/*
 * Sets a medium-weight sans-serif typeface on every instance. Because init runs after the
 * superclass constructor, it replaces any typeface the layout's attributes gave.
 */
package com.oh.app.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view in Roboto Medium (the system's sans-serif-medium). */
class RobotoMediumTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
    }
}
