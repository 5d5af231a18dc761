/*
 * Draws a progress ring that grows clockwise from the bottom of the view, plus a blurred copy
 * shifted downward as a glow. Setting progress triggers a redraw. onSizeChanged must run before
 * the ring can show, since it sizes both bounds and builds the sweep gradient that both paints
 * share.
 */
package com.oh.app.modules.junkclean.view

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.oh.app.R

/**
 * 文件名：CleaningView
 * 功能描述：清理界面的进度圈
 */
class CleaningView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        //默认状态
        const val DEFAULT_STATE = 0
    }

    @JvmField
    val progressPaint = Paint()
    private val glowPaint = Paint()
    private var arcBound = RectF()   // 外环的内切矩形
    private var glowBound = RectF()  // 阴影环的内切矩形
    private val margin = 16F         // 弧的简单边距
    /**
     * Added to margin, so each ring sits 46 px in from every edge.
     */
    private val inset = 30F
    /**
     * Read as a percentage: 0 draws nothing and 100 draws a full circle.
     */
    var progress: Float = 0F
        set(value) {
            field = value
            invalidate()
        }
    private val startColor = ContextCompat.getColor(this.context,R.color.phone_cooler_meter_line_end_start)
    private val endColor = ContextCompat.getColor(this.context,R.color.phone_cooler_meter_line_end_end)

    // 创建旋转渐变
    private var sweepGradient: SweepGradient? = null

    init {
        progressPaint.apply{
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 16f
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            pathEffect = CornerPathEffect(50f)
        }

        // 外发光
        glowPaint.apply {
            isAntiAlias = true
            alpha = 100
            style = Paint.Style.STROKE
            strokeWidth = 16f
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            pathEffect =  CornerPathEffect(50f)
            maskFilter = BlurMaskFilter(16f, BlurMaskFilter.Blur.NORMAL)
        }

        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Both arcs start at 90° (six o'clock) and sweep 360 × progress / 100 degrees. For example,
     * progress 25 gives a 90° arc that ends at nine o'clock.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制圆弧
        canvas.drawArc(arcBound, 90f, 360 * (progress / 100f), false, progressPaint)

        // 绘制阴影
        canvas.drawArc(glowBound, 90f, 360 * (progress / 100f), false, glowPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)

        arcBound = RectF(margin + inset, margin + inset, w - margin - inset, h - margin - inset)
        val glowOffset = 20F
        // Same width as arcBound but moved 20 px down, so the blurred ring shows below the sharp
        // one. For a 300×300 view it spans 46..254 across and 66..274 down.
        glowBound = RectF(margin + inset, glowOffset + (margin + inset), w - margin - inset, glowOffset + (h - margin - inset))

        // Centred on the view, so the colours run once around the ring from startColor to
        // endColor.
        sweepGradient = SweepGradient(w / 2F, h / 2F, startColor, endColor)
        progressPaint.shader = sweepGradient
        glowPaint.shader = sweepGradient
    }
}
