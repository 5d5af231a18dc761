/*
 * Runs a junk scan screen: three group rows for system cache, app junk and uninstall residue sit
 * in a FlexibleAdapter, and buildScanItems fills them again from the shared JunkCleanData lists at
 * start and on each update from the scan listener. startScan either reloads the last saved results
 * or starts fresh scan engines, registers the listener and staggers the three progress bars.
 * onComplete fills the bars, and onScanProgressFinished recomputes the selected size through
 * onSelectionChanged. Reading storage gates the scan, and writing storage gates the clean, which
 * first marks the selected entries through syncSelection. A back press may show one restraining
 * dialog per state, depending on a remote switch.
 */
package com.oh.app.modules.junkclean

import eu.davidea.flexibleadapter.items.IFlexible
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.oh.app.R
import com.easy.stro.clean.ActivityJunkCleanScanBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.AdJunkScanTask
import com.easy.stro.clean.AppJunkScanTask
import com.easy.stro.clean.AppProgressRunnable
import com.easy.stro.clean.formatFileSize
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.BaseAdapterItem
import com.easy.stro.clean.BaseApplication
import com.easy.stro.clean.ButtonClickHandler
import com.easy.stro.clean.CancelClickHandler
import com.easy.stro.clean.JunkSelectionListener
import com.easy.stro.clean.JunkAppItem
import com.easy.stro.clean.JunkCategoryItem
import com.easy.stro.clean.JunkCleanData
import com.easy.stro.clean.JunkGroupItem
import com.easy.stro.clean.JunkItem
import com.easy.stro.clean.JunkScanEngine
import com.easy.stro.clean.ListAlertData
import com.easy.stro.clean.MemoryUtils
import com.easy.stro.clean.MmkvStore
import com.easy.stro.clean.RestrainAlertData
import com.easy.stro.clean.RestrainCancelListener
import com.easy.stro.clean.RestrainCloseListener
import com.easy.stro.clean.RestrainOkListener
import com.easy.stro.clean.Releasable
import com.easy.stro.clean.AdConfigUtils
import com.easy.stro.clean.Analytics
import com.easy.stro.clean.StatusBarHelper
import com.easy.stro.clean.SystemProgressRunnable
import com.easy.stro.clean.UninstallProgressRunnable
import com.oh.app.modules.junkclean.data.AppJunkInfoData
import com.oh.app.modules.junkclean.data.AppStorageData
import com.oh.clean.data.AppJunkInfo
import com.oh.clean.data.AppStorageInfo
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import java.util.Collections

class JunkCleanScanActivity : BaseActivity(), JunkSelectionListener {

    companion object {
        /**
         * Both permission requests use this one code, so onRequestPermissionsResult tells them
         * apart by the permission name, not by the code.
         */
        const val PERMISSION_REQUEST_CODE = 0
    }

    /**
     * The sum of every entry in the storage, system and uninstall lists, counting installed and
     * uninstalled packages alike; the ad list is not added. buildScanItems rebuilds it, and the
     * completion button text and both back-press messages show it.
     */
    private var totalSize: Long = 0
    /**
     * The three group totals are shown in the labels under the bars; each is reset to 0 at the
     * start of every buildScanItems.
     */
    private var systemJunkSize: Long = 0
    private var appJunkSize: Long = 0
    private var uninstallResidualSize: Long = 0

    private lateinit var binding: ActivityJunkCleanScanBinding
    private lateinit var adapter: FlexibleAdapter<IFlexible<*>>

    /**
     * These are created once in onCreate and never replaced, so their children and the user's
     * check states outlive each rebuild.
     */
    private lateinit var systemCacheItem: JunkGroupItem
    private lateinit var appJunkItem: JunkGroupItem
    private lateinit var uninstallResidualItem: JunkGroupItem

    /**
     * Read once in onCreate; an uninstall-list entry whose package is missing here counts as
     * residue, otherwise as app junk.
     */
    private val installedPackageNames = ArrayList<String>()

