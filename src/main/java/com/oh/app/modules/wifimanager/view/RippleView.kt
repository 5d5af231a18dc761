/*
 * Draws two concentric rings of one colour about the view's centre, each with a radius of half the
 * width times its own scale. Both scales start at 1, so the rings coincide until outerScale is
 * changed, and such a change shows at the next draw.
 */
package com.oh.app.modules.wifimanager.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.oh.app.R

class RippleView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    companion object {
        const val DEFAULT_STATE = 0
    }

    val outerPaint: Paint
    val innerPaint: Paint
    var running: Boolean = false
    var rippleAnimator: ValueAnimator? = null
    var outerScale = 1.0f
    private var innerScale = 1.0f

    init {
        val color = ContextCompat.getColor(getContext(), R.color.phone_cooler_ripple_color)
        outerScale = 1.0f
        innerScale = 1.0f
        outerPaint = Paint()
        outerPaint.isAntiAlias = true
        outerPaint.color = color
        outerPaint.style = Paint.Style.STROKE
        outerPaint.strokeWidth = 40f
        innerPaint = Paint()
        innerPaint.isAntiAlias = true
        innerPaint.color = color
        innerPaint.style = Paint.Style.STROKE
        innerPaint.strokeWidth = 40f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius comes from the width alone; with a 40 px stroke centred on it, the ring at
        // scale 1 reaches 20 px past the left and right edges.
        val maxRadius = width / 2f
        canvas.drawCircle(width / 2f, height / 2f, maxRadius * outerScale, outerPaint)
        canvas.drawCircle(width / 2f, height / 2f, maxRadius * innerScale, innerPaint)
    }
}
