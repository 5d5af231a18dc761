/*
 * Shows a shared list of files grouped by age in a three-column grid, and deletes the ones the
 * user checks. onCreate reads the companion's largeFiles, sorts each file into one of four
 * FileGroup buckets by last-modified age, and hands the groups to a FlexibleAdapter; each group
 * reports changes back through onItemsChanged. updateCleanButton adds up the sizes of entries
 * whose state is 0 and enables the delete button only when that sum is positive. deleteSelected
 * removes those entries from the groups and from largeFiles, refreshes the list, then passes the
 * files to NewStorageCleanManager; onRequestPermissionsResult also runs it once write access is
 * held.
 */
package com.oh.app.modules.newstorageclean.itemList

import eu.davidea.flexibleadapter.items.IFlexible
import android.Manifest
import android.content.pm.PackageManager
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.easy.stro.clean.AdapterCallback
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.formatFileSize
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.BaseAdapterItem
import com.easy.stro.clean.CleanFile
import com.easy.stro.clean.SingleTargetClickHandler
import com.easy.stro.clean.FileGroup
import com.easy.stro.clean.FileItem
import com.easy.stro.clean.ItemComparator
import com.easy.stro.clean.SelectAllClickHandler
import com.easy.stro.clean.NewStorageCleanManager
import com.easy.stro.clean.StatusBarHelper
import com.oh.app.R
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager

class FileListActivity : BaseActivity(), AdapterCallback {
    /**
     * Set from the intent extra; 3 and 4 choose the audio and document strings, and any other
     * value chooses the large-file strings.
     */
    var category = 0

    lateinit var recyclerView: RecyclerView
    lateinit var cleanButton: AppCompatButton
    lateinit var selectAll: TextView
    lateinit var emptyContainer: ViewGroup
    lateinit var deleteButtonContainer: ViewGroup
    lateinit var toolbar: Toolbar

    lateinit var adapter: FlexibleAdapter<IFlexible<*>>
    /**
     * The four age groups in the order they are created: week, month, half year, older. Each
     * adapter update gets a fresh list holding these same group objects.
     */
    val groups = ArrayList<FileGroup>()

    var selectionActive = false

    /**
     * Every group gets this activity as its listener, so any group change redraws all rows and
     * recomputes the button total.
     */
    override fun onItemsChanged() {
        adapter.notifyDataSetChanged()
        updateCleanButton()
    }
    fun deleteSelected() {
        val entriesToRemove = ArrayList<CleanFile>()
        groups.forEach { group ->
            val snapshot = ArrayList(group.entries)
            snapshot.forEach {
                // state 0 marks a checked entry
                if (it.state == 0) {
                    entriesToRemove.add(it.file)
                    largeFiles.remove(it.file)
                    // totalSize shrinks only when the entry was actually in the list, so no size
                    // is subtracted for an entry that was not there.
                    if (group.entries.remove(it)) {
                        group.totalSize -= it.file.size
                    }
                }
            }
            // A group left with no entries is collapsed.
            if (group.entries.isEmpty()) {
                group.expanded = false
            }
        }
        if (largeFiles.isEmpty()) {
            showEmptyState()
        }
        // The rows are refreshed before deleteFiles is called, so they are already gone from the
        // screen when the files are handed to NewStorageCleanManager.
        adapter.updateDataSet(ArrayList<IFlexible<*>>(groups), false)
        NewStorageCleanManager.deleteFiles(entriesToRemove)
        updateCleanButton()
    }
    private var deleteDialog: androidx.appcompat.app.AlertDialog? = null

    /**
     * Keeps the reference so dismissDeleteDialog can close it. The cast makes the call resolve to
     * the overload that takes an android.app.Dialog, so this method does not call itself.
     */
    fun showDialog(dialog: androidx.appcompat.app.AlertDialog) {
        deleteDialog = dialog
        showDialog(dialog as android.app.Dialog)
    }

    /** Closes the delete dialog: its cancel button, and a confirmed delete before it runs. */
    fun dismissDeleteDialog() {
        deleteDialog?.dismiss()
        deleteDialog = null
    }

    fun showEmptyState() {
        emptyContainer.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        deleteButtonContainer.visibility = View.GONE
    }

