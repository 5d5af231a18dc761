package com.oh.app.modules.wifimanager.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.RequiresApi
import com.easy.stro.clean.resolveColor
import com.oh.app.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

class ArcView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = resolveColor(R.color.primary_color) }

    /** The sweep drawn now, in degrees. */
    var sweepAngle = 0.0f

    private val animating = AtomicBoolean(false)
    private var currentAngle = 0.0f
    private var animationSpeed = 0.3f
    private var angleProgressListener: ((Float) -> Unit)? = null

    /**
     * Ignored while a run is active unless force is set, and when the target equals currentAngle
     * and is the sweep drawn.
     * A forced call starts from currentAngle, the last finished target, not the sweep on screen.
     */
    fun animateAngle(targetAngle: Float, force: Boolean) {
        if (!force && animating.get()) {
            return
        }
        // A forced run first stops the one under way, so that two animators never fight.
        runningAnimator?.cancel()

        // A cancelled run's end sets currentAngle to its target, which the sweep may not have
        // reached.
        if (targetAngle == currentAngle && targetAngle == sweepAngle) return

        val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(currentAngle, targetAngle)
        // Duration grows with distance at animationSpeed degrees per ms; 0 to 90 at 0.3 gives 300
        // ms.
        valueAnimator.duration = (abs(targetAngle - currentAngle) / animationSpeed).toLong()
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {
                // Marked on start so that a non-forced call made during the run is dropped.
                animating.set(true)
            }

        })
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // currentAngle advances only when a run ends, so the next run starts from this
                // target.
                currentAngle = targetAngle
                animating.set(false)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        // Every frame feeds the listener and the drawn sweep the same value.
        valueAnimator.addUpdateListener { animation ->
            sweepAngle = animation.animatedValue as Float
            angleProgressListener?.invoke(sweepAngle)
            invalidate()
        }
        runningAnimator = valueAnimator
        valueAnimator.start()
    }

    private var runningAnimator: ValueAnimator? = null

    /** Hears every sweep angle drawn. */
    var onProgressChanged: ((Float) -> Unit)?
        get() = angleProgressListener
        set(value) {
            angleProgressListener = value
        }

    /**
     * The drawArc overload taking float bounds needs API 21.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Wedge (useCenter) inscribed in the whole view, starting 134 degrees clockwise from 3
        // o'clock and spanning sweepAngle.
        canvas.drawArc(0.0f, 0.0f, width.toFloat(), height.toFloat(), 134.0f, sweepAngle, true, paint)
    }

    fun setAngleProgressListener(onProgress: (Float) -> Unit) {
        angleProgressListener = onProgress
    }
}
