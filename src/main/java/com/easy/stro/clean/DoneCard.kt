/*
 * Maps the card type to one string resource used for both the label and the button, and binds the
 * card layout so that tapping either the button or the whole row goes through ClickDispatcher
 * action 4 with this card.
 */
package com.easy.stro.clean

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import com.oh.app.modules.donepage.DonePageActivity
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter

/**
 * A recommended next action on the done page: 1 junk clean, 2 battery saver, 3 CPU cooler,
 * 4 space clean. Its button opens that screen and closes the done page (ClickDispatcher 4).
 */
class DoneCard(@JvmField val activity: DonePageActivity, @JvmField val cardType: Int) : BaseAdapterItem() {

    /**
     * Types 1 to 3 get their own string. Any other value, such as 4, 0 or 9, falls back to the
     * space-clean string.
     */
    val title: Int
        get() = when (cardType) {
            1 -> R.string.done_page_card_junk
            2 -> R.string.done_page_card_battery
            3 -> R.string.done_page_card_cooler
            else -> R.string.done_page_card_space
        }

    override fun getLayoutRes(): Int = R.layout.done_page_list_card_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder =
        CardViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as CardViewHolder
        holder.titleView.setText(title)
        holder.actionButton.setText(title)
        // setOnClickListener replaces any earlier listener, so a recycled holder never keeps
        // another card's click target.
        holder.actionButton.setOnClickListener(ClickDispatcher(this, 4))
        holder.itemView.setOnClickListener(ClickDispatcher(this, 4))
    }

    /**
     * Equality and hash use only cardType. Two cards of the same type are equal whatever activity
     * they hold.
     */
    override fun equals(other: Any?): Boolean = other is DoneCard && other.cardType == cardType

    override fun hashCode(): Int = cardType

    class CardViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        /**
         * The !! makes holder creation fail at once if the layout lacks either view.
         */
        val titleView: TextView = view.findViewById(R.id.title_label)!!
        val actionButton: Button = view.findViewById(R.id.btn_action)!!
    }
}
