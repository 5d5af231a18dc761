/*
 * Draws three concentric circles at the view centre: a white disc inset 20 px from the edge and
 * two 40 px stroked rings in the same colour. Their radii are half the width scaled by
 * rippleProgress and pulseScale, which are set from outside; changing them does not invalidate, so
 * the caller must request the redraw.
 */
package com.oh.app.modules.phonecooler.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.oh.app.R

class RippleView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    View(context, attrs) {

    private var animator: ValueAnimator? = null
    private var running = false
    private val ringPaint = Paint()
    val pulsePaint = Paint()
    private val fillPaint = Paint()
    var rippleProgress = 1f
    var pulseScale = 1f

    init {
        val color = ContextCompat.getColor(context, R.color.phone_cooler_ripple_color)
        ringPaint.apply {
            isAntiAlias = true
            setColor(color)
            style = Paint.Style.STROKE
            strokeWidth = 40f
        }
        pulsePaint.apply {
            isAntiAlias = true
            setColor(color)
            style = Paint.Style.STROKE
            strokeWidth = 40f
        }
        fillPaint.apply {
            isAntiAlias = true
            setColor(Color.WHITE)
            style = Paint.Style.FILL
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.apply {
            // All radii use the width only, so in a view taller than wide the circles fit the
            // sides and leave space above and below.
            drawCircle(width / 2f, height / 2f, width / 2f - 20, fillPaint)
            // At a factor of 1 the ring's centre line sits on the view edge, so half the 40 px
            // stroke falls outside and is clipped.
            drawCircle(width / 2f, height / 2f, width / 2f * rippleProgress, ringPaint)
            drawCircle(width / 2f, height / 2f, width / 2f * pulseScale, pulsePaint)
        }
    }
}
