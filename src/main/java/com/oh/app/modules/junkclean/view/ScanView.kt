/*
 * Draws a scan disc: a back circle plus a front pie wedge from startAngle to endAngle. Two
 * animators are built here, sweepAnimator and lastAngleAnimator. Each runs -90 to 270 over 1320 ms
 * with an accelerate-decelerate curve and hands its values to listener classes from
 * com.easy.stro.clean; lastAngleAnimator waits 300 ms before starting. onLayout picks the arc
 * bounds from the scanning and scanComplete flags.
 */
package com.oh.app.modules.junkclean.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.easy.stro.clean.ScanViewAnimatorListener
import com.easy.stro.clean.ScanViewUpdateListener
import com.easy.stro.clean.SweepRestartListener
import com.oh.app.R

/**
 * 文件名：ScanView
 * 功能描述：扫描旋转的动画圆
 */
class ScanView (context: Context, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        //默认状态
        const val DEFAULT_STATE = 0
    }

    var scanning = false
    var scanComplete = false
    var scanListener: (() -> Unit)? = null

    val frontPaint = Paint()
    val backPaint = Paint()

    var frontColor = ContextCompat.getColor(this.context, R.color.wifi_manager_scan_front_color)
    var backColor = ContextCompat.getColor(this.context,R.color.wifi_manager_scan_back_color)

    var arcBounds = RectF()
    /**
     * Both angles start at -90 (twelve o'clock) and are equal, so the wedge starts empty.
     */
    var startAngle: Float = -90F
    var endAngle: Float = -90F
    /** Set by AnimatorUpdateHandler 8. */
    var scanProgress = 0f

    lateinit var sweepAnimator: ValueAnimator
    lateinit var lastAngleAnimator: ValueAnimator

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

        sweepAnimator = ValueAnimator.ofFloat(-90F, 270F)
        sweepAnimator.apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(ScanViewUpdateListener(this@ScanView, 0))
            addListener(ScanViewAnimatorListener(this@ScanView))
            duration = 1320L
        }

        lastAngleAnimator = ValueAnimator.ofFloat(-90F, 270F)
        lastAngleAnimator.apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1320L
            startDelay = 300L
            addUpdateListener(ScanViewUpdateListener(this@ScanView, 7))
            addListener(SweepRestartListener(this@ScanView, 0))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The back disc is centred at width/2 on both axes and uses the bounds' width as its
        // diameter, matching the square bounds set in onLayout.
        if (!scanComplete) {
            canvas.drawCircle(width / 2F, width / 2F, (arcBounds.right - arcBounds.left) / 2, backPaint)
        }
        // With useCenter true this draws a pie slice; for example, start -90 and end 90 fills the
        // right half.
        canvas.drawArc(arcBounds, startAngle, endAngle - startAngle, true, frontPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // With both flags set, the bounds become a 4000 px square centred horizontally, whose
        // bottom edge stays where the previous bounds ended, so the wedge draws as a very large
        // disc.
        if (scanComplete && scanning) {
            if (scanning) {
                arcBounds.set(width / 2F - 2000, arcBounds.bottom - 4000, width / 2F + 2000F, arcBounds.bottom)
            }
        } else {
            // Otherwise the bounds are a width-by-width square at the top left.
            arcBounds.set(0F, 0F, width.toFloat(), width.toFloat())
        }
    }
}
