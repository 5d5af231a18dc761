/*
 * Draws light gray dividers over a RecyclerView, one along the bottom edge of attached children,
 * inset 16 dp from both sides with a 0.7 dp stroke.
 */
package com.easy.stro.clean

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LineItemDecoration : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E7E7E7")
        strokeWidth = BitmapUtil.dpToPx(0.7f)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // Skips the first and last attached child; e.g. five children draw lines under indices 1
        // to 3, and fewer than three draw nothing.
        for (index in 1 until parent.childCount - 1) {
            val child: View = parent.getChildAt(index)
            val startX = child.left + BitmapUtil.dpToPx(16f)
            val stopY = child.bottom
            val stopX = child.right - BitmapUtil.dpToPx(16f)
            canvas.drawLine(startX, stopY.toFloat(), stopX, stopY.toFloat(), dividerPaint)
        }
    }

}
