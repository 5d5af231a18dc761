package com.oh.app.modules.battery.view

import android.animation.Animator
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
 * Paints a white disc inside two stroked rings whose radii are width / 2 scaled by innerRingScale
 * and pulseScale.
 */
class RippleView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    val innerPaint = Paint()
    val pulsePaint = Paint()
    private val centerPaint = Paint()

    /**
     * At scale 1 each ring is centred on the view edge, so half of its 40 px stroke falls outside
     * the bounds.
     */
    private var innerRingScale = 1.0f
    var pulseScale = 1.0f

    var rippleAnimator: ValueAnimator? = null
    private var running = false
    var isStopped: Boolean
        get() = !running
        set(value) { running = !value }

    /**
     * Grows the inner ring from scale 1 to 2 over 1.2 s; [listener] (BatteryRippleAnimatorListener)
     * pulses the outer ring with each run and restarts it one second after each end until isStopped.
     */
    fun start(listener: Animator.AnimatorListener) {
        running = true
        val animator = ValueAnimator.ofFloat(1f, 2f)
        animator.duration = 1200
        animator.addUpdateListener {
            innerRingScale = it.animatedValue as Float
            invalidate()
        }
        animator.addListener(listener)
        rippleAnimator = animator
        animator.start()
    }

    init {
        val color = ContextCompat.getColor(getContext(), R.color.phone_cooler_ripple_color)
        innerPaint.apply {
            isAntiAlias = true
            this.color = color
            style = Paint.Style.STROKE
            strokeWidth = 40f
        }
        pulsePaint.apply {
            isAntiAlias = true
            this.color = color
            style = Paint.Style.STROKE
            strokeWidth = 40f
        }
        centerPaint.apply {
            isAntiAlias = true
            this.color = Color.WHITE
            style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // Radius comes from the width alone, so all circles assume a view at least as tall as it
        // is wide.
        val radius = width / 2f
        // Minus 20 puts the disc edge exactly at the inner edge of a 40 px ring at scale 1.
        canvas.drawCircle(cx, cy, radius - 20f, centerPaint)
        canvas.drawCircle(cx, cy, radius * innerRingScale, innerPaint)
        canvas.drawCircle(cx, cy, radius * pulseScale, pulsePaint)
    }


}
