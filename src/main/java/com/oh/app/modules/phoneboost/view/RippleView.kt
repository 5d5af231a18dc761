package com.oh.app.modules.phoneboost.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.oh.app.R

/**
 * Rings behind the phone-boost icon: a ring that grows with [rippleProgress] (1 to 2) and a pulse
 * ring ([pulseScale], [pulsePaint]) that RippleAnimationListener starts with each ripple run by
 * [rippleAnimator]. The ripple repeats until [stopped]; [fadingOut] is set when the paints fade at the end of the clean.
 */
class RippleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    @JvmField
    var rippleAnimator: ValueAnimator? = null
    @JvmField
    var stopped = false
    @JvmField
    var fadingOut = false
    @JvmField
    var rippleProgress = 1f
    @JvmField
    var pulseScale = 1f
    @JvmField
    val ripplePaint = Paint()
    @JvmField
    val pulsePaint = Paint()
    private val fillPaint = Paint()

    init {
        val color = ContextCompat.getColor(context, R.color.phone_cooler_ripple_color)
        ripplePaint.apply {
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

    fun stop() {
        stopped = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopped = true
        rippleAnimator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = width / 4f
        if (!fadingOut) {
            canvas.drawCircle(width / 2f, height / 2f, radius - 20, fillPaint)
        }
        canvas.drawCircle(width / 2f, height / 2f, radius * rippleProgress, ripplePaint)
        canvas.drawCircle(width / 2f, height / 2f, radius * pulseScale, pulsePaint)
    }
}
