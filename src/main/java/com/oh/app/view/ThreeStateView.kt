package com.oh.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A check box for a group: STATE_ALL (0) when every member is checked, STATE_NONE (1) when none is,
 * STATE_SOME (2) when only some are. Other values are refused.
 */
open class ThreeStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var state: Int = STATE_NONE
        set(value) {
            require(value in STATE_ALL..STATE_SOME) { "state must be 0, 1 or 2: $value" }
            if (field != value) {
                field = value
                invalidate()
            }
        }

    /** The side of the drawn box in dp when the layout leaves the size open. */
    protected open val boxSizeDp: Int get() = 20

    private val density = context.resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val box = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (boxSizeDp * density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val side = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (side <= 0f) return
        val stroke = side / 10f
        val left = paddingLeft + (width - paddingLeft - paddingRight - side) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - side) / 2f
        box.set(left + stroke / 2f, top + stroke / 2f, left + side - stroke / 2f, top + side - stroke / 2f)
        boxPaint.strokeWidth = stroke
        markPaint.strokeWidth = stroke * 1.2f
        if (state == STATE_NONE) {
            boxPaint.style = Paint.Style.STROKE
            boxPaint.color = COLOR_OFF
            canvas.drawRoundRect(box, side / 5f, side / 5f, boxPaint)
            return
        }
        boxPaint.style = Paint.Style.FILL
        boxPaint.color = COLOR_ON
        canvas.drawRoundRect(box, side / 5f, side / 5f, boxPaint)
        if (state == STATE_ALL) {
            canvas.drawLine(left + side * 0.25f, top + side * 0.52f, left + side * 0.43f, top + side * 0.7f, markPaint)
            canvas.drawLine(left + side * 0.43f, top + side * 0.7f, left + side * 0.76f, top + side * 0.34f, markPaint)
        } else {
            canvas.drawLine(left + side * 0.28f, top + side / 2f, left + side * 0.72f, top + side / 2f, markPaint)
        }
    }

    companion object {
        const val STATE_ALL = 0
        const val STATE_NONE = 1
        const val STATE_SOME = 2
        private const val COLOR_ON = 0xFF2F7BF5.toInt()
        private const val COLOR_OFF = 0xFFB9C0CC.toInt()
    }
}
