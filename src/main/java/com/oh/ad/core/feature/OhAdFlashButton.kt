package com.oh.ad.core.feature

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * An ad's call-to-action button with a light sweep across it: [flashBitmap] is drawn at [flashX],
 * which AnimatorUpdateHandler 0 moves over [flashDistance]; TaskRunnableWithArg 8 repeats the sweep
 * while [flashing] and [repeatCount] allow.
 */
class OhAdFlashButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    var flashBitmap: Bitmap? = null
    var flashX = 0f
    var flashDistance = 0f
    @JvmField var flashing = false
    var repeatCount = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        flashBitmap?.let { canvas.drawBitmap(it, flashX, 0f, null) }
    }
}
