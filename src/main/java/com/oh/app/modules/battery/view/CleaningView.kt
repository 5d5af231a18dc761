/*
 * Draws a ring-shaped meter: a plain track circle, then a progress stroke that grows from the
 * bottom of the ring in both directions at once, with a blurred copy drawn 20 px lower as a glow.
 * The progress setter triggers a redraw. onSizeChanged works out both arc rectangles and the
 * shared sweep gradient, so nothing coloured appears until the view has been laid out.
 */
package com.oh.app.modules.battery.view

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

class CleaningView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private val trackPaint: Paint
    val progressPaint: Paint
    private val glowPaint: Paint
    private var progressRect = RectF()
    private var glowRect = RectF()
    /**
     * Serves as the stroke width of all three paints and as the glow's blur radius; padding plus
     * margin gives the 46 px inset used for the ring.
     */
    private val padding = 16f
    private val margin = 30f


    /**
     * A percentage from 0 to 100. Each side of the arc sweeps 180° × progress / 100.
     */
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }
    /**
     * These are read only in onSizeChanged, when the gradient is built, so a change made after
     * layout shows only after the next size change.
     */
    var startColor = 0
    var endColor = 0
    private var sweepGradient: SweepGradient? = null

    init {
        // The gradient runs from the end line's start colour to its end colour.
        startColor =
            ContextCompat.getColor(getContext(), R.color.phone_cooler_meter_line_end_start)
        endColor =
            ContextCompat.getColor(getContext(), R.color.phone_cooler_meter_line_end_end)
        trackPaint = Paint()
        trackPaint.isAntiAlias = true
        trackPaint.style = Paint.Style.STROKE
        trackPaint.color = ContextCompat.getColor(getContext(), R.color.phone_cooler_scale_line_color)
        trackPaint.strokeWidth = padding

        progressPaint = Paint()
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = padding
        progressPaint.strokeJoin = Paint.Join.ROUND
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.pathEffect = CornerPathEffect(50f)

        glowPaint = Paint()
        glowPaint.isAntiAlias = true
        // Alpha 100 of 255 keeps the blurred copy faint under the main stroke.
        glowPaint.alpha = 100
        glowPaint.style = Paint.Style.STROKE
        glowPaint.strokeWidth = padding
        glowPaint.strokeJoin = Paint.Join.ROUND
        glowPaint.strokeCap = Paint.Cap.ROUND
        glowPaint.pathEffect = CornerPathEffect(50f)
        glowPaint.maskFilter = BlurMaskFilter(padding, BlurMaskFilter.Blur.NORMAL)

        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The track radius matches the progress rect's inset. For example, a width of 400 gives a
        // radius of 200 - 16 - 30 = 154.
        canvas.drawCircle(
            width / 2f,
            height / 2f,
            (width / 2f) - padding - margin,
            trackPaint
        )
        // Android measures angles clockwise from 3 o'clock, so 90° is the bottom of the ring. At
        // progress 50 this arc sweeps 90° clockwise to 9 o'clock, and the mirror arc below sweeps
        // -90° to 3 o'clock. At 100 the two arcs meet at the top and close the ring.
        canvas.drawArc(progressRect, 90f, 180f * (progress / 100), false, progressPaint)
        // The glow uses the same sweep, drawn after the stroke in a rect 20 px lower, so it reads
        // as a shadow below the arc.
        canvas.drawArc(glowRect, 90f, 180f * (progress / 100), false, glowPaint)
        canvas.drawArc(progressRect, 90f, -180f * (progress / 100), false, progressPaint)
        canvas.drawArc(glowRect, 90f, -180f * (progress / 100), false, glowPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Inset by 46 px on each side. With a 400 px square view the rect spans 46..354, a radius
        // of 154 that lines up with the track circle.
        progressRect = RectF(
            margin + padding,
            margin + padding,
            getWidth() - padding - margin,
            getHeight() - padding - margin
        )
        // Same as progressRect but shifted 20 px down.
        glowRect = RectF(
            margin + padding,
            margin + padding + 20,
            getWidth() - padding - margin,
            getHeight() - padding - margin + 20
        )
        // A SweepGradient starts its colour at 3 o'clock and runs clockwise, so the bottom of the
        // ring gets the colour a quarter of the way from startColor to endColor. Both arc paints
        // share it, so the glow's colours match the stroke.
        sweepGradient = SweepGradient(getWidth() / 2f, getHeight() / 2f, startColor, endColor)
        progressPaint.shader = sweepGradient
        glowPaint.shader = sweepGradient

    }
}
