/*
 * Scans the download folders for files, wraps each found file in a DownloadFileItem, and shows a
 * delete button. The button's label and enabled state follow the total size of the checked files.
 * onCreate sets up the toolbar and the button, then either loads the files at once or asks for the
 * missing permissions first. The permission result then either loads the files or shows a dialog
 * for the permissions still missing. createGroupedList builds one age-grouped list per call and
 * records it in addedViews. Toggling an item goes through the shared DownloadInfoRefresher, which
 * flips the item's flag, refreshes the affected lists and recomputes the button.
 */
package com.oh.app.modules.downloadcleaner

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.Analytics
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.BitmapUtil
import com.easy.stro.clean.CancelClickListener
import com.easy.stro.clean.DownloadFileItem
import com.easy.stro.clean.DownloadFileScanner
import com.easy.stro.clean.DownloadInfo
import com.easy.stro.clean.formatFileSize
import com.easy.stro.clean.RefreshSelectionAction
import com.easy.stro.clean.PermissionClickListener
import com.easy.stro.clean.PreviewHeaderItem
import com.easy.stro.clean.StatusBarHelper
import com.easy.stro.clean.TaskRunnable
import com.easy.stro.clean.ViewClickListener
import com.oh.app.R
import eu.davidea.flexibleadapter.items.IFlexible
import java.io.File

class DownloadCleanerActivity : BaseActivity() {
    /**
     * Every refresh reaches these five lists through safe calls, so a list that is still null is
     * skipped without error.
     */
    @JvmField var recyclerTypeOne: RecyclerView? = null
    @JvmField var recyclerTypeTwo: RecyclerView? = null
    @JvmField var recyclerTypeFour: RecyclerView? = null
    @JvmField var recyclerTypeFive: RecyclerView? = null
    @JvmField var recyclerOther: RecyclerView? = null
    private lateinit var btnAction: Button
    /**
     * Holds each view made by createGroupedList, including the empty placeholder; onActivityResult
     * clears it before rescanning.
     */
    @JvmField val addedViews = ArrayList<View>()
    /**
     * loadDownloadFiles replaces this list as a whole; updateActionButton sums the sizes of its
     * checked entries.
     */
    @JvmField var downloadItems: ArrayList<DownloadFileItem> = arrayListOf()


    /**
     * Each path in downloadDirs is skipped when it is missing, is not a directory, or listFiles
     * returns null because it cannot be read.
     */
    private fun loadDownloadFiles() {
        val refresher = DownloadInfoRefresher()
        val infos = ArrayList<DownloadInfo>()
        for (path in DownloadFileScanner.downloadDirs) {
            val dir = File(path)
            if (!dir.exists() || !dir.isDirectory) continue
            val children = dir.listFiles() ?: continue
            // Hidden entries are skipped; sub-folders are searched one level deep.
            children.filter { !it.name.startsWith(".") }.forEach { child ->
                if (child.isDirectory) {
                    // Only plain files directly inside the sub-folder count, and hidden ones are
                    // dropped. An unreadable sub-folder yields null and adds nothing.
                    child.listFiles()?.filter { it.isFile && !it.name.startsWith(".") }
                        ?.forEach { DownloadFileScanner.collectFile(it, infos) }
                } else {
                    DownloadFileScanner.collectFile(child, infos)
                }
            }
        }
        // Every item shares the one refresher created above, so a toggle on any item runs the same
        // refresh path.
        val items = ArrayList<DownloadFileItem>(infos.size).apply {
            infos.forEach { add(DownloadFileItem(it, refresher)) }
        }
        downloadItems = items
        runOnUiThread(TaskRunnable(this, 12))
    }

