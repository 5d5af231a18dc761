package com.easy.stro.clean

import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

/**
 * A list item of the app. FlexibleAdapter asks it for getLayoutRes(), createViewHolder(view, adapter)
 * and bindViewHolder(adapter, holder, position, payloads); the view type is the layout id.
 */
abstract class BaseAdapterItem : AbstractFlexibleItem<RecyclerView.ViewHolder>()
