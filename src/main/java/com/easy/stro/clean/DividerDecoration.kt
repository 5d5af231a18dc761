/*
 * Draws a thin light-grey line along the bottom of every visible child, 0.7 dp thick.
 */
package com.easy.stro.clean

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration : RecyclerView.ItemDecoration() {

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E7E7E7")
        strokeWidth = BitmapUtil.dpToPx(0.7f)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)

            val left = view.left.toFloat() + BitmapUtil.dpToPx(16f)
            val bottom = view.bottom.toFloat()
            val right = view.right.toFloat()

            val lineY = bottom

            // Drawing happens in onDrawOver, so the line sits above child content; it starts 16 dp
            // in from the child's left edge and runs to its right edge.
            canvas.drawLine(left, lineY, right, lineY, dividerPaint)
        }
    }
}
