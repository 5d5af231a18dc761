/*
 * Builds one card of the home module grid from a type string. createViewHolder looks up the icon
 * and title views in the inflated card and wraps them in an ItemCardBinding held by
 * MainModuleHolder. bindViewHolder then fills that binding with the label, icon and click listener
 * that match type. The item keeps context and type for its whole life; nothing else is stored, and
 * the adapter compares items by identity.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.oh.app.R
import com.oh.app.view.RobotoMediumTextView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * type chooses the label, the icon and the click handler. A null or unrecognized type sets only a
 * NoOpCardClickListener and leaves the text and icon untouched.
 */
class MainModuleItem(val context: Context, val type: String?) : BaseAdapterItem() {

    override fun getLayoutRes(): Int = R.layout.main_module_item

    /**
     * Identity equality makes two items with the same type distinct entries for the adapter.
     */
    override fun equals(other: Any?): Boolean = other === this

    /**
     * The views are checked in order, icon first and then title, and id always holds the one being
     * checked. If the icon exists but the title does not, the exception names title_label; if the
     * icon is missing, it names icon_image_view.
     */
    override fun createViewHolder(itemView: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        var id = R.id.icon_image_view
        val iconView = ViewBindings.findChildViewById<AppCompatImageView>(itemView, R.id.icon_image_view)
        if (iconView != null) {
            id = R.id.title_label
            val titleView = ViewBindings.findChildViewById<RobotoMediumTextView>(itemView, R.id.title_label)
            if (titleView != null) {
                // The layout root must be a CardView, or this cast throws ClassCastException.
                val cardView = itemView as CardView
                val binding = ItemCardBinding(cardView, iconView, titleView)
                return MainModuleHolder(binding, adapter)
            }
        }
        val message = "Missing required view with ID: " + itemView.resources.getResourceName(id)
        throw NullPointerException(message)
    }

    /**
     * Payloads are ignored, so every bind rewrites the whole card. A holder recycled from a known
     * type and bound to an unknown one keeps the previous text and icon and gets only the no-op
     * listener.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>?) {
        holder as MainModuleHolder
        // The integer passed with each listener class selects the destination within that class.
        // Each pair of class and index is used by exactly one type: BoostApkCardClickListener 0 and 1,
        // BatteryWifiCardClickListener 0 and 1, and NavigateClickListener 0 and 1.
        when (type) {
            "MEMORY_BOOST" -> {
                holder.binding.apply {
                    // The label comes from the item's own context, not the holder's view.
                    textView.text = context.getString(R.string.home_module_phone_boost)
                    imageView.setImageResource(R.drawable.main_icon_boost)
                    rootCard.setOnClickListener(BoostApkCardClickListener(this@MainModuleItem, 0))
                }
            }
            "BATTERY_SAVER" -> {
                holder.binding.apply {
                    textView.text = context.getString(R.string.home_module_battery_saver)
                    imageView.setImageResource(R.drawable.main_icon_battery)
                    rootCard.setOnClickListener(BatteryWifiCardClickListener(this@MainModuleItem, 0))
                }
            }
            "CPU_COOLER" -> {
                holder.binding.apply {
                    textView.text = context.getString(R.string.home_module_cpu_cooler)
                    imageView.setImageResource(R.drawable.main_icon_cpu)
                    rootCard.setOnClickListener(NavigateClickListener(this@MainModuleItem, 0))
                }
            }
            "USELESS_APKS" -> {
                holder.binding.apply {
                    textView.text = context.getString(R.string.home_module_useless_apk)
                    imageView.setImageResource(R.drawable.main_icon_useless_apk)
                    rootCard.setOnClickListener(BoostApkCardClickListener(this@MainModuleItem, 1))
                }
            }
            "SPACE_CLEANER" -> {
                holder.binding.apply {
                    textView.text = context.getString(R.string.home_module_space_clean)
                    imageView.setImageResource(R.drawable.main_icon_space_clean)
                    rootCard.setOnClickListener(NavigateClickListener(this@MainModuleItem, 1))
                }
            }
            "WIFI_SECURITY" -> {
                holder.binding.apply {
                    textView.text = context.getString(R.string.home_module_wifi_security)
                    imageView.setImageResource(R.drawable.main_icon_wifi)
                    rootCard.setOnClickListener(BatteryWifiCardClickListener(this@MainModuleItem, 1))
                }
            }
            else -> holder.binding.rootCard.setOnClickListener(NoOpCardClickListener(0))
        }
    }

    /**
     * The false argument tells FlexibleViewHolder the card is not a sticky header.
     */
    class MainModuleHolder(val binding: ItemCardBinding, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(binding.root, adapter, false)

}
