/*
 * Shows one storage category row with a colored dot, a title and a size. The size replaces a
 * progress view once setSize is called. The layout is inflated as a single child and reached
 * through its binding.
 */
package com.easy.stro.clean

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.oh.app.R

class StorageDetailSubItemView(context: Context) : LinearLayout(context) {

    val binding: StorageDetailSubItemBinding

    private var dotColor: Int = 0

    /**
     * Inflating with attachToRoot false and then calling addView adds the layout as one child, so
     * the binding is built from that child and not from this view.
     */
    init {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.storage_detail_sub_item, this, false)
        addView(rootView)
        binding = StorageDetailSubItemBinding.bind(rootView)
    }

    fun getColor(): Int {
        return dotColor
    }

    fun setDotColor(dotColor: Int) {

        this.dotColor = dotColor
        binding.dot.setColor(dotColor)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * Hides the progress view and shows the formatted size; no code here switches back to
     * progress.
     */
    fun setSize(size: Long) {
        binding.progress.visibility = View.GONE
        binding.tvSize.visibility = View.VISIBLE
        binding.tvSize.text = formatFileSize(size)
    }
}
