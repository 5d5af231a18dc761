/*
 * Shows recycled files as a three-column grid grouped under one header per day, with a check-all
 * control and recover and delete buttons below. onCreate picks which ViewModel list to observe
 * from the EXTRA_FILE_TYPE intent extra (1 photos, 2 videos, anything else all files). Each
 * emission goes to bindItems, which rebuilds dateGroups and pushes it into the FlexibleAdapter.
 * The row click handlers presumably lead to processSelected and updateButtons, which read and edit
 * the same dateGroups list, so the adapter, the headers and the button states share that one list.
 */
package com.oh.app.modules.recyclebin

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.Analytics
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.ClickDispatcher
import com.easy.stro.clean.SingleTargetClickHandler
import com.easy.stro.clean.DateHeaderItem
import com.easy.stro.clean.GroupUpdateFunction
import com.easy.stro.clean.RecycleBinUpdateFunction
import com.easy.stro.clean.RecycleBinViewModel
import com.easy.stro.clean.RecycleBinViewModelFactory
import com.easy.stro.clean.CleanFile
import com.easy.stro.clean.RecycleFileItem
import com.easy.stro.clean.StatusBarHelper
import com.easy.stro.clean.NewStorageCleanManager
import com.easy.stro.clean.ViewClickListener
import com.oh.app.R
import com.oh.app.view.ThreeStateLargeView
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class RecycleBinActivity : BaseActivity() {

    @JvmField
    val deleteType = "DELETE_TYPE"
    @JvmField
    val recoverType = "RECOVER_TYPE"
    /**
     * The backing list for the adapter; bindItems refills it in place and processSelected removes
     * children from its headers.
     */
    val dateGroups = ArrayList<DateHeaderItem<RecycleFileItem>>()
    /**
     * The most recent list delivered by the observed LiveData.
     */
    var recycleItems: List<CleanFile> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_recycle_bin)

        val statusBarHelper = StatusBarHelper.with(this)
        statusBarHelper.transparentStatusBar()
        statusBarHelper.init()

        findViewById<ViewGroup>(R.id.root_view)
            .setPadding(0, StatusBarHelper.statusBarHeight, 0, 0)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        emptyImageView = findViewById(R.id.empty_image_view)
        emptyTextView = findViewById(R.id.empty_text_view)
        recycleBinDescTextView = findViewById(R.id.recycle_bin_desc_text_view)
        recyclerView = findViewById(R.id.recycler_view)
        bottomContainer = findViewById(R.id.bottom_container)

        // Every header is expanded when the adapter starts, so its file children are shown without
        // a tap.
        adapter = FlexibleAdapter(dateGroups)
        adapter.expandItemsAtStartUp()
        recyclerView.layoutManager =
            (SmoothScrollGridLayoutManager(this, 3))
                .apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Headers span all three columns and files take one each, so each day
                            // starts a new row, e.g. a day with four files shows a full-width
                            // header, then three files, then one.
                            return if (adapter.isHeader(adapter.getItem(position))) {
                                3
                            } else {
                                1
                            }
                        }
                    }
                }
        recyclerView.adapter = adapter

        checkStateView = findViewById(R.id.check_state_view)
        checkStateView.setOnClickListener(ClickDispatcher(this, 13))

        recoveryButton = findViewById(R.id.recover_button)
        deleteButton = findViewById(R.id.delete_button)

        // Both buttons stay disabled until updateButtons finds at least one checked file.
        recoveryButton.isEnabled = false
        deleteButton.isEnabled = false

        recoveryButton.setOnClickListener(ViewClickListener(this, 16))
        deleteButton.setOnClickListener(SingleTargetClickHandler(this, 14))

        // A missing extra falls back to 1, the photo recycle bin.
        val fileType =
            intent.getIntExtra("EXTRA_FILE_TYPE", 1)

        when (fileType) {
            1 -> {
                emptyTextView.text =
                    getString(R.string.recycle_bin_empty_photo)
                recycleBinDescTextView.text =
                    getString(R.string.recycle_bin_desc)
                setTitle(getString(R.string.item_senior_module_photo_recycle_bin))
                toolbar.title =
                    getString(R.string.item_senior_module_photo_recycle_bin)
                // The null check skips null emissions, so the grid keeps its previous contents
                // until a non-null list arrives.
                viewModel.value.photoFiles.observe(this) { list ->
                    list?.let {
                        bindItems(this, it)
                    }
                }
            }

            2 -> {
                emptyTextView.text =
                    getString(R.string.recycle_bin_empty_video)
                recycleBinDescTextView.text =
                    getString(R.string.recycle_bin_desc)
                setTitle(getString(R.string.item_senior_module_video_recycle_bin))
                toolbar.title =
                    getString(R.string.item_senior_module_video_recycle_bin)
                viewModel.value.videoFiles.observe(this) { list ->
                    list?.let {
                        bindItems(this, it)
                    }
                }
            }

            else -> {
                emptyTextView.text =
                    getString(R.string.recycle_bin_empty)
                recycleBinDescTextView.text =
                    getString(R.string.recycle_bin_desc)
                setTitle(getString(R.string.item_profile_recycle_bin))
                toolbar.title =
                    getString(R.string.item_profile_recycle_bin)
                viewModel.value.allFiles.observe(this) { list ->
                    list?.let {
                        bindItems(this, it)
                    }
                }
            }
        }
        Analytics.logEvent("recycle_detailpage_viewed", "content_status", if (dateGroups.isEmpty()) "no" else "yes")
    }

    /**
     * Resolved on the first access to .value, using this activity's ViewModelStore and a factory
     * built from the storage manager's dao.
     */
    val viewModel = ViewModelLazy(RecycleBinViewModel::class, {
        this.viewModelStore
    }, {
        RecycleBinViewModelFactory(NewStorageCleanManager.dao)
    })

    /**
     * Rebuilds all day groups from scratch on each call, so check marks from an earlier list are
     * not carried over. An empty list switches the screen to the empty-state views and leaves the
     * adapter untouched.
     */
    fun bindItems(
        activity: RecycleBinActivity,
        items: List<CleanFile>
    ) {
        activity.recycleItems = items
        activity.dateGroups.clear()

        if (items.isEmpty()) {
            activity.emptyImageView.visibility = View.VISIBLE
            activity.emptyTextView.visibility = View.VISIBLE
            activity.recyclerView.visibility = View.GONE
            activity.recycleBinDescTextView.visibility = View.GONE
            activity.bottomContainer.visibility = View.GONE
        } else {
            activity.emptyImageView.visibility = View.GONE
            activity.emptyTextView.visibility = View.GONE
            activity.recyclerView.visibility = View.VISIBLE
            activity.recycleBinDescTextView.visibility = View.VISIBLE
            activity.bottomContainer.visibility = View.VISIBLE

            // Day keys are formatted in the default locale, and the map ensures one header per
            // day. Headers are appended in the order their day first appears in items: for three
            // files from days A, B, A, dateGroups ends up as A with two children and B with one.
            val dateHeaderMap = mutableMapOf<String, DateHeaderItem<RecycleFileItem>>()
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            for (item in items) {
                val dateKey = dateFormat.format(item.recycledTime)
                val header =
                    dateHeaderMap[dateKey] ?: DateHeaderItem<RecycleFileItem>(dateKey, GroupUpdateFunction(activity)).also {
                        it.expanded = true
                        activity.dateGroups += it
                        dateHeaderMap[dateKey] = it
                    }
                // Each file row gets its own update function object tied to the activity.
                val updateFunction =
                    RecycleBinUpdateFunction(
                        activity
                    )
                val fileItem = RecycleFileItem(activity, item, updateFunction)
                header.subItems += fileItem
                // The header's size is the running sum of its children's sizes, which
                // processSelected reduces as rows are removed.
                header.totalSize += fileItem.size
            }
            // The second argument turns off the adapter's animated diff for this update.
            activity.adapter.updateDataSet(activity.dateGroups, false)
        }
    }

    /**
     * Moves every checked file out of its day group and sorts it into one of two lists. Only
     * recoverType recovers; any other string deletes. Headers stay in dateGroups even when they
     * have no children left.
     */
    fun processSelected(type: String) {
        val recoverFiles = ArrayList<CleanFile>()
        val deleteFiles = ArrayList<CleanFile>()
        for (group in dateGroups) {
            // filter returns a new list, so removing items from subItems inside the loop does not
            // disturb the iteration.
            group.subItems
                .filter { it.isChecked }
                .let {
                    for (item in it) {
                        if (type == recoverType) {
                            recoverFiles += item.file
                            // Size is only subtracted when the row was actually removed, so a
                            // header's total stays equal to the sum of what remains.
                            if (group.subItems.remove(item)) {
                                group.totalSize -= item.size
                            }
                        } else {
                            deleteFiles += item.file
                            if (group.subItems.remove(item)) {
                                group.totalSize -= item.size
                            }
                        }
                    }
                }
        }

        if (recoverFiles.isNotEmpty()) {
            // Putting files back runs on a fresh IO coroutine that is not tied to the activity
            // lifecycle. Deletion below is called on the current thread.
            CoroutineScope(Dispatchers.IO).launch {
                NewStorageCleanManager.putBack(recoverFiles)
            }
        }

        if (deleteFiles.isNotEmpty()) {
            NewStorageCleanManager.deleteFiles(deleteFiles)
        }

        // A full refresh is used because rows may have been removed from several groups.
        adapter.notifyDataSetChanged()

        updateButtons()
    }

    /**
     * Recomputes the buttons and the three-state checkbox from the current check marks. It also
     * shows the empty state once no group has any files left.
     */
    fun updateButtons() {
        // Counts checked files across all groups. Recover and delete are enabled only when at
        // least one file is checked.
        val checkedCount = dateGroups.sumBy {
            it.subItems.count { it.isChecked }
        }
        recoveryButton.isEnabled =
            checkedCount > 0
        deleteButton.isEnabled =
            checkedCount > 0
        // 0: everything checked (or nothing to check), 1: nothing checked, 2: partially checked
        checkStateView.setState(
            if (dateGroups.all { it.subItems.all { it.isChecked } }) {
                0
            } else if (dateGroups.all { it.subItems.none { it.isChecked } }) {
                1
            } else {
                2
            }
        )
        // Headers emptied by processSelected stay in the list, so emptiness is judged by their
        // children rather than by dateGroups.isEmpty().
        if (dateGroups.all { it.subItems.isEmpty() }) {
            emptyImageView.visibility = View.VISIBLE
            emptyTextView.visibility = View.VISIBLE
            recycleBinDescTextView.visibility = View.GONE
            recyclerView.visibility = View.GONE
            bottomContainer.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // finish() is called and the event is still passed on to super.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * All lateinit views and the adapter are assigned in onCreate, and reading any of them before
     * that throws.
     */
    lateinit var adapter: FlexibleAdapter<DateHeaderItem<RecycleFileItem>>

    lateinit var emptyImageView: ImageView
    lateinit var recycleBinDescTextView: TextView
    lateinit var emptyTextView: TextView

    lateinit var recyclerView: RecyclerView
    lateinit var bottomContainer: ViewGroup

    lateinit var checkStateView: ThreeStateLargeView
    lateinit var recoveryButton: Button
    lateinit var deleteButton: Button
}
