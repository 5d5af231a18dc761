/*
 * Shows the header of the video clean list: a total file count and a total size, each shown as
 * colored text. Callers set totalCount and totalSize, and bindViewHolder reads them on every bind.
 * createViewHolder locates both text views in the row and keeps them in a VideoCleanTopBinding.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.oh.app.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class VideoCleanTopItem(private val context: Context) : BaseAdapterItem() {

    override fun getLayoutRes(): Int = R.layout.video_clean_top_item

    /**
     * Both totals start at zero and are read only in bindViewHolder, so changes show after the row
     * is bound again.
     */
    var totalSize = 0L
    var totalCount = 0

    init {
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.video_clean_accent_color))
    }

    override fun hashCode(): Int = super.hashCode()

    /**
     * Equality is by identity, so a second header instance is never treated as the same row.
     */
    override fun equals(other: Any?): Boolean = this === other

    override fun createViewHolder(itemView: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        // id follows the view being looked up, so the exception names whichever of the two text
        // views is missing first.
        var id = R.id.tv_total_count
        val totalCountView = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_total_count)
        if (totalCountView != null) {
            id = R.id.tv_total_size
            val totalSizeView = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_total_size)
            if (totalSizeView != null) {
                // The row's root must be a LinearLayout for this cast to succeed.
                val binding = VideoCleanTopBinding(itemView as LinearLayout, totalCountView, totalSizeView)
                return VideoCleanTopHolder(binding, adapter)
            }
        }
        val resourceName = itemView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>?) {
        val topHolder = holder as VideoCleanTopHolder

        // Exactly 1 picks the singular string; 0, 2 or more pick the plural one, with the count
        // passed as the value.
        topHolder.binding.tvTotalCount.text = getColoredText(
            if (totalCount == 1) R.string.video_clean_total_count_single else R.string.video_clean_total_count,
            R.color.photo_video_warning_color,
            totalCount
        )

        // The byte total goes through formatFileSize before it is placed into the shared
        // photo-clean size string.
        topHolder.binding.tvTotalSize.text = getColoredText(
            R.string.photo_clean_total_size,
            R.color.photo_video_warning_color,
            formatFileSize(totalSize)
        )
    }

    class VideoCleanTopHolder(val binding: VideoCleanTopBinding, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(binding.root, adapter, false)
}
