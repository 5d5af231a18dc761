/*
 * Lists files of at least 10 MB from the storage-clean DAO, lets the user pick them, and hands the
 * picked ones to FileRemoveCountdownActivity for deletion. Each time the view model's files
 * LiveData emits, the observer rebuilds the shared items list, sorts it, pushes it to the adapter
 * and refreshes the empty view and selection summary. Select-all, the per-row selection callbacks
 * and the sort toggle all change items. After a selection change, updateSelectionState recounts
 * the totals from items. Sorting is by size or by last-modified date, largest or newest first.
 */
package com.oh.app.modules.newstorageclean.itemList

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.formatFileSize
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.ItemDiffCallbacks
import com.easy.stro.clean.LargeFileAdapterItem
import com.easy.stro.clean.LargeFileBinding
import com.easy.stro.clean.LargeFileViewModel
import com.easy.stro.clean.LargeFileViewModelFactory
import com.easy.stro.clean.OnUserSelectChangedRef
import com.easy.stro.clean.StatusBarHelper
import com.easy.stro.clean.NewStorageCleanManager
import com.oh.app.R
import com.oh.app.common.BottomActionButton

class LargeFileListActivity : BaseActivity() {

    lateinit var binding: LargeFileBinding
    /**
     * Holds what select-all last applied, not the live state. Picking rows one by one does not
     * change it, and each data reload resets it to false.
     */
    var selectAllFlag = false
    /**
     * 0 sorts by size and 1 by date. The click handler flips it with 1 - sortOrder, so it stays in
     * that range.
     */
    var sortOrder = DEFAULT_SORT_ORDER
    @JvmField
    val adapter = FlexibleAdapter<LargeFileAdapterItem>(null).setAnimateChangesWithDiffUtil(true).setDiffUtilCallback(ItemDiffCallbacks.DEFAULT)
    @JvmField
    val items = ArrayList<LargeFileAdapterItem>()
    val viewModel: LargeFileViewModel by viewModels { LargeFileViewModelFactory(NewStorageCleanManager.dao) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LargeFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val statusBarHelper = StatusBarHelper.welcomePage(this)
        statusBarHelper.makeTranslucent()
        statusBarHelper.commit()
        // Content is laid out below the translucent status bar
        binding.root.setPadding(0, StatusBarHelper.statusBarHeight, 0, 0)
        setSupportActionBar(binding.toolbar)
        binding.rvItems.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvItems.adapter = adapter
        binding.tvSelected.text = getString(R.string.apk_manager_selected, 0, 0)
        binding.btnAction.text = getString(R.string.large_files_delete_action,
            formatFileSize(0L, false))
        binding.selectAll.setOnClickListener {
            // Every item is set to the new flag, even after a partial selection; the rows are
            // bound again below.
            selectAllFlag = !selectAllFlag
            items.forEach {
                it.selected = selectAllFlag
            }
            adapter.notifyDataSetChanged()
            updateSelectionState()
        }
        binding.tvSortOrder.setOnClickListener {
            // 0 becomes 1 and 1 becomes 0.
            sortOrder = 1 - sortOrder
            sortItems()
        }
        binding.btnAction.setOnClickListener {
            // Any status other than idle makes the button close the screen instead of starting a
            // deletion.
            if (binding.btnAction.status == BottomActionButton.STATUS_IDLE) {
                val selectedItems = items.filter { it.selected }
                // With nothing selected, the tap does nothing.
                if (selectedItems.isNotEmpty()) {
                    val intent = Intent(this, FileRemoveCountdownActivity::class.java).apply {
                        putParcelableArrayListExtra(
                            FileRemoveCountdownActivity.EXTRA_FILES,
                            ArrayList(selectedItems.map { it.fileInfo })
                        )
                    }
                    startActivity(intent)
                }
            } else {
                finish()
            }
        }
        viewModel.files.observe(this, androidx.lifecycle.Observer { allFiles ->
            val largeFiles = allFiles.filter { file ->
                file.type != 1 && file.type != 2
            }.filter {
                // 10 MB
                file -> file.size >= 10485760L
            }.toList()
            // The list is rebuilt from scratch, so the select-all toggle starts over from "not
            // all".
            selectAllFlag = false
            items.run {
                clear()
                largeFiles.forEach {
                    file -> add(LargeFileAdapterItem(this@LargeFileListActivity, file, OnUserSelectChangedRef(this@LargeFileListActivity)))
                }
            }
            // sortItems already sends a sorted copy to the adapter.
            sortItems()
            adapter.updateDataSet(items, false)
            if (items.isEmpty()) {
                binding.llSelected.visibility = View.GONE
                binding.llEmpty.visibility = View.VISIBLE
            } else {
                binding.llSelected.visibility = View.VISIBLE
                binding.llEmpty.visibility = View.GONE
                // Shows "0 of N" before updateSelectionState recounts the selection.
                binding.tvSelected.text = getString(R.string.apk_manager_selected, 0, items.size)
            }
            updateSelectionState()
            binding.progressBar.visibility = View.GONE
        })
    }

    /**
     * Sorts items in place, then hands the adapter a fresh copy so the two lists stay separate.
     */
    fun sortItems() {
        when (sortOrder) {
            DEFAULT_SORT_ORDER -> {
                items.sortWith(SizeComparator())
            }
            1 -> {
                items.sortWith(DateComparator())
            }
        }
        adapter.updateDataSet(ArrayList(items), false)
    }

    /**
     * Scans items once, summing the size and count of selected rows. An empty list leaves
     * allSelect true.
     */
    fun updateSelectionState() {
        var selectedSize = 0L
        var selectedCount = 0
        var allSelect = true
        items.forEach {
            if (it.selected) {
                selectedSize += it.fileInfo.size
                selectedCount++
            }
            // The flag only goes from true to false, so one unselected row is enough to clear it.
            if (allSelect && !it.selected) {
                allSelect = false
            }
        }
        when {
            allSelect -> {
                binding.selectAll.setState(0)
            }
            // A non-zero total means a partial selection, since every listed file is at least 10
            // MB.
            selectedSize > 0L -> {
                binding.selectAll.setState(2)
            }
            else -> {
                binding.selectAll.setState(1)
            }
        }
        binding.tvSelected.text = getString(R.string.apk_manager_selected, selectedCount, items.size)
        // The delete button is active only while some size is selected.
        binding.btnAction.setActive(selectedSize > 0L)
        binding.btnAction.text = getString(R.string.large_files_delete_action, formatFileSize(selectedSize))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow closes the screen, and the event still goes on to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    class SizeComparator : Comparator<LargeFileAdapterItem> {
        override fun compare(lhs: LargeFileAdapterItem, rhs: LargeFileAdapterItem): Int {
            // Arguments are swapped, so larger files sort first.
            return (rhs.fileInfo.size.compareTo(lhs.fileInfo.size))
        }
    }

    class DateComparator : Comparator<LargeFileAdapterItem> {
        override fun compare(lhs: LargeFileAdapterItem, rhs: LargeFileAdapterItem): Int {
            // Arguments are swapped, so the most recently modified files sort first.
            return (rhs.fileInfo.lastModified.compareTo(lhs.fileInfo.lastModified))
        }
    }

    companion object {
        /**
         * Size order, used at start and checked first in sortItems.
         */
        const val DEFAULT_SORT_ORDER = 0
    }
}
