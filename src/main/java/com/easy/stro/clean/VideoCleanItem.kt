/*
 * A list card for a video clean-up category that shows only a title and a count. Each bind hides
 * the size text, the icon and the clean button. Callers change count and rebind to show it, and a
 * click anywhere on the card calls onClick. Identity-based equals and hashCode keep each instance
 * a separate adapter item.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class VideoCleanItem(
    private val context: Context,
    private val title: String,
    @JvmField val onClick: () -> Unit,
) : BaseAdapterItem() {
    /**
     * Formatted through video_clean_unit on each bind, so a change shows only after the next
     * rebind.
     */
    var count = 0

    override fun getLayoutRes(): Int {
        return R.layout.video_clean_common_item
    }

    override fun hashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun createViewHolder(itemView: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        // bindViewHolder casts back to this holder type.
        return VideoCleanViewHolder(
            VideoCleanBinding.bind(itemView),
            adapter
        )
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any?>?
    ) {
        // The cast throws ClassCastException for any holder that createViewHolder did not build.
        holder as VideoCleanViewHolder
        holder.binding.titleText.text = title
        holder.binding.sizeText.visibility = View.GONE
        holder.binding.countText.text =
            context.getString(R.string.video_clean_unit, count)
        holder.binding.icon.visibility = View.GONE
        holder.binding.cleanButton.visibility = View.GONE
        holder.binding.cleanButton.setOnClickListener {
            onClick.invoke()
        }
        holder.binding.root.setOnClickListener {
            onClick.invoke()
        }
    }

    class VideoCleanViewHolder(val binding: VideoCleanBinding, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(binding.root, adapter, false)
}
