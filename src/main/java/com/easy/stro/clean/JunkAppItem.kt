/*
 * An expandable list row for one app's junk. It adds the app's cache, its own entries and its
 * categories into one size. It folds the categories' select states into the three-way state its
 * checkbox shows. A tap on the checkbox selects or clears everything under the app, redraws the
 * list and passes the change up to the parent group through onComplete. A tap anywhere else on the
 * row expands or collapses the categories.
 */
package com.easy.stro.clean

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.oh.app.R
import com.oh.app.view.ThreeStateView
import com.oh.clean.data.AppJunkInfo
import com.oh.clean.data.AppStorageInfo
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.ExpandableViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter

/**
 * One app's row inside a junk group: its cache (storageInfo), its direct junk entries and its
 * categories (JunkCategoryItem, shown below it while expanded). Select state 0 means selected.
 */
class JunkAppItem(
    val context: Context,
    val packageName: String,
    val label: String
) : ExpandableItem<JunkCategoryItem>(), JunkSelectionListener {

    /**
     * Null adds nothing to getTotalSize.
     */
    var storageInfo: AppStorageInfo? = null
    val junkInfos: MutableList<AppJunkInfo> = ArrayList()
    val categories: MutableList<JunkCategoryItem> = ArrayList()
    /**
     * Set by the owning group; onComplete checks that it is initialized, so a row not yet in a
     * group does not throw.
     */
    lateinit var parent: JunkGroupItem
    /**
     * Starts true, so a row without categories starts selected (state 0); while categories is
     * empty this flag alone decides the state.
     */
    private var checked = true
    private var expanded = false

    /** 0 when every part is selected, 1 when none is, 2 when some are. */
    fun getCheckState(): Int {
        if (categories.isEmpty()) return if (checked) 0 else 1
        // Once there are categories, only their states count and this row's own flag is not read.
        // With 3 categories, 3 at state 0 give 0, none gives 1, and 1 or 2 give 2; a category in
        // state 2 counts as not selected.
        val selected = categories.count { it.state == 0 }
        return when (selected) {
            0 -> 1
            categories.size -> 0
            else -> 2
        }
    }

    fun getSelectState(): Int = getCheckState()

    /** Selects or clears the whole app: its own entries and every category with its files. */
    fun setChecked(checked: Boolean) {
        this.checked = checked
        for (info in junkInfos) info.selected = checked
        for (category in categories) category.setSelected(checked)
    }

    fun setSelectState(checked: Boolean) = setChecked(checked)

    /** Copies the rows' states onto the junk entries, which the clean reads. */
    fun syncSelection() {
        for (info in junkInfos) info.selected = checked
        // Each category re-applies its own state: state 0 selects it, while 1 or 2 clears it.
        for (category in categories) category.setSelected(category.state == 0)
    }

    fun getTotalSize(): Long {
        // Sizes are added whatever is selected: a cache of 100, entries of 20 and 30, and a
        // category of 50 give 200.
        var size = storageInfo?.cacheSize ?: 0L
        for (info in junkInfos) size += info.size
        for (category in categories) size += category.getTotalSize()
        return size
    }

    /** A category's state changed: the group above redraws and recounts. */
    override fun onComplete() {
        if (this::parent.isInitialized) parent.onComplete()
    }

    override fun isExpanded(): Boolean = expanded

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun getExpansionLevel(): Int = 1

    /**
     * The live list is returned, so categories added later show up when the row expands.
     */
    override fun getSubItems(): MutableList<JunkCategoryItem> = categories

    override fun getLayoutRes(): Int = R.layout.junk_clean_app_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ExpandableViewHolder {
        return AppViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ExpandableViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as AppViewHolder
        // Every app row shows this same drawable.
        holder.iconView.setImageResource(com.oh.app.common.R.drawable.svg_file)
        holder.titleView.text = label
        holder.sizeView.text = formatFileSize(getTotalSize())
        holder.stateView.state = getCheckState()
        holder.checkboxContainer.setOnClickListener {
            // Selected (0) becomes cleared; cleared or partial (1 or 2) becomes all selected.
            setChecked(getCheckState() != 0)
            // The whole list redraws, because the category rows below change too.
            adapter.notifyDataSetChanged()
            onComplete()
        }
        holder.itemView.setOnClickListener { holder.toggleExpansion() }
    }

    /**
     * Identity equality keeps two rows for the same package apart in the adapter.
     */
    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int = System.identityHashCode(this)

    class AppViewHolder(view: View, adapter: FlexibleAdapter<*>) : BaseViewHolder(view, adapter) {
        // The !! throws if the layout lacks the id.
        val iconView: AppCompatImageView = view.findViewById(R.id.icon_image_view)!!
        val titleView: TextView = view.findViewById(R.id.title_label)!!
        val sizeView: TextView = view.findViewById(R.id.size_label)!!
        val stateView: ThreeStateView = view.findViewById(R.id.three_state_view)!!
        val checkboxContainer: ViewGroup = view.findViewById(R.id.checkbox_container)!!
    }
}
