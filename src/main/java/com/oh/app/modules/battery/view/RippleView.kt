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
 * and outerRingScale.
 */
class RippleView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    private val ringPaint = Paint()
    private val outerRingPaint = Paint()
    // The ring paints as the fade-out (AnimatorUpdateHandler 6) and the pulse (AnimationUpdateListener 4) name them.
    val innerPaint: Paint get() = ringPaint
    val outerPaint: Paint get() = outerRingPaint
    val pulsePaint: Paint get() = outerRingPaint
    private val centerPaint = Paint()

    /**
     * At scale 1 each ring is centred on the view edge, so half of its 40 px stroke falls outside
     * the bounds.
     */
    private var innerRingScale = 1.0f
    private var outerRingScale = 1.0f
    var pulseScale: Float
        get() = outerRingScale
        set(value) { outerRingScale = value }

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
        ringPaint.apply {
            isAntiAlias = true
            this.color = color
            style = Paint.Style.STROKE
            strokeWidth = 40f
        }
        outerRingPaint.apply {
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
        canvas.drawCircle(cx, cy, radius * innerRingScale, ringPaint)
        canvas.drawCircle(cx, cy, radius * outerRingScale, outerRingPaint)
    }


}