    /**
     * Sums the sizes of checked entries across all groups. For example, checked files of 1,000 and
     * 2,500 bytes give a total of 3,500: the button shows that size and is enabled. A total of 0
     * greys the button out and disables it. Each group's summary is also refreshed along the way.
     */
    fun updateCleanButton() {
        var total = 0L
        groups.forEach { group ->
            var sum = 0L
            group.entries.forEach {
                if (it.state == 0) {
                    sum += it.file.size
                }
            }
            total += sum
            group.updateSummary()
        }
        when (category) {
            3 -> {
                cleanButton.text = getString(R.string.space_clean_detail_audio_button_title, formatFileSize(total))
            }
            4 -> {
                cleanButton.text = getString(R.string.space_clean_detail_doc_button_title, formatFileSize(total))
            }
            else -> {
                cleanButton.text = getString(R.string.space_clean_detail_file_button_title, formatFileSize(total))
            }
        }
        if (total > 0) {
            cleanButton.setTextColor(ContextCompat.getColor(this, com.oh.app.common.R.color.white_color))
            cleanButton.setBackgroundResource(R.drawable.shape_common_button_bg)
            cleanButton.isEnabled = true
        } else {
            cleanButton.setTextColor(ContextCompat.getColor(this, R.color.text_color_secondary))
            cleanButton.setBackgroundResource(R.drawable.shape_common_button_disabled_bg)
            cleanButton.isEnabled = false
        }
    }


    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_space_detail_image)
        val insetsHelper = StatusBarHelper.create(this)
        insetsHelper.configure()
        insetsHelper.applyInsets()
        // Pushes content below the status bar, using the top inset that StatusBarHelper holds
        // after applyInsets.
        findViewById<View>(R.id.root_view).setPadding(0, StatusBarHelper.topInset, 0, 0)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // A missing extra gives 0, so both the title and the button text use the else branches.
        category = intent.getIntExtra("EXTRA_KEY_CATEGORY", 0)
        cleanButton = findViewById(R.id.delete_button)
        recyclerView = findViewById(R.id.recycler_view)
        emptyContainer = findViewById(R.id.empty_container)
        deleteButtonContainer = findViewById(R.id.delete_button_container)
        selectAll = findViewById(R.id.tv_select_all)
        val weekGroup = FileGroup(this, getString(com.oh.app.common.R.string.within_a_week)).apply {
            listener = this@FileListActivity
        }.also { groups.add(it) }

        val monthGroup = FileGroup(this, getString(com.oh.app.common.R.string.within_a_month)).apply {
            listener = this@FileListActivity
        }.also { groups.add(it) }
        val halfYearGroup = FileGroup(this, getString(com.oh.app.common.R.string.within_half_a_year)).apply {
            listener = this@FileListActivity
        }.also { groups.add(it) }
        val overHalfYearGroup = FileGroup(this, getString(com.oh.app.common.R.string.half_a_year_ago)).apply {
            listener = this@FileListActivity
        }.also { groups.add(it) }
        // An empty shared list shows the empty view here, but the groups and the adapter are still
        // built below.
        if (largeFiles.isEmpty()) {
            showEmptyState()
        }
        when (category) {
            3 -> {
                toolbar.title = getString(R.string.space_clean_item_audio)
            }
            4 -> {
                toolbar.title = getString(R.string.space_clean_item_document)
            }
            else -> {
                toolbar.title = getString(R.string.space_clean_item_large_files)
            }
        }
        // Through the action bar, or the activity's label replaces the title after onCreate.
        supportActionBar?.title = toolbar.title
        for (file in largeFiles) {
            // age in seconds: up to 7 days, 30 days, 182 days, older
            val diff = (System.currentTimeMillis() - file.lastModified) / 1000
            when {
                // Example: a file modified 10 days ago gives 864,000 seconds, which is above
                // 604,800 and within 2,592,000, so it lands in monthGroup. A timestamp in the
                // future gives a negative diff, which lands in weekGroup.
                diff <= 604800L -> {
                    weekGroup.addItem(FileItem(this, file))
                }
                diff <= 2592000L -> {
                    monthGroup.addItem(FileItem(this, file))
                }
                diff <= 15724800L -> {
                    halfYearGroup.addItem(FileItem(this, file))
                }
                else -> {
                    overHalfYearGroup.addItem(FileItem(this, file))
                }
            }
        }
        // Every bucket is sorted with the same comparator before the adapter first sees it.
        weekGroup.entries.sortWith(ItemComparator(6))
        monthGroup.entries.sortWith(ItemComparator(6))
        halfYearGroup.entries.sortWith(ItemComparator(6))
        overHalfYearGroup.entries.sortWith(ItemComparator(6))

        adapter = FlexibleAdapter(ArrayList<IFlexible<*>>(groups))

        val layoutManager = SmoothScrollGridLayoutManager(this, 3)
        // The grid has three columns. Groups and file items span all three columns and fill a
        // whole row, while any other item takes one cell, so three of them share a row.
        layoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItem(position)) {
                    is FileGroup, is FileItem -> {
                        3
                    }
                    else -> {
                        1
                    }
                }
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null

        // Only the first non-empty group, checked from oldest to newest, is expanded; when all
        // four are empty, none is.
        when {
            overHalfYearGroup.entries.isNotEmpty() -> {
                overHalfYearGroup.expanded = true
            }
            halfYearGroup.entries.isNotEmpty() -> {
                halfYearGroup.expanded = true
            }
            monthGroup.entries.isNotEmpty() -> {
                monthGroup.expanded = true
            }
            weekGroup.entries.isNotEmpty() -> {
                weekGroup.expanded = true
            }
        }
        // Passes the groups again now that one of them may be flagged as expanded.
        adapter.updateDataSet(ArrayList<IFlexible<*>>(groups), false)

        selectAll.setOnClickListener(SelectAllClickHandler(this, 0))
        cleanButton.setOnClickListener(SingleTargetClickHandler(this, 8))
        // Sets the initial total and button state from the entries that start with state 0.
        updateCleanButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // largeFiles lives in the companion object and outlives this activity. Clearing it when
        // the screen closes keeps files from carrying over into the next opening, while a screen
        // made again (a rotation) still finds them.
        if (isFinishing) largeFiles.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow finishes the activity, but the call still goes on to super, and
        // its result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * deleteSelected runs at most once per result, whenever WRITE_EXTERNAL_STORAGE is among the
     * permissions and is now held. grantResults is not read here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (it in permissions) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE == it) {
                if (ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED) break
                deleteSelected()
                break
            }
        }
    }

    companion object {
        @JvmField
        val largeFiles = ArrayList<CleanFile>()
    }
}
