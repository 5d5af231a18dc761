/*
 * Shows one clipboard entry as a selectable row in a FlexibleAdapter list. bindViewHolder fills
 * the row from ClipboardItemInfo and keeps the bound holder. It routes checkbox taps and row taps
 * to handler objects that receive this item. The item owns its isSelected flag, and each bind
 * copies that flag onto the checkbox. Equality and hash rest on clipboardItemInfo alone, so two
 * items wrapping equal info count as the same entry.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import com.oh.app.modules.clipboard.data.ClipboardItemInfo
import com.oh.app.view.CheckBoxLargeView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class ClipboardItem(
    val clipboardItemInfo: ClipboardItemInfo,
    @JvmField val onItemSelect: () -> Unit,
    val onItemClick: (ClipboardItem) -> Unit
) : BaseAdapterItem() {
    /**
     * Kept on the item rather than the view, so a recycled holder shows the right state at the
     * next bind.
     */
    @JvmField var isSelected = false
    /**
     * The last holder bound to this item. After recycling, that holder may show another item.
     */
    var holder: ClipboardViewHolder? = null

    override fun getLayoutRes(): Int = R.layout.item_clipboard

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        return ClipboardViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payload: List<Any?>
    ) {
        // The cast holds because createViewHolder builds a ClipboardViewHolder for this item.
        holder as ClipboardViewHolder
        this.holder = holder
        holder.contentLabel.text = this.clipboardItemInfo.content
        holder.timeLabel.text = ClipboardUtils.timeAgo(this.clipboardItemInfo.time)
        holder.checkBox.isChecked = this.isSelected

        // Flips the item's state first, then mirrors it onto the checkbox, then notifies, so
        // onItemSelect sees the new value.
        // The box shows its new state first; ClickHandler 0 then takes the item's state from it.
        holder.checkBox.setOnClickListener {
            // Toggles the box's checked state in code, then hands the click to ClickHandler with
            // code 0.
            holder.checkBox.isChecked = !holder.checkBox.isChecked
            ClickHandler(0, this, holder).onClick(it)
        }
        holder.itemView.setOnClickListener(ViewClickListener(this, 7))
    }

    @SuppressLint("NewApi")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass test already rules out other types. The is-check below then smart-casts
        // other.
        if (other == null || javaClass != other.javaClass) return false
        if (other !is ClipboardItem) {
            return false
        } else {
            // Only clipboardItemInfo is compared, matching hashCode, so isSelected and the
            // callbacks play no part.
            return this.clipboardItemInfo == other.clipboardItemInfo
        }
    }

    override fun hashCode(): Int {
        return this.clipboardItemInfo.hashCode()
    }

    class ClipboardViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter, false) {
        val contentLabel: TextView = view.findViewById(R.id.content_label)!!
        val timeLabel: TextView = view.findViewById(R.id.time_label)!!
        val checkBox: CheckBoxLargeView = view.findViewById(R.id.checkbox)!!
    }
}
