package com.oh.app.modules.wifimanager.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PointerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    val dialStartAngle: Int = 224

    /** The needle's rotation at the dial's zero: the dial starts 224 degrees clockwise from 12 o'clock. */
    val rotationOffset: Float
        get() = dialStartAngle.toFloat()
}
