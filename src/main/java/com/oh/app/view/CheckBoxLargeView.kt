package com.oh.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A round check box that shows checked; the owner changes it with setChecked. */
class CheckBoxLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @get:JvmName("isChecked")
    var checked: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (24 * density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val side = minOf(width, height).toFloat()
        if (side <= 0f) return
        val stroke = side / 12f
        val left = (width - side) / 2f
        val top = (height - side) / 2f
        oval.set(left + stroke, top + stroke, left + side - stroke, top + side - stroke)
        paint.strokeWidth = stroke
        if (!checked) {
            paint.style = Paint.Style.STROKE
            paint.color = 0xFFB9C0CC.toInt()
            canvas.drawOval(oval, paint)
            return
        }
        paint.style = Paint.Style.FILL
        paint.color = 0xFF2F7BF5.toInt()
        canvas.drawOval(oval, paint)
        markPaint.strokeWidth = stroke * 1.4f
        canvas.drawLine(left + side * 0.28f, top + side * 0.52f, left + side * 0.44f, top + side * 0.68f, markPaint)
        canvas.drawLine(left + side * 0.44f, top + side * 0.68f, left + side * 0.74f, top + side * 0.36f, markPaint)
    }
}
