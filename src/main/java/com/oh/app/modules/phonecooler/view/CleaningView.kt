/*
 * Draws an arc meter as a stroked arc with a linear colour gradient, plus a blurred, lower-alpha
 * copy shifted 20 px down as a glow. Callers drive it through setProgress, which maps a percentage
 * to a sweep of up to 300 degrees, and by writing startAngle and the two gradient colours, which
 * onDraw reads on every frame. The arc bounds start empty and are only set in onSizeChanged, so
 * nothing shows before layout.
 */
package com.oh.app.modules.phonecooler.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.oh.app.R

class CleaningView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
        View(context, attrs) {

    // 当前进度对应的扫过角度
    private var progress: Float = 0f
    /**
     * Shifts the arc's start past 120 degrees and also lengthens its sweep in onDraw; writing it
     * does not redraw by itself.
     */
    var startAngle: Float = 0f
    private var gradient: LinearGradient? = null
    private var animator: ValueAnimator? = null
    val progressPaint = Paint()
    private val glowPaint = Paint()
    private var arcBounds = RectF()
    private var glowBounds = RectF()
    /**
     * Serves as stroke width, blur radius and part of the inset, so the thick stroke stays inside
     * the view.
     */
    private val padding = 16f
    private val margin = 30f

    val colorEvaluator = ArgbEvaluator()

    val startColorBegin = ContextCompat.getColor(context, R.color.phone_cooler_meter_line_start_start)
    val startColorEnd = ContextCompat.getColor(context, R.color.phone_cooler_meter_line_start_end)
    val endColorBegin = ContextCompat.getColor(context, R.color.phone_cooler_meter_line_end_start)
    val endColorEnd = ContextCompat.getColor(context, R.color.phone_cooler_meter_line_end_end)


    // The gradient's two colours, which the colour animation (AnimationUpdateListener 10) moves
    // from their start values to their end values.
    var gradientStartColor = startColorBegin
    var gradientEndColor = startColorEnd

    init {
        progressPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = padding
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            pathEffect = CornerPathEffect(50f)
        }
        glowPaint.apply {
            isAntiAlias = true
            alpha = 100
            style = Paint.Style.STROKE
            strokeWidth = padding
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            pathEffect = CornerPathEffect(50f)
            maskFilter = BlurMaskFilter(padding, BlurMaskFilter.Blur.NORMAL)
        }

        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }


    /**
     * The extra sweep grows with startAngle: at 50% progress (150 degrees) and startAngle 590,
     * extra is 210 * 590 / 1770 = 70, a sweep of 220; at full progress and startAngle 1770, extra
     * is 60, closing the arc to 360.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 随起始角度增加的额外扫过角度
        val sweepExtra = (360 - progress) * startAngle / 1770

        // The gradient is rebuilt every frame, so new colour values show on the next draw without
        // another hook.
        gradient = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), intArrayOf(gradientStartColor, gradientEndColor), floatArrayOf(0.0f, 1.0f), Shader.TileMode.CLAMP)
        progressPaint.shader = gradient
        glowPaint.shader = gradient

        // In Android's clockwise-from-3-o'clock angles, 120 is lower-left, so a 300-degree sweep
        // ends at lower-right and leaves a 60-degree gap at the bottom.
        canvas.drawArc(arcBounds, 120f + startAngle, progress + sweepExtra, false, progressPaint)
        canvas.drawArc(glowBounds, 120f + startAngle, progress + sweepExtra, false, glowPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        arcBounds = RectF(margin + padding, margin + padding, (width - padding - margin).toFloat(),
                    (height - padding - margin).toFloat())
        // Same bounds as the arc, but moved 20 px down so the blurred copy reads as a shadow under
        // it.
        glowBounds = RectF(margin + padding, margin + padding + 20, (width - padding - margin).toFloat(),
                (height - padding - margin).toFloat() + 20)

        gradient = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), intArrayOf(gradientStartColor, gradientEndColor), floatArrayOf(0.0f, 1.0f), Shader.TileMode.CLAMP)
        progressPaint.shader = gradient
        glowPaint.shader = gradient
    }

    fun setProgress(value: Float) {
        // Example: 50 gives 150 degrees, 100 gives 300; values are not clamped, so 120 gives 360.
        progress = 300 * value / 100
        invalidate()
    }
}
