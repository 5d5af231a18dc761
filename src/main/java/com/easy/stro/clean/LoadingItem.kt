/*
 * A list row that only shows a loading layout: binding sets nothing, and its view holder wraps a
 * generated binding of the root FrameLayout. Its index comes from Indexable and is fixed.
 */
package com.easy.stro.clean

import eu.davidea.flexibleadapter.items.IFlexible
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.oh.app.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class LoadingItem : BaseAdapterItem(), Indexable {

    /**
     * Every instance reports 6; nothing is stored.
     */
    override val index: Int
        get() = 6

    override fun getLayoutRes(): Int =
        R.layout.space_clean_home_loading_item

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, data: MutableList<Any>) {
        // The cast only checks the holder's type; a holder of another class throws
        // ClassCastException.
        holder as LoadingViewHolder
    }

    override fun createViewHolder(rootView: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder {
        // The layout's root view must be a FrameLayout, or this cast throws.
        val binding = SpaceCleanHomeLoadingItemBinding(rootView as FrameLayout)
        return LoadingViewHolder(binding, adapter)
    }

    /**
     * Identity equality keeps each loading row distinct even though none of them holds data.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    class LoadingViewHolder(binding: SpaceCleanHomeLoadingItemBinding, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(binding.rootView, adapter, false)
}
