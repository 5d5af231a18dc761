package com.easy.stro.clean

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.IFlexibleLayoutManager
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

// The app's list framework is FlexibleAdapter 5 (eu.davidea:flexible-adapter); these are its
// classes under the names the app's code uses. The list is changed with updateDataSet(list, animate).

typealias Adapter<T> = FlexibleAdapter<T>

typealias ItemAdapter<T> = FlexibleAdapter<T>

typealias AdapterItem<VH> = IFlexible<VH>

typealias BaseViewHolder2 = FlexibleViewHolder

typealias BaseItemViewHolder = FlexibleViewHolder

typealias ListItemViewHolder = FlexibleViewHolder

typealias PositionProvider = IFlexibleLayoutManager
