package com.oh.app.modules.phoneboost.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.oh.app.R

/**
 * The cleaning ring of phone boost: an arc that sweeps [cleanProgress] degrees from the top while
 * memory is released; [paint] is the ring's stroke, widened when the clean ends.
 */
class CleaningView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    @JvmField
    var cleanProgress = 0f
    @JvmField
    val paint = Paint()
    private var arcBounds = RectF()
    private val margin = 30f

    init {
        paint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 16f
            strokeCap = Paint.Cap.ROUND
            color = ContextCompat.getColor(context, R.color.phone_cooler_meter_line_start_start)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        arcBounds = RectF(margin, margin, w - margin, h - margin)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(arcBounds, -90f, cleanProgress, false, paint)
    }
}
