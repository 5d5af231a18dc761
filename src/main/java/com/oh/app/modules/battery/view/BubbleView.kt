/*
 * Draws a fixed set of eight circles, each with its own position, colour, alpha and radius. onDraw
 * paints only the circles whose visible flag is set. Radius and alpha are chosen at random once,
 * when the view is built. Everything else comes from outside: IconToBubbleView.playBubbleAnimation
 * reads viewWidth, viewHeight, lastX and lastY to choose colours and start points for each bubble,
 * then starts bubbleUpAnimator.
 */
package com.oh.app.modules.battery.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.easy.stro.clean.AnimatorUpdateHandler
import java.util.Random

class BubbleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Holds the state of one circle; x and y are its centre in view pixels, and radius and alpha
     * are fixed when the view is built.
     */
    class Particle {
        var x: Float = 0f
        var y: Float = 0f
        /**
         * Starts false, and onDraw skips the bubble until something sets it true.
         */
        var visible: Boolean = false
        var speed: Float = 0f
        /** Where the rise starts (below the view); AnimatorUpdateHandler 5 moves y up from here. */
        var startY: Float = 0f
        var color: Int = Color.WHITE
        var alpha: Int = 255
        var radius: Int = 0
    }

    val bubbles: MutableList<Particle> = mutableListOf()
    val random = Random()
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maxRadius: Int = 17
    private val minRadius: Int = 10
    val bubbleCount: Int = 8
    /**
     * Hold the last bubble placed, so playBubbleAnimation can set each new bubble at an offset
     * from it; they carry over from one animation run to the next.
     */
    var lastX: Float = 0f
    var lastY: Float = 0f

    init {
        for (i in 0 until bubbleCount) {
            val bubble = Particle()
            // nextInt(255) gives 0..254.
            bubble.alpha = random.nextInt(255)
            // nextInt(17 - 10) + 10 gives a radius of 10..16 px; 17 itself is never picked.
            bubble.radius = random.nextInt(maxRadius - minRadius) + minRadius
            bubbles.add(bubble)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bubbles.forEach { bubble ->
            if (bubble.visible) {
                paint.color = bubble.color
                paint.alpha = bubble.alpha
                canvas.drawCircle(bubble.x, bubble.y, bubble.radius.toFloat(), paint)
            }
        }
    }

    /**
     * Stay 0 until the first layout calls onSizeChanged; playBubbleAnimation uses them to place
     * bubbles.
     */
    var viewWidth = 0
    var viewHeight = 0
    /**
     * Runs 0 to 1 over 1400 ms, decelerating, after a 360 ms delay; playBubbleAnimation starts it
     * again for each icon.
     */
    val bubbleUpAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1400
        startDelay = 360
        interpolator = DecelerateInterpolator()
        addUpdateListener(AnimatorUpdateHandler(this@BubbleView, 5))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }


}
