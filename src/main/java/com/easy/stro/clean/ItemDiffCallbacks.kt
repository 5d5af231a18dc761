package com.easy.stro.clean

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * DiffUtil callbacks for FlexibleAdapter.setDiffUtilCallback: updateDataSet then moves, inserts and
 * removes only the rows that changed. An item is the same when equals says so, and its row is
 * bound again when shouldNotifyChange says so.
 */
object ItemDiffCallbacks {
    @JvmField
    val DEFAULT = FlexibleAdapter.DiffUtilCallback<IFlexible<*>>()
}