    /**
     * Holds only the three group rows; it backs the adapter, and onSelectionChanged walks it.
     */
    private val items = ArrayList<IFlexible<*>>()
    /**
     * Created on the first startScan and removed from the shared listener list in onDestroy, so
     * the shared data stops calling into a destroyed screen.
     */
    private var scanListener: JunkCleanData.JunkCleanListener? = null
    /**
     * Each alert is shown at most once; pressing back again while the same alert's condition holds
     * finishes the screen.
     */
    private var scanAlertShown = false
    private var listAlertShown = false
    /**
     * Set from the shared scan state in startScan and cleared in onComplete; it picks which
     * back-press alert appears and blocks the list alert's clean action while true.
     */
    private var isScanning = false

    /**
     * Adds up what the rows would clean and puts it on the button. A row with storageInfo counts
     * its cache plus its entries only at check state 0, e.g. 10 MB cache and 2 MB of entries give
     * 12 MB, and any other state gives 0. A row with only entries counts them at state 0. Any
     * other row counts only its categories that are at state 0.
     */
    override fun onSelectionChanged() {
        var selectedSize = 0L
        for (item in items) {
            if (item is JunkGroupItem) {
                var groupSize = 0L
                for (appItem in item.children) {
                    var appSize = 0L
                    for (info in appItem.junkInfos) {
                        appSize += info.size
                    }
                    if (appItem.storageInfo != null) {
                        if (appItem.getCheckState() == 0) {
                            appSize = appItem.storageInfo!!.cacheSize + appSize
                        } else {
                            appSize = 0L
                        }
                    } else if (appItem.junkInfos.isNotEmpty()) {
                        if (appItem.getCheckState() != 0) {
                            appSize = 0L
                        }
                    } else {
                        // Apps without direct junk entries are sized by their checked categories
                        appSize = 0L
                        for (category in appItem.categories) {
                            appSize += if (category.state == 0) category.calculateSize() else 0L
                        }
                    }
                    groupSize += appSize
                }
                selectedSize += groupSize
            }
        }
        // A zero total switches the button to the disabled-looking background; the text still
        // shows the size.
        binding.btnAction.setBackgroundResource(
            if (selectedSize > 0L) R.drawable.shape_common_button_bg else R.drawable.shape_common_button_disabled_bg
        )
        binding.btnAction.text = getString(R.string.junk_clean_action, formatFileSize(selectedSize))
        // Redraws every row so the check marks shown match the states that were just summed.
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityJunkCleanScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val statusBarUtil = StatusBarHelper.create(this)
        statusBarUtil.applyTransparent()
        statusBarUtil.applyLayout()
        // The layout is drawn under a transparent status bar, so the top padding keeps the content
        // below it.
        binding.root.setPadding(0, StatusBarHelper.statusBarHeight, 0, 0)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""

        // Shows the last known total before any rebuild. The text is split on a space, e.g. "12.3
        // MB" into "12.3" and "MB", so the formatted size must contain a space or split[1] throws.
        val cachedSize = JunkCleanData.totalCachedSize
        val split = formatFileSize(cachedSize).split(" ")
        binding.tvTotalSize.text = split[0]
        binding.tvUnit.text = split[1]

        binding.progressSystem.setProgressColor(ContextCompat.getColor(this, R.color.junk_clean_system_progress_color))
        binding.progressUninstall.setProgressColor(ContextCompat.getColor(this, R.color.junk_clean_cache_progress_color))
        binding.progressApp.setProgressColor(ContextCompat.getColor(this, R.color.junk_clean_app_progress_color))

        // Every installed package name is collected before any rebuild, because buildScanItems
        // sorts uninstall entries by this list.
        val installedPackages = packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
        for (info in installedPackages) {
            installedPackageNames.add(info.packageName)
        }

        systemCacheItem = JunkGroupItem(this, getString(R.string.junk_clean_system_junk), R.drawable.svg_junk_clean_system_junk)
        systemCacheItem.listener = this

        appJunkItem = JunkGroupItem(this, getString(R.string.junk_clean_app_junk), R.drawable.svg_junk_clean_app_junk)
        appJunkItem.listener = this

        uninstallResidualItem = JunkGroupItem(this, getString(R.string.junk_clean_uninstall_junk), R.drawable.svg_junk_clean_uninstall_junk)
        uninstallResidualItem.listener = this

        // The groups start collapsed.
        systemCacheItem.isExpanded = false
        appJunkItem.isExpanded = false
        uninstallResidualItem.isExpanded = false

        items.add(systemCacheItem)
        items.add(appJunkItem)
        items.add(uninstallResidualItem)

        // The adapter must exist before startScan, since the listener's callbacks call
        // buildScanItems, which uses the lateinit adapter.
        adapter = FlexibleAdapter(items)
        binding.rvItems.layoutManager = SmoothScrollLinearLayoutManager(this)
        binding.rvItems.adapter = adapter

        // Without the read permission the scan waits for the grant in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startScan()
        } else {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), PERMISSION_REQUEST_CODE)
        }

        binding.btnAction.setOnClickListener(
            { onCleanClicked() }
        )

        // Fills the rows from whatever the shared lists hold now, including results that startScan
        // just reloaded or a scan already running; it runs even while permission is pending.
        buildScanItems()
        Analytics.track("wr_donghua", "play", "junk")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Rows that hold resources are released; the adapter's current list is walked through a
        // read-only view.
        for (item in Collections.unmodifiableList(adapter.currentItems)) {
            if (item is Releasable) {
                item.release()
            }
        }
        scanListener?.let {
            JunkCleanData.listeners.remove(it)
        }
        scanListener = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home ends the screen, and the event still goes on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Nothing is scanned or cleaned without the storage permission.
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) return
        for (permission in permissions) {
            if (Manifest.permission.READ_EXTERNAL_STORAGE == permission) {
                startScan()
                break
            } else if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permission) {
                openCleanActivity()
            }
        }
    }

    /**
     * Builds the data for both alerts up front but shows only one. When the remote switch (default
     * true) is off, the screen just finishes. While scanning, the scan alert appears; once the
     * scan is done, the list alert appears. The first press of each kind shows its alert, and the
     * next press of that kind finishes. super.onBackPressed is never called; finish closes the
     * screen.
     */
    override fun onBackPressed() {
        val sizeText = formatFileSize(totalSize, false)
        val scanTitle = getString(R.string.junk_scan_almost_done)
        val scanMessage = SpannableString(sizeText + " junk found, scan is recommended")
        // Highlights just the leading size text, e.g. the first 6 characters of "1.2 GB junk
        // found...".
        AdConfigUtils.setHighlightSpan(scanMessage, 0, sizeText.length)
        val okText = getString(com.oh.app.common.R.string.ok)
        val cancelText = getString(com.oh.app.common.R.string.cancel)
        val restrainAlertData = RestrainAlertData(
            "JunkScan",
            scanTitle,
            scanMessage,
            okText,
            cancelText
        )
        val listTitle = getString(R.string.junk_scan_too_much_junk)
        val listMessage = SpannableString(sizeText + " junk found\uff0cclean is recommended")
        AdConfigUtils.setHighlightSpan(listMessage, 0, sizeText.length)
        val cleanNowText = getString(R.string.junk_scan_clean_now)
        val nextTimeText = getString(R.string.junk_scan_next_time)
        val listAlertData = ListAlertData(
            listTitle,
            listMessage,
            cleanNowText,
            nextTimeText,
            {
                // Before the scan completes, "clean now" does nothing, so the clean screen never
                // opens on partial results.
                if (!isScanning) {
                    openCleanActivity()
                }
            }
        )

        val isRestrainAlertEnable = AdConfigUtils.getRemoteBoolean(true, "Application", "Modules", "RestrainAlert", "Switch")

        if (!isRestrainAlertEnable) {
            finish()
            return
        }

        if (isScanning) {
            if (scanAlertShown) {
                finish()
                return
            }
            scanAlertShown = true

            // Both alerts use this one layout; only the texts and listeners differ.
            val scanAlertView = LayoutInflater.from(this).inflate(R.layout.dialog_prevent_back, null)
            val tvTitle = scanAlertView.findViewById<TextView>(R.id.titleLabel)!!
            val tvMessage = scanAlertView.findViewById<TextView>(R.id.contentLabel)!!
            val btnOk = scanAlertView.findViewById<Button>(R.id.okButton)!!
            val btnCancel = scanAlertView.findViewById<Button>(R.id.cancelButton)!!

            btnOk.text = okText
            btnCancel.text = cancelText

            tvTitle.text = scanTitle
            tvMessage.text = scanMessage

            scanAlertView.findViewById<AppCompatImageView>(R.id.closeImageView)!!.setOnClickListener(RestrainCloseListener(this, restrainAlertData, 1))
            btnOk.setOnClickListener(RestrainOkListener(this, restrainAlertData, 1))
            btnCancel.setOnClickListener(RestrainCancelListener(this, restrainAlertData, 1))

            val scanDialog = Dialog(this)
            scanDialog.setContentView(scanAlertView)
            // The dialog is stored in the alert data, presumably so the listeners can reach it.
            restrainAlertData.dialog = scanDialog
            showDialog(scanDialog)
            // The width is set after the dialog is shown: the screen width less 24 dp, with height
            // fitting the content.
            scanDialog.window?.setLayout(dialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)

            Analytics.track(
                "RestrainAlert_Viewed", "Type", "JunkScan"
            )
        } else {
            if (listAlertShown) {
                finish()
                return
            }
            listAlertShown = true

            val listAlertView = LayoutInflater.from(this).inflate(R.layout.dialog_prevent_back, null)
            val tvListTitle = listAlertView.findViewById<TextView>(R.id.titleLabel)!!
            val tvListMessage = listAlertView.findViewById<TextView>(R.id.contentLabel)!!
            val btnCleanNow = listAlertView.findViewById<Button>(R.id.okButton)!!
            val btnNextTime = listAlertView.findViewById<Button>(R.id.cancelButton)!!

            tvListTitle.text = listTitle
            tvListMessage.text = listMessage
            btnCleanNow.text = cleanNowText
            btnNextTime.text = nextTimeText

            // The clean-now button, the close icon and the next-time button each get a handler
            // bound to the same list alert data.
            btnCleanNow.setOnClickListener(ButtonClickHandler(8, this, listAlertData))
            listAlertView.findViewById<AppCompatImageView>(R.id.closeImageView)!!.setOnClickListener(CancelClickHandler(7, this, listAlertData))
            btnNextTime.setOnClickListener(CancelClickHandler(6, this, listAlertData))

            val dialog = Dialog(this)
            dialog.setContentView(listAlertView)
            listAlertData.dialog = dialog
            showDialog(dialog)

            dialog.window?.setLayout(dialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)

            Analytics.track(
                "RestrainAlert_Viewed", "Type", "JunkList"
            )
        }
    }

    fun startScan() {
        // The listener is built only once, and later calls reuse it.
        if (scanListener == null) {
            scanListener = object : JunkCleanData.JunkCleanListener {
                override fun onStart() {}

                override fun onUpdate() {
                    // Every progress update rebuilds all the rows from the shared lists.
                    buildScanItems()
                }

                override fun onComplete() {
                    // Uses the totalSize of the last rebuild, which is the sum of everything
                    // found, not the selected size; onSelectionChanged later replaces it.
                    val totalSizeText = formatFileSize(totalSize)
                    binding.btnAction.text = getString(R.string.junk_clean_action, totalSizeText)

                    binding.progressApp.setProgress(100, true, null)
                    binding.progressSystem.setProgress(100, true, null)
                    // Only the uninstall bar gets a finish listener, so one callback follows the
                    // three fills.
                    binding.progressUninstall.setProgress(100, true, ProgressFinishListener(this@JunkCleanScanActivity))

                    isScanning = false
                }
            }
        }

        JunkCleanData.listeners.add(scanListener!!)

        // A state of 0 or less means no scan is running. If a scan is running, nothing restarts:
        // the listener just attaches, and isScanning becomes true.
        if (JunkCleanData.scanState.get() <= 0) {
            // With a valid cache, the four lists are replaced by the results saved in the
            // "opt_junk_clean" store (uninstall junk through loadUninstallJunk). The total is then
            // recomputed as storage cacheSize plus the sizes in the other three lists, e.g. 30 + 5
            // + 2 + 1 = 38 MB. Completion is signalled at once, so no engine runs.
            if (JunkCleanData.isCacheValid()) {
                // Cache is valid, use cached data
                var cachedJunkSize = 0L
                if (JunkCleanData.scanState.get() <= 0) {
                    JunkCleanData.appStorageList.clear()
                    JunkCleanData.systemJunkList.clear()
                    JunkCleanData.uninstallJunkList.clear()
                    JunkCleanData.adJunkList.clear()

                    JunkCleanData.appStorageList.addAll(
                        MmkvStore.getInstance("opt_junk_clean")
                            .getObject("LAST_SCAN_DATA_APP_STORAGE", AppStorageData::class.java, AppStorageData()).storageInfos
                    )
                    JunkCleanData.systemJunkList.addAll(
                        MmkvStore.getInstance("opt_junk_clean")
                            .getObject("LAST_SCAN_DATA_SYSTEM_APP_JUNK", AppJunkInfoData::class.java, AppJunkInfoData()).junkInfos
                    )
                    JunkCleanData.uninstallJunkList.addAll(JunkCleanData.loadUninstallJunk())
                    JunkCleanData.adJunkList.addAll(
                        MmkvStore.getInstance("opt_junk_clean")
                            .getObject("LAST_SCAN_DATA_AD_JUNK", AppJunkInfoData::class.java, AppJunkInfoData()).junkInfos
                    )

                    for (info in JunkCleanData.appStorageList) {
                        cachedJunkSize += info.cacheSize
                    }
                    for (info in JunkCleanData.systemJunkList) {
                        cachedJunkSize += info.size
                    }
                    for (info in JunkCleanData.uninstallJunkList) {
                        cachedJunkSize += info.size
                    }
                    for (info in JunkCleanData.adJunkList) {
                        cachedJunkSize += info.size
                    }
                    JunkCleanData.totalJunkSize.set(cachedJunkSize)
                }
                JunkCleanData.notifyComplete()
            } else {
                // A fresh scan records its time, zeroes the total, marks the state running (2) and
                // empties the lists before any result arrives.
                JunkCleanData.lastScanTime = System.currentTimeMillis() - 200L
                JunkCleanData.totalJunkSize.set(0)
                JunkCleanData.scanState.set(2)

                JunkCleanData.appStorageList.clear()
                JunkCleanData.systemJunkList.clear()
                JunkCleanData.uninstallJunkList.clear()
                JunkCleanData.adJunkList.clear()

                // A memory-cache entry goes in first with size usage[0] minus usage[1], e.g.
                // [4000, 1500] gives 2500. Its size is added to the total right away.
                val memoryUsage = MemoryUtils.getMemoryUsage()
                val appStorageInfo = AppStorageInfo()
                appStorageInfo.label = BaseApplication.appContext.getString(R.string.junk_clean_memory_cache)
                appStorageInfo.cacheSize = memoryUsage[0] - memoryUsage[1]
                JunkCleanData.appStorageList.add(appStorageInfo)
                JunkCleanData.totalJunkSize.addAndGet(appStorageInfo.cacheSize)
                JunkCleanData.dispatchScanStart()

                // Two engines run, one for app junk and one for ad junk, each with its own asset
                // name.
                JunkScanEngine().start("oh_apj.sak", AppJunkScanTask(null))
                JunkScanEngine().start("oh_adj.sak", AdJunkScanTask(null))
            }
        }

        // True after a fresh start or when a scan was already running; stays false on the cache
        // path.
        isScanning = JunkCleanData.scanState.get() > 0
        binding.rippleView.startPulse()
        binding.scanView.sweepAnimator.start()

        val systemProgressView = binding.progressSystem
        // The three bars are started in turn at 100, 500 and 700 ms, each by its own runnable
        // holding this activity.
        systemProgressView.postDelayed(
            SystemProgressRunnable(this, 0), 100L
        )

        val appProgressView = binding.progressApp
        appProgressView.postDelayed(
            AppProgressRunnable(this, 0), 500L
        )

        val uninstallProgressView = binding.progressUninstall
        uninstallProgressView.postDelayed(
            UninstallProgressRunnable(this, 0), 700L
        )
    }

    /**
     * Maps the shared lists onto the three groups and refreshes the size labels; each loop walks a
     * copy, so later changes to a shared list do not affect the pass.
     */
    fun buildScanItems() {
        // The totals and the group sizes start again from 0 on every call.
        totalSize = 0L
        systemJunkSize = 0L
        appJunkSize = 0L
        uninstallResidualSize = 0L
        // Reused rows drop what the last build gave them: the lists below fill them again. The
        // rows and categories themselves stay, with the selection the user gave them.
        for (group in arrayOf(systemCacheItem, appJunkItem, uninstallResidualItem)) {
            for (child in group.children) {
                child.junkInfos.clear()
                child.categories.forEach { it.items.clear() }
            }
        }

        // One system row per package. A new row is checked and keeps the storage entry it was
        // created with, and a matching row is reused as is.
        for (appStorageInfo in ArrayList<AppStorageInfo>(JunkCleanData.appStorageList)) {
            totalSize += appStorageInfo.cacheSize

            var targetItem: JunkAppItem? = null
            for (item in systemCacheItem.children) {
                if (TextUtils.equals(item.packageName, appStorageInfo.packageName)) {
                    targetItem = item
                    break
                }
            }

            if (targetItem == null) {
                targetItem = JunkAppItem(this, appStorageInfo.packageName, appStorageInfo.label)
                targetItem.storageInfo = appStorageInfo
                targetItem.setChecked(true)

                systemCacheItem.children.add(targetItem)
                targetItem.parent = systemCacheItem
            }

            systemJunkSize += appStorageInfo.cacheSize
        }

        // System junk joins the same group by package name, so an app with both cache and junk has
        // one row holding storageInfo and entries. With no break, the last matching row wins.
        for (appJunkInfo in ArrayList<AppJunkInfo>(JunkCleanData.systemJunkList)) {
            totalSize += appJunkInfo.size

            var targetItem: JunkAppItem? = null
            for (item in systemCacheItem.children) {
                if (TextUtils.equals(item.packageName, appJunkInfo.packageName)) {
                    targetItem = item
                }
            }

            if (targetItem == null) {
                targetItem = JunkAppItem(this, appJunkInfo.packageName, appJunkInfo.appName)
                // A new item starts checked; a rebuild keeps the user's choice.
                targetItem.setChecked(true)
                systemCacheItem.children.add(targetItem)
                targetItem.parent = systemCacheItem
            }

            targetItem.junkInfos.add(appJunkInfo)
            systemJunkSize += appJunkInfo.size
        }

        // Every uninstall entry counts toward the total. An entry for a package that is not
        // installed goes under residue, grouped by package and then category; an installed one
        // goes under app junk. E.g. a 3 MB entry for a removed app adds 3 MB to both the total and
        // the residue.
        for (appJunkInfo in ArrayList<AppJunkInfo>(JunkCleanData.uninstallJunkList)) {
            totalSize += appJunkInfo.size

            if (!installedPackageNames.contains(appJunkInfo.packageName)) {
                uninstallResidualSize += appJunkInfo.size

                // A blank app name is replaced in the shared entry itself, so later rebuilds see
                // the replacement.
                if (appJunkInfo.appName.isEmpty()) {
                    appJunkInfo.appName = getString(R.string.junk_clean_uninstall_junk)
                }

                var targetItem: JunkAppItem? = null
                for (item in uninstallResidualItem.children) {
                    if (TextUtils.equals(item.packageName, appJunkInfo.packageName)) {
                        targetItem = item
                        break
                    }
                }

                if (targetItem == null) {
                    targetItem = JunkAppItem(this, appJunkInfo.packageName, appJunkInfo.appName)
                    uninstallResidualItem.children.add(targetItem)
                    targetItem.parent = uninstallResidualItem
                }

                var targetCategory: JunkCategoryItem? = null
                // The category search has no break, so the last match wins; categories are
                // compared by their name.
                for (category in targetItem.categories) {
                    if (TextUtils.equals(category.category, appJunkInfo.category)) {
                        targetCategory = category
                    }
                }

                if (targetCategory == null) {
                    targetCategory = JunkCategoryItem(this, appJunkInfo.category)
                    // New categories start at state 0, which onSelectionChanged counts as
                    // selected; existing ones keep the user's state.
                    targetCategory.state = 0 // Ensure selected by default
                    targetItem.categories.add(targetCategory)
                    targetCategory.listener = targetItem
                }

                val junkItem = JunkItem(this, appJunkInfo)
                targetCategory.items.add(junkItem)
                // Residue entries skip the app junk part below, so no entry lands in both groups.
                continue
            }

            // Only entries above zero get a row, but appJunkSize below still adds every installed
            // entry's size.
            if (appJunkInfo.size > 0) {
                var targetItem: JunkAppItem? = null
                for (item in appJunkItem.children) {
                    if (TextUtils.equals(item.packageName, appJunkInfo.packageName)) {
                        targetItem = item
                        break
                    }
                }

                if (targetItem == null) {
                    targetItem = JunkAppItem(this, appJunkInfo.packageName, appJunkInfo.appName)
                    appJunkItem.children.add(targetItem)
                    targetItem.parent = appJunkItem
                }

                var targetCategory: JunkCategoryItem? = null
                for (category in targetItem.categories) {
                    if (TextUtils.equals(category.category, appJunkInfo.category)) {
                        targetCategory = category
                    }
                }

                if (targetCategory == null) {
                    targetCategory = JunkCategoryItem(this, appJunkInfo.category)
                    targetCategory.state = 0 // Ensure selected by default
                    targetItem.categories.add(targetCategory)
                    targetCategory.listener = targetItem
                }

                val junkItem = JunkItem(this, appJunkInfo)
                targetCategory.items.add(junkItem)
            }
            appJunkSize += appJunkInfo.size
        }

        // The rows are sorted after all the entries are added, so each group is sorted over its
        // full contents.
        systemCacheItem.sortChildren()
        appJunkItem.sortChildren()
        uninstallResidualItem.sortChildren()

        // Passes the same three groups without animation; the content that changed is inside their
        // children.
        adapter.updateDataSet(items, false)

        // Relies on the same space split as onCreate.
        val sizeParts = formatFileSize(totalSize).split(" ")
        binding.tvTotalSize.text = sizeParts[0]
        binding.tvUnit.text = sizeParts[1]

        binding.tvSystemJunkSize.text = formatFileSize(systemJunkSize, false)
        binding.tvAppJunkSize.text = formatFileSize(appJunkSize, false)
        binding.tvUninstallResidualSize.text = formatFileSize(uninstallResidualSize, false)
    }

    /** Starts one of the three bars (0 system, 1 app, 2 uninstall) as a running wave while the scan goes on. */
    fun startProgress(kind: Int) {
        // Once the scan has ended or the screen is closing, a late runnable leaves the bars alone.
        if (!isScanning || isFinishing) return
        val progressView = when (kind) {
            0 -> binding.progressSystem
            1 -> binding.progressApp
            else -> binding.progressUninstall
        }
        progressView.setProgress(-1, false, null)
    }

    /** The bars are full: the ripple fades, the arc stops and the button shows the selected size. */
    fun onScanProgressFinished() {
        // A delayed callback can arrive after the screen has closed; it then does nothing.
        if (isFinishing || isDestroyed) return
        binding.rippleView.fadeOut()
        binding.scanView.scanComplete = true
        binding.scanView.invalidate()
        onSelectionChanged()
    }

    /** The Clean button: asks for the storage permission first, then opens the clean screen. */
    fun onCleanClicked() {
        // If write permission is missing, the clean waits for the grant, which
        // onRequestPermissionsResult turns into openCleanActivity.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_REQUEST_CODE)
        } else {
            openCleanActivity()
        }
    }

    /** Marks the junk entries the rows have selected; the clean deletes only those. */
    private fun syncSelection() {
        // Every entry is cleared first, so one that is no longer in any row stays unselected; then
        // each row marks its own.
        for (info in JunkCleanData.getAppJunkInfos()) {
            info.selected = false
        }
        for (group in arrayOf(systemCacheItem, appJunkItem, uninstallResidualItem)) {
            for (child in group.children) {
                child.syncSelection()
            }
        }
    }

    /** The alerts' width: the screen width less 24 dp. */
    private fun dialogWidth(): Int {
        val metrics = resources.displayMetrics
        // E.g. 1080 px wide at density 2.75 gives 1080 − 66 = 1014 px.
        return metrics.widthPixels - Math.round(24 * metrics.density)
    }

    fun openCleanActivity() {
        // The selection is marked before the next screen starts, because that screen cleans by
        // these flags.
        syncSelection()
        val intent = Intent(this, JunkCleanCleanActivity::class.java)
        startActivity(intent)
        // The switch has no transition animation, and this screen finishes, so going back does not
        // return to the scan.
        overridePendingTransition(0, 0)
        finish()
    }
}
