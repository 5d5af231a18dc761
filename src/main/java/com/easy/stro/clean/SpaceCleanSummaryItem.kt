package com.easy.stro.clean

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.oh.app.R
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import eu.davidea.flexibleadapter.FlexibleAdapter

/**
 * The space clean home's first row: the total size of the scanned files as a number and a unit.
 * The screen animates the number (MultiAnimatorUpdateListener 2 writes vm.valueText/unitText, the
 * unit being the second part of its extra) and keeps the last shown number in progress.
 */
class SpaceCleanSummaryItem : BaseAdapterItem(), Indexable {

    override val index: Int
        get() = 0

    var progress: Float = 0f

    var unit: CharSequence = ""

    /** The holder bound last, or null before the row is shown. */
    @JvmField
    var vm: SummaryViewHolder? = null

    override fun getLayoutRes(): Int = R.layout.space_clean_summary_item

    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): RecyclerView.ViewHolder =
        SummaryViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val summaryHolder = holder as SummaryViewHolder
        vm = summaryHolder
        // The same number format as the animation frames (dot separator, at most 2 decimals).
        summaryHolder.valueText.text = DecimalFormat("0.##", DecimalFormatSymbols(Locale.US)).format(progress)
        // The unit is left as the animation wrote it until one is set here.
        if (unit.isNotEmpty()) summaryHolder.unitText.text = unit
    }

    class SummaryViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        @JvmField
        val valueText: TextView = view.findViewById(R.id.value_text)!!

        @JvmField
        val unitText: TextView = view.findViewById(R.id.tv_unit)!!
    }
}
