/*
 * Draws a gauge over a 300-degree span starting at 120 degrees: a grey track, 21 tick marks, a
 * sweep-gradient progress arc and a blurred glow copy 20 px lower. Setting progress (0 to 100)
 * redraws and scales both the arc's sweep and its thickness. fadeFactor (0 to 1) scales the track
 * and ticks' alpha and width, but setting it does not redraw. onSizeChanged computes the bounds
 * and the gradient shader, so the arcs only appear after layout.
 */
package com.oh.app.modules.phonecooler.view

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

class ScalingView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    View(context, attrs) {

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Starts at 0, so the track and ticks are invisible until a caller raises it.
     */
    var fadeFactor = 0f
    private val tickPaint = Paint()
    private val trackPaint = Paint()
    private val progressPaint = Paint()
    private val glowPaint = Paint()

    /**
     * Distance that sets where each tick's inner end sits, further in from the arc.
     */
    private var tickOffset = 45f
    private var strokeWidth = 16f
    private val margin = 30f

    private var arcBounds = RectF()
    private var glowBounds = RectF()

    private val tickColor = ContextCompat.getColor(context, R.color.phone_cooler_scale_line_color)
    private val tickHighlightColor =
        ContextCompat.getColor(context, R.color.phone_cooler_scale_line_highlight_color)
    private val gradientStartColor =
        ContextCompat.getColor(context, R.color.phone_cooler_meter_line_start_start)
    private val gradientEndColor =
        ContextCompat.getColor(context, R.color.phone_cooler_meter_line_start_end)

    init {
        tickPaint.apply {
            color = tickColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 6f
        }

        trackPaint.apply {
            color = tickColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@ScalingView.strokeWidth
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            pathEffect = CornerPathEffect(50f)
        }
        progressPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = this@ScalingView.strokeWidth
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            pathEffect = CornerPathEffect(50f)
        }
        glowPaint.apply {
            isAntiAlias = true
            alpha = 100
            style = Paint.Style.STROKE
            strokeWidth = this@ScalingView.strokeWidth
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            pathEffect = CornerPathEffect(50f)
            maskFilter = BlurMaskFilter(16f, BlurMaskFilter.Blur.NORMAL)
        }

        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        trackPaint.apply {
            // Example: fadeFactor 0.5 gives alpha 127 and a track 8 px wide.
            alpha = (fadeFactor * 255).toInt()
            strokeWidth = this@ScalingView.strokeWidth * fadeFactor
        }

        tickPaint.apply {
            alpha = (fadeFactor * 255).toInt()
            strokeWidth = fadeFactor * 6
        }

        progressPaint.apply {
            // The arc thickens as it grows: progress 50 gives an 8 px stroke, progress 100 the
            // full 16 px.
            strokeWidth = progress / 100 * this@ScalingView.strokeWidth
        }

        glowPaint.apply {
            strokeWidth = progress / 100 * this@ScalingView.strokeWidth
        }

        canvas.drawArc(arcBounds, 120f, 300f, false, trackPaint)

        canvas.save()
        // Ticks are drawn as vertical lines above the centre; rotating 210 degrees clockwise moves
        // that 12 o'clock spot to 120 degrees, where the arcs start.
        canvas.rotate(210f, width / 2f, height / 2f)
        // 21 ticks 15 degrees apart cover 0 to 300 degrees, matching the arc span exactly.
        for (i in 0..20) {
            // Zero is handled apart because 0 / 5 >= 0 would otherwise light the first tick; for
            // progress 50, ticks 0 to 10 are lit.
            if (progress == 0f) {
                tickPaint.color = tickColor
            } else if (progress / 5 >= i) {
                tickPaint.color = tickHighlightColor
            } else {
                tickPaint.color = tickColor
            }
            // Both ends are offset by half the height minus half the width so ticks stay on a
            // circle of radius width / 2 in a tall view; the outer end lands at margin plus stroke
            // width, the top of the arc's bounds.
            canvas.drawLine(
                width / 2f,
                strokeWidth + (height / 2f - width / 2f + tickOffset),
                width / 2f,
                margin + (height / 2f - width / 2f + strokeWidth),
                tickPaint
            )
            // Rotations accumulate inside the save/restore pair, so each tick sits 15 degrees past
            // the previous one.
            canvas.rotate(15f, width / 2f, height / 2f)
        }
        canvas.restore()

        canvas.save()
        // A sweep gradient begins at 0 degrees in canvas space, so rotating the canvas by 120
        // before drawing from angle 0 makes the colour start where the progress arc starts.
        canvas.rotate(120f, width / 2f, height / 2f)
        canvas.drawArc(arcBounds, 0f, progress * 300 / 100, false, progressPaint)
        canvas.restore()
        // The glow is drawn without that rotation, so its gradient keeps the shader's original
        // orientation.
        canvas.drawArc(glowBounds, 120f, progress * 300 / 100, false, glowPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Example: a 300 px square view gives bounds from 46 to 254 on each axis.
        arcBounds = RectF(margin + strokeWidth, margin + strokeWidth, width - strokeWidth - margin,
            height - strokeWidth - margin)

        glowBounds =
            RectF(margin + strokeWidth, margin + strokeWidth + 20, width - strokeWidth - margin,
                height - strokeWidth - margin + 20)

        val gradient =
            SweepGradient(width / 2f, height / 2f, gradientStartColor, gradientEndColor)
        progressPaint.shader = gradient
        glowPaint.shader = gradient
    }
}