    fun showPermissionDialog(contentView: View) {
        val dialog = AlertDialog.Builder(this, com.oh.app.smartnews.R.style.custom_dialog).setView(contentView).setCancelable(true).create()
        showDialog(dialog)
        // The size is set after showDialog. The width is the screen width minus 48dp: if
        // dpToPx(48) gives 144 on a 1080-pixel screen, the dialog is 936 pixels wide.
        dialog.window?.setLayout(BitmapUtil.getScreenWidth() - BitmapUtil.dpToPx(48), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * With nothing checked the sum is 0, so the button is disabled and gets the disabled
     * background. The label is still filled from formatFileSize(0).
     */
    private fun updateActionButton() {
        val selectedSize = downloadItems
            .filter { it.checked }
            .sumOf { it.info.size }
        btnAction.isEnabled = selectedSize > 0
        btnAction.setBackgroundResource(
            if (selectedSize > 0) R.drawable.shape_common_button_bg else
                R.drawable.shape_common_button_disabled_bg
        )
        btnAction.text = getString(
            R.string.download_cleaner_clean,
            formatFileSize(selectedSize)
        )
    }

    /**
     * Every result triggers a rescan, whatever requestCode and resultCode are. The old views are
     * dropped first, then the page-view event is logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        addedViews.clear()
        loadDownloadFiles()
        Analytics.logEvent("DownloadFiles_DetailPage_Viewed", null)
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_downloadcleaner)

        StatusBarHelper.attach(this).apply { applyTheme(); refreshTheme() }
        // Top padding equal to the status bar height keeps the content below the status bar.
        findViewById<ViewGroup>(R.id.root_view).setPadding(0, StatusBarHelper.statusBarHeight, 0, 0)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        btnAction = findViewById(R.id.delete_button_layout)
        // This runs before any scan, while downloadItems is still empty, so the button starts
        // disabled with a zero size.
        updateActionButton()
        btnAction.setOnClickListener(ViewClickListener(this, 9))

        // A non-empty result means some permissions are still missing; they are requested with
        // code 0, and loading waits for onRequestPermissionsResult.
        val permissions = DownloadFileScanner.requiredPermissions(this)
        if (permissions.isNotEmpty()) ActivityCompat.requestPermissions(this, permissions, 0)
        else loadDownloadFiles()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The activity finishes on the home button, but the superclass result is still returned.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("InflateParams")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The current state is checked again instead of reading grantResults. If anything is still
        // missing, a dialog offers to ask again or cancel; otherwise the files load.
        val lackedPermissions = DownloadFileScanner.requiredPermissions(this)
        if (lackedPermissions.isNotEmpty()) {
            val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_download_cleaner_request_permission, null)
            contentView.findViewById<View>(R.id.ok_button)!!.setOnClickListener(PermissionClickListener(3, this@DownloadCleanerActivity, lackedPermissions))
            contentView.findViewById<View>(R.id.cancel_button)!!.setOnClickListener(CancelClickListener(this@DownloadCleanerActivity, 0))
            showPermissionDialog(contentView)
        } else loadDownloadFiles()
    }

    companion object {

        @JvmField val INITIAL_STATE = 0

        /**
         * Groups the download files by the age of their last modification:
         * within a week, within a month, within half a year and older.
         *
         * @param activity     The activity whose resources and views are used.
         * @param pager        The [ViewPager] used as parent when inflating the empty view.
         * @param tabHolder    Passed to each group header.
         * @param fileItems    The download files to group.
         * @return A [RecyclerView] containing the grouped list of download files,
         *         or `null` if the `fileItems` list is empty.
         */
        @JvmStatic
        fun createGroupedList(activity: DownloadCleanerActivity,
            pager: ViewPager,
            tabHolder: RefreshSelectionAction,
            fileItems: ArrayList<DownloadFileItem>): RecyclerView? {
            // An empty list gives no RecyclerView. The placeholder is inflated with the pager only
            // for layout params (attach is false), recorded, and null is returned.
            if (fileItems.isEmpty()) {
                val emptyView = activity.layoutInflater.inflate(R.layout.layout_download_cleaner_empty, pager, false)
                activity.addedViews.add(emptyView)
                return null
            }

            val items = arrayListOf<IFlexible<*>>()
            // All four headers are added in this fixed order and start expanded, even if a group
            // ends up with no children.
            val weekGroup = PreviewHeaderItem(activity.getString(com.oh.app.common.R.string.within_a_week), tabHolder).apply { expanded = true }
            val monthGroup = PreviewHeaderItem(activity.getString(com.oh.app.common.R.string.within_a_month), tabHolder).apply { expanded = true }
            val halfYearGroup = PreviewHeaderItem(activity.getString(com.oh.app.common.R.string.within_half_a_year), tabHolder).apply { expanded = true }
            val yearGroup = PreviewHeaderItem(activity.getString(com.oh.app.common.R.string.half_a_year_ago), tabHolder).apply { expanded = true }
            items.add(weekGroup); items.add(monthGroup); items.add(halfYearGroup); items.add(yearGroup)

            fileItems.forEach {
                // The age is in whole seconds, and each bound is inclusive: 604800 = 7×86400,
                // 2592000 = 30×86400, 15724800 = 182×86400. A file modified 10 days ago gives
                // 864000, which is above 604800 and not above 2592000, so it goes to the month
                // group. A future timestamp gives a negative age and lands in the week group.
                val delta = (System.currentTimeMillis() - it.info.lastModified) / 1000
                when {
                    delta <= 604800 -> weekGroup.addChild(it)
                    delta <= 2592000 -> monthGroup.addChild(it)
                    delta <= 15724800 -> halfYearGroup.addChild(it)
                    else -> yearGroup.addChild(it)
                }
            }
            val groupAdapter = FlexibleAdapter(items)
            // Expanded headers also need this call so their children appear when the list first
            // shows.
            groupAdapter.expandItemsAtStartUp()
            // Each call builds a new list with a vertical layout and records it in addedViews.
            return RecyclerView(activity).apply {
                layoutManager = LinearLayoutManager(activity)
                adapter = groupAdapter
                activity.addedViews.add(this)
            }
        }
    }

    /** Refreshes every tab's list and the delete button, after a header changed its files. */
    fun refreshSelection() {
        // All five lists are refreshed, unlike the toggle path below, which refreshes only the
        // full list and the one matching the item's type.
        for (list in arrayOf(recyclerOther, recyclerTypeOne, recyclerTypeTwo, recyclerTypeFour, recyclerTypeFive)) {
            list?.adapter?.notifyDataSetChanged()
        }
        updateActionButton()
    }

    /**
     * One shared instance is called with the item whose selection changed.
     */
    private inner class DownloadInfoRefresher : (DownloadFileItem) -> Unit {
        override fun invoke(downloadInfoItem: DownloadFileItem) {
            // The flag flips before any refresh, so the lists and the button total already see the
            // new state.
            downloadInfoItem.checked = !downloadInfoItem.checked
            // The list with all files is always refreshed, then the list of the item's file type.
            recyclerOther?.adapter?.apply { notifyDataSetChanged() }
            // Types 5 and 6 share one list. Any other type, such as 3, refreshes only the full
            // list.
            when (downloadInfoItem.info.type) {
                1 -> recyclerTypeOne?.adapter?.notifyDataSetChanged()
                2 -> recyclerTypeTwo?.adapter?.notifyDataSetChanged()
                4 -> recyclerTypeFour?.adapter?.notifyDataSetChanged()
                5, 6 -> recyclerTypeFive?.adapter?.notifyDataSetChanged()
            }
            updateActionButton()
        }
    }
}
