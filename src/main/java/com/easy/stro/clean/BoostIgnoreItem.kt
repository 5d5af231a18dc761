/*
 * Adapter row showing an app's icon and label with a check box that mirrors isSelected. A tap goes
 * through ViewClickListener with kind 17, and the box is then redrawn from isSelected. Items
 * compare and hash by package name, so two rows for the same package count as equal.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import com.oh.app.view.CheckBoxLargeView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

/** A row of the add-to-ignore-list screen: an installed app, ticked to be added. */
class BoostIgnoreItem(
    val packageName: String,
    val label: CharSequence,
    val icon: Drawable?
) : BaseAdapterItem() {
    var isSelected = false

    override fun getLayoutRes(): Int = R.layout.item_add_to_boost_ignore

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        holder as ViewHolder
        holder.iconView.setImageDrawable(icon)
        holder.labelView.text = label
        holder.checkBox.isChecked = isSelected
        // Set anew on each bind, replacing the listener left by the holder's previous item.
        holder.itemView.setOnClickListener {
            ViewClickListener(this, 17).onClick(it)
            // Re-reads isSelected after the click handler has run; without this the box would keep
            // showing the old state until the next bind.
            holder.checkBox.isChecked = isSelected
        }
    }

    override fun equals(other: Any?): Boolean = other is BoostIgnoreItem && other.packageName == packageName

    override fun hashCode(): Int = packageName.hashCode()

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter, false) {
        val iconView: ImageView = view.findViewById(R.id.icon_image_view)!!
        val labelView: TextView = view.findViewById(R.id.title_label)!!
        val checkBox: CheckBoxLargeView = view.findViewById(R.id.checkbox)!!
    }
}
