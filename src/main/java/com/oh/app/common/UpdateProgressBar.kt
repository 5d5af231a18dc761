package com.oh.app.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A flat rounded progress bar; progress runs from 0 to 1 (currentProgress is the same value). */
class UpdateProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }

    var currentProgress: Float
        get() = progress
        set(value) {
            progress = value
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        paint.color = 0xFFE6EAF0.toInt()
        canvas.drawRoundRect(rect, radius, radius, paint)
        rect.right = width * progress
        paint.color = 0xFF2F7BF5.toInt()
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
