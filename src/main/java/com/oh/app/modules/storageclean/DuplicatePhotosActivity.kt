/*
 * Shows groups of duplicate photos in a four-column grid and keeps a delete button's label and
 * state in step with the selected photos. Each emission of the view model's images is filtered of
 * ignored files, grouped by DuplicatePhotoFinder and rebuilt into the shared groups list; then
 * every photo except the largest of each group is preselected. Selection changes go through
 * refreshSelectionInfo, which totals the selected photos and calls updateDeleteButton to rebind
 * the adapter and relabel the button. onCreate must assign the adapter before the observer or
 * updateDeleteButton can run, since both use it.
 */
package com.oh.app.modules.storageclean

import eu.davidea.flexibleadapter.items.IFlexible
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.easy.stro.clean.ActivityDuplicatePhotosBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.formatFileSize
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.BaseAdapterItem
import com.easy.stro.clean.DuplicatePhotoFinder
import com.easy.stro.clean.DuplicatePhotoGroup
import com.easy.stro.clean.DuplicatePhotoItem
import com.easy.stro.clean.DuplicatePhotosViewModel
import com.easy.stro.clean.KeepBestCheckedChangeListener
import com.easy.stro.clean.SelectionChangeListener
import com.easy.stro.clean.StatusBarHelper
import com.easy.stro.clean.ViewClickListener
import com.google.android.material.appbar.AppBarLayout
import com.oh.app.R
import com.oh.app.common.BottomActionButton

import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager

class DuplicatePhotosActivity : BaseActivity(), SelectionChangeListener {

    private lateinit var binding: ActivityDuplicatePhotosBinding

    /**
     * Store and factory are resolved on first access of viewModel, from this activity's store and
     * a factory backed by NewStorageCleanManager.dao.
     */
    private val viewModel: DuplicatePhotosViewModel by ViewModelLazy(
        DuplicatePhotosViewModel::class,
        DuplicatePhotosStoreProvider(this),
        DuplicatePhotosRepositoryFactory.instance ?: DuplicatePhotosFactoryProvider(this)
    )

