/*
 * Draws a filled anti-aliased circle at the view's centre; setColor recolors it and redraws.
 */
package com.oh.app.modules.storageclean.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class DotView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    val paint = Paint()
    private var color: Int = Color.RED

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Radius is half the width: width 20 gives radius 10, and a view wider than tall has its
        // circle cut off at top and bottom.
        canvas.drawCircle(width / 2f, height / 2f, width / 2f, paint)
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }
}
