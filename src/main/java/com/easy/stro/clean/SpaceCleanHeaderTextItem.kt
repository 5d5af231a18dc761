/*
 * Shows one line of text in the space clean list. createViewHolder builds a HeaderTextViewHolder
 * that finds tv_title once, and each bindViewHolder copies the current text into it, so a changed
 * text shows only after the row is rebound.
 */
package com.easy.stro.clean

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter

/** The line above the space clean home's recommendations (how many, how much can be freed). */
class SpaceCleanHeaderTextItem(var text: String) : BaseAdapterItem(), Indexable {

    /**
     * Index 2 follows SpaceCleanSummaryItem's 0 and SpaceCleanTopItem's 1.
     */
    override val index: Int
        get() = 2

    override fun getLayoutRes(): Int = R.layout.space_clean_header_text_item

    /**
     * Equality is by identity, so two rows with the same text are still different items to the
     * adapter.
     */
    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder =
        HeaderTextViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        (holder as HeaderTextViewHolder).textView.text = text
    }

    class HeaderTextViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        val textView: TextView = view.findViewById(R.id.tv_title)!!
    }
}