    /**
     * Holds the entries of groups and is rebound as a whole on each change.
     */
    lateinit var adapter: FlexibleAdapter<IFlexible<*>>
    /**
     * Rebuilt from scratch on each images emission; the selection state lives in its items.
     */
    val groups = ArrayList<DuplicatePhotoGroup>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the layout's views; the first missing one is reported by its resource name
        val view = layoutInflater.inflate(R.layout.activity_duplicate_photos, null, false)
        val button = ViewBindings.findChildViewById<BottomActionButton>(view, R.id.btn_action)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
        val switchKeepBest = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_keep_best)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
        // Views are checked in this order, so only the first missing one is reported; views not
        // passed to the binding are only checked for presence.
        val missingId = when {
            ViewBindings.findChildViewById<FrameLayout>(view, R.id.ad_area_bg_view) == null -> R.id.ad_area_bg_view
            ViewBindings.findChildViewById<CardView>(view, R.id.ad_container) == null -> R.id.ad_container
            ViewBindings.findChildViewById<AppBarLayout>(view, R.id.app_bar_layout) == null -> R.id.app_bar_layout
            button == null -> R.id.btn_action
            ViewBindings.findChildViewById<TextView>(view, R.id.can_save_space_text_view) == null -> R.id.can_save_space_text_view
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_keep_best) == null -> R.id.ll_keep_best
            progressBar == null -> R.id.progress_bar
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view) == null -> R.id.recycler_view
            ViewBindings.findChildViewById<TextView>(view, R.id.selected_count_text_view) == null -> R.id.selected_count_text_view
            switchKeepBest == null -> R.id.switch_keep_best
            toolbar == null -> R.id.toolbar
            else -> null
        }
        if (missingId != null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val layout = view as ConstraintLayout
        // These non-null assertions hold because missingId is null only when every lookup found
        // its view.
        binding = ActivityDuplicatePhotosBinding(layout, button!!, progressBar!!, switchKeepBest!!, toolbar!!)
        setContentView(layout)

        val statusBarHelper = StatusBarHelper.with(this)
        statusBarHelper.prepare()
        statusBarHelper.commit()
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.rootView.setPadding(0, StatusBarHelper.statusBarHeight, 0, 0)

        setSupportActionBar(binding.toolbar)

        adapter = FlexibleAdapter<IFlexible<*>>(ArrayList())
        // Looked up from the content view because the binding does not hold the recycler view.
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        recyclerView.adapter = adapter

        val layoutManager = SmoothScrollGridLayoutManager(this, 4)
        recyclerView.layoutManager = layoutManager
        // A DuplicatePhotoGroup fills a whole row of 4 spans, and any other item takes one cell.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItem(position) is DuplicatePhotoGroup) 4 else 1
            }
        }

        binding.btnAction.setOnClickListener(ViewClickListener(this, 20))

        viewModel.images.observe(this, Observer {
            // Ignored files are dropped before grouping, so they neither appear nor count toward
            // the total.
            val images = it.filter { file -> !file.isIgnored() }
            val duplicates = DuplicatePhotoFinder.findDuplicateGroups(ArrayList(images))
            groups.clear()
            for (key in duplicates.keys) {
                // Each group lists its key photo first, followed by the photos found as its
                // duplicates.
                val group = DuplicatePhotoGroup()
                val keyItem = DuplicatePhotoItem(this, key, this)
                group.imageItemList.add(keyItem)

                val duplicateImages = duplicates[key]
                // The key comes from duplicates.keys, so its list is present.
                for (image in duplicateImages!!) {
                    val item = DuplicatePhotoItem(this, image, this)
                    group.imageItemList.add(item)
                }
                groups.add(group)
            }

            // Runs on every emission, so any manual selection is replaced by the keep-largest
            // default.
            selectAllExceptBest()
            adapter.updateDataSet(ArrayList<IFlexible<*>>(groups), false)
            // Hidden once the first result is shown.
            binding.progressBar.visibility = View.GONE
        })

        binding.switchKeepBest.setOnCheckedChangeListener(KeepBestCheckedChangeListener(this))
        // Shows a zero total and an inactive button until data arrives.
        updateDeleteButton(0, 0)
    }

    /**
     * The best photo of a group is the one with the largest imageInfo.size, and a pair with a null
     * info compares equal. maxWithOrNull keeps the first of equal maxima, so sizes of 3 MB, 5 MB
     * and 5 MB mark the second photo as best and select the first and third.
     */
    fun selectAllExceptBest() {
        for (group in groups) {
            val best = group.imageItemList.maxWithOrNull(Comparator { first, second ->
                val firstInfo = first.imageInfo
                val secondInfo = second.imageInfo
                if (firstInfo != null && secondInfo != null) {
                    return@Comparator firstInfo.size.compareTo(secondInfo.size)
                }
                return@Comparator 0
            })
            for (item in group.imageItemList) {
                item.selected = (item != best)
                item.bestFlagVisible = item == best
            }
        }
        refreshSelectionInfo()
    }

    /**
     * Walks every item of every group; for example, two selected photos of 2,000,000 and 3,000,000
     * bytes give a count of 2 and a size of 5,000,000.
     */
    override fun refreshSelectionInfo() {
        var selectedCount = 0
        var selectedTotalSize = 0L
        for (group in groups) {
            for (item in group.imageItemList) {
                if (item.selected) {
                    selectedCount++
                    selectedTotalSize += item.imageInfo.size
                }
            }
        }
        updateDeleteButton(selectedCount, selectedTotalSize)
    }

    fun updateDeleteButton(selectedCount: Int, selectedTotalSize: Long) {
        // Rebinds the whole group list so that the item views reflect the new selection.
        adapter.updateDataSet(ArrayList<IFlexible<*>>(groups), false)
        // The label carries the selected size as formatted by formatFileSize.
        binding.btnAction.setText(getString(R.string.photo_clean_delete_action, formatFileSize(selectedTotalSize)))
        // The button is passed as active only when at least one photo is selected.
        binding.btnAction.setActive(selectedCount != 0)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's home item closes the screen, and the event still goes to super.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val INITIAL_SELECTED = 0
    }
}
