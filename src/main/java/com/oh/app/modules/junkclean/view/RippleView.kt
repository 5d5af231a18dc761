/*
 * Animates two concentric rings centred in the view. startPulse swells the primary ring and
 * relaunches itself after a 1 s delay until fadeOut is called, and each pulse start spawns a
 * one-shot ripple that widens the secondary ring. fadeOut sets the cancelled flag and fades both
 * rings' alpha to zero.
 */
package com.oh.app.modules.junkclean.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.oh.app.R

/**
 * 文件名：RippleView
 * 功能描述：扫描界面的水波纹
 */
class RippleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val primaryRingPaint = Paint()
    val secondaryRingPaint = Paint()
    /** Set by AnimatorUpdateHandler 7. */
    var rippleProgress = 0f
    val ripplePaint = Paint()

    private var primaryScale = 1.0F
    private var secondaryScale = 1.0F

    private var animator: ValueAnimator? = null
    /**
     * Once true it is never reset here, so calling startPulse after fadeOut runs a single pulse.
     */
    private var cancelled = false

    companion object {
        //默认状态
        const val DEFAULT_STATE = 0
    }

    init {
        val colorInt = ContextCompat.getColor(this.context, R.color.phone_cooler_ripple_color)
        primaryRingPaint.apply {
            isAntiAlias = true
            color = colorInt
            style = Paint.Style.STROKE
            strokeWidth = 40F
        }

        secondaryRingPaint.apply {
            isAntiAlias = true
            color = colorInt
            style = Paint.Style.STROKE
            strokeWidth = 40F
        }
    }

    /**
     * 淡出当前效果
     */
    fun fadeOut () {
        cancelled = true
        // The running pulse and ripple animators keep going; only the alpha changes, from 255 to 0
        // over 400 ms.
        ValueAnimator.ofInt(255, 0).apply {
            duration = 400L
            addUpdateListener { animation ->
                val alpha = animation.animatedValue as Int
                primaryRingPaint.alpha = alpha
                secondaryRingPaint.alpha = alpha
                invalidate()
            }
        }.start()
    }

    /**
     * 开始动画
     */
    fun startPulse () {
        // The primary scale goes 1.0 → 1.3 → 1.0 within 750 ms.
        animator = ValueAnimator.ofFloat(1.0F, 1.3F, 1.0F).apply {
            duration = 750L
            addUpdateListener { animation ->
                primaryScale = animation.animatedValue as Float
                invalidate()
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // Each new ripple goes from scale 1 to 2 over 1200 ms, which is longer than
                    // the 750 ms pulse.
                    val ripple = ValueAnimator.ofFloat(1.0F, 2.0F).apply {
                        duration = 1200L
                        addUpdateListener { valueAnimator ->
                            secondaryScale = valueAnimator.animatedValue as Float
                            invalidate()
                        }
                    }
                    ripple.start()
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) {
                        // The delay is set only from the first end onward, so the first pulse
                        // starts at once.
                        animator!!.startDelay = 1000L
                        animator!!.start()
                    }
                }
            })
        }
        animator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        // 绘制主圆弧
        super.onDraw(canvas)
        // The radius is half the width times the scale. A 200 px wide view gives 100 px at rest,
        // 130 at the peak of the pulse and 200 at the end of the ripple, which is beyond the
        // view's half width.
        canvas.drawCircle(width / 2F, height / 2F, width / 2F * primaryScale, primaryRingPaint)
        // 绘制水波纹圆弧
        canvas.drawCircle(width / 2F, height / 2F, width / 2F * secondaryScale, secondaryRingPaint)
    }


}
