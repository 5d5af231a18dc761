/*
 * Draws a radar-style scan: a filled wedge that turns once around a square area as wide as the
 * view, over a background disc in a second colour. Two animators drive the wedge's edges. The
 * leading edge runs one full turn from 12 o'clock in 1320 ms, and the trailing edge follows the
 * same path 300 ms later, so the wedge grows, travels and closes. start() restarts both and
 * reports to the optional ScanListener.
 */
package com.oh.app.modules.wifimanager.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.oh.app.R

class ScanView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    interface ScanListener {
        fun onStart()
        fun onFinish()
    }

    private val frontPaint = Paint()
    private val backPaint = Paint()
    private val frontColor = ContextCompat.getColor(getContext(), R.color.wifi_manager_scan_front_color)
    private val backColor = ContextCompat.getColor(getContext(), R.color.wifi_manager_scan_back_color)
    var arcBounds = RectF()

    var startAngle = -90f
    /** The leading edge's angle, as the sweep animator sets it. */
    var sweepAngle = -90f
    var scanListener: ScanListener? = null
    private var compact = false
    /**
     * Both run from -90 to 270 degrees, one full turn; in drawArc, -90 is 12 o'clock and angles
     * grow clockwise.
     */
    private val sweepAnimator = ValueAnimator.ofFloat(-90f, 270f)
    private val lastAngleAnimator = ValueAnimator.ofFloat(-90f, 270f)

    init {
        frontPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            color = frontColor
        }
        backPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            color = backColor
        }
        sweepAnimator.interpolator = AccelerateDecelerateInterpolator()
        sweepAnimator.addUpdateListener { animation ->
            sweepAngle = animation.animatedValue as Float
            invalidate()
        }
        // onFinish fires when the leading edge stops, 300 ms before the trailing edge catches up.
        sweepAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (scanListener != null) {
                    scanListener!!.onFinish()
                }
            }
        })
        sweepAnimator.duration = 1320
        lastAngleAnimator.interpolator = AccelerateDecelerateInterpolator()
        lastAngleAnimator.duration = 1320
        lastAngleAnimator.startDelay = 300
        lastAngleAnimator.addUpdateListener { animation ->
            startAngle = animation.animatedValue as Float
            invalidate()
        }
        // Once the trailing edge ends, both edges return to -90, so the drawn sweep is zero and
        // nothing shows until the next start.
        lastAngleAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                startAngle = -90f
                sweepAngle = -90f
                invalidate()
            }
        })
    }

    /** Runs one radar turn: the listener hears onStart now and onFinish when the sweep ends. */
    fun start() {
        // Cancelling a running animator also ends it, so a restart mid-scan first delivers the old
        // run's onFinish and resets the angles before the new onStart.
        sweepAnimator.cancel()
        lastAngleAnimator.cancel()
        scanListener?.onStart()
        sweepAnimator.start()
        lastAngleAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!compact) {
            // Centred at (width/2, width/2) to match the square arc bounds, not the view's
            // vertical centre.
            canvas.drawCircle(width / 2f, width / 2f, (arcBounds.right - arcBounds.left) / 2, backPaint)
        }
        // The sweep is the gap between the two edges; for example, with the leading edge at 90 and
        // the trailing edge at 0, a quarter wedge from 3 to 6 o'clock is filled.
        canvas.drawArc(arcBounds, startAngle, sweepAngle - startAngle, true, frontPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val currentWidth = width
        if (compact) {
            arcBounds.set(width / 2f - 2000, arcBounds.bottom - 4000, width / 2f + 2000, arcBounds.bottom)
        } else {
            arcBounds.set(0f, 0f, width.toFloat(), width.toFloat())
        }
    }
}
