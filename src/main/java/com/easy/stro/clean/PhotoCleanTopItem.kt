/*
 * Header item for a FlexibleAdapter photo-clean list that shows a photo count and a total size.
 * Callers set count and totalSize, and bindViewHolder reads both each time the row is bound.
 * createViewHolder wraps the photo_clean_top_item view in a TopItemViewHolder, and bindViewHolder
 * fills that holder's binding. The size text is coloured with the warning span, and the count text
 * is built by getColoredText with the same warning colour.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class PhotoCleanTopItem(val context: Context) : BaseAdapterItem() {
    /**
     * Created once per item and reused on every bind for the size text.
     */
    val warningSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.junk_clean_warning_color))
    var count = 0
    var totalSize = 0L

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, viewHolder: RecyclerView.ViewHolder, position: Int, payloads: List<Any?>) {
        val topItemViewHolder = viewHolder as TopItemViewHolder
        // Picks the singular string only when count is exactly 1, so both 0 and 2 use the plural
        // string.
        topItemViewHolder.binding.tvTotalCount.text = getColoredText(if (count == 1) R.string.photo_clean_total_count_single else R.string.photo_clean_total_count, R.color.junk_clean_warning_color, count)
        val sizeText = formatFileSize(totalSize, false)
        val sizeSpannableString =
            SpannableString(context.getString(R.string.photo_clean_total_size, sizeText))
        // Colours characters from 0 up to sizeText.length: a 6-character size text colours the
        // first 6 characters of the full string.
        sizeSpannableString.setSpan(warningSpan, 0, sizeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        topItemViewHolder.binding.tvTotalSize.text = sizeSpannableString
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        return TopItemViewHolder(PhotoCleanTopBinding.bind(view), adapter)
    }

    /**
     * Equality is identity, so two headers with the same count and size are still distinct items
     * to the adapter.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun getLayoutRes(): Int =
        R.layout.photo_clean_top_item

    override fun hashCode() : Int {
        return super.hashCode()
    }

    class TopItemViewHolder(val binding: PhotoCleanTopBinding, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(binding.root, adapter, false)

}
