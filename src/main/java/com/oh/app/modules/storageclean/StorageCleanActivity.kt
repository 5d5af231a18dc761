/*
 * Shows the storage-clean home screen: a RecyclerView driven by one FlexibleAdapter whose backing
 * list `items` starts with a summary, a top item and a loading placeholder.
 * NewStorageCleanManager.startScan() runs once read-storage permission is already held, or after
 * the permission result comes back. Four LiveData streams from the two view models then report
 * file lists. Each observer writes a savable size onto one of four recommend items and, once the
 * scan flag is clear, calls refreshItems. refreshItems swaps the loading item for the non-empty
 * recommend items plus a header, sorts the list and pushes it to the adapter. Each recommend item
 * carries a callback that opens the matching detail screen.
 */
package com.oh.app.modules.storageclean

import eu.davidea.flexibleadapter.items.IFlexible
import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.AdapterDefaults
import com.easy.stro.clean.Analytics
import com.easy.stro.clean.ApkScanManager
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.BaseAdapterItem
import com.easy.stro.clean.CleanFile
import com.easy.stro.clean.SingleTargetClickHandler
import com.easy.stro.clean.FileListViewModel
import com.easy.stro.clean.FileViewModelFactory
import com.easy.stro.clean.ItemComparator
import com.easy.stro.clean.LoadingItem
import com.easy.stro.clean.MultiAnimatorUpdateListener
import com.easy.stro.clean.SpaceCleanBinding
import com.easy.stro.clean.SpaceCleanHeaderTextItem
import com.easy.stro.clean.SpaceCleanRecommendItem
import com.easy.stro.clean.SpaceCleanSummaryItem
import com.easy.stro.clean.SpaceCleanTopItem
import com.easy.stro.clean.SpaceItemAnimator
import com.easy.stro.clean.StatusBarHelper
import com.easy.stro.clean.NewStorageCleanManager
import com.easy.stro.clean.StorageCleanViewModel
import com.easy.stro.clean.StorageCleanViewModelFactory
import com.easy.stro.clean.formatFileSize
import com.easy.stro.clean.MiscUtils
import com.oh.app.R
import com.oh.app.modules.apkmanager.ApkManagerActivity
import com.oh.app.modules.newstorageclean.imageclean.ImageCleanActivity
import com.oh.app.modules.newstorageclean.itemList.LargeFileListActivity
import com.oh.app.modules.newstorageclean.videoclean.VideoCleanActivity
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import java.util.ArrayList
import java.util.Collections

class StorageCleanActivity : BaseActivity() {

    companion object {
        /**
         * Count shown in the recommend header before any result arrives, paired with a size of
         * zero bytes.
         */
        const val INITIAL_COUNT = 0
    }

    private lateinit var binding: SpaceCleanBinding

    /**
     * Set in onCreate before any observer is registered, so the allFiles observer's ?. call finds
     * it.
     */
    private var summaryItem: SpaceCleanSummaryItem? = null
    private lateinit var homeLoadingItem: LoadingItem
    private lateinit var homeRecommendItemImages: SpaceCleanRecommendItem
    private lateinit var homeRecommendItemVideos: SpaceCleanRecommendItem
    private lateinit var homeRecommendItemApks: SpaceCleanRecommendItem
    private lateinit var homeRecommendItemLargeFiles: SpaceCleanRecommendItem
    private lateinit var homeHeaderTextItem: SpaceCleanHeaderTextItem

    /**
     * `items` is the one list this activity edits; every change is followed by
     * updateDataSet(items, false) so the adapter mirrors it.
     */
    private val adapter = FlexibleAdapter<IFlexible<*>>(AdapterDefaults.DEFAULT)
    private val items = ArrayList<IFlexible<*>>()

    /**
     * Created lazily on first access, which happens when the observers are attached at the end of
     * onCreate; the factory hands it the NewStorageCleanManager DAO.
     */
    private val viewModel: StorageCleanViewModel by viewModels {
        StorageCleanViewModelFactory(
            NewStorageCleanManager.dao
        )
    }
    /**
     * Same lazy pattern; this model reads the APK scan database and supplies the APK list.
     */
    private val fileListViewModel: FileListViewModel by viewModels {
        FileViewModelFactory(
            ApkScanManager.database
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SpaceCleanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras fall back to an empty string, so no branch matches; only a notification
        // entry is logged, with the event name chosen by how the push was delivered and the style
        // defaulting to "Error".
        when (intent.getStringExtra("EXTRA_KEY_ENTRY_NAME") ?: "") {
            "Notification" -> {
                val pushContentStyle = intent.getStringExtra("EXTRA_KEY_PUSH_TEST_CONTENT_STYLE") ?: "Error"
                when (intent.getStringExtra("EXTRA_KEY_PUSH_PENDING_INTENT_TYPE") ?: "") {
                    "Pending_Intent_Activity" -> {
                        Analytics.logEvent(
                            "Push_Arrived", "Type", "SpaceClean",
                            "Brand", Build.BRAND, "Segment_Style", pushContentStyle
                        )
                    }
                    "Pending_Intent_Broadcast" -> {
                        Analytics.logEvent(
                            "Push_Arrived_Broadcast", "Type", "SpaceClean",
                            "Brand", Build.BRAND, "Segment_Style", pushContentStyle
                        )
                    }
                }
            }
        }

        StatusBarHelper.get(this)
            .initialize()
            .refresh()
        // Top padding equal to the status bar height keeps the toolbar and list below the status
        // bar area.
        binding.root.setPadding(0, StatusBarHelper.statusBarHeight, 0, 0)
        setSupportActionBar(binding.toolbar)

        binding.recyclerBinTextView.setOnClickListener {
            SingleTargetClickHandler(this, 18).onClick(it)
        }
        val summary = SpaceCleanSummaryItem()
        summaryItem = summary
        items.add(summary)

        items.add(SpaceCleanTopItem(this))

        homeLoadingItem = LoadingItem()

        items.add(homeLoadingItem)
        // The first display shows the summary, the top item and the loading placeholder while the
        // scan has not yet reported.
        adapter.updateDataSet(items, false)

        // The four recommend items are built now but only enter `items` in refreshItems once their
        // savable size is above zero.
        homeRecommendItemImages = SpaceCleanRecommendItem(
            R.mipmap.png_senior_tools_duplicate_photos,
            this,
            getString(R.string.space_clean_item_picture)
        ) {
            MiscUtils.startActivityFresh(this,
                ImageCleanActivity::class.java
            )
        }
        homeRecommendItemVideos = SpaceCleanRecommendItem(
            R.mipmap.png_special_clean_videos,
            this,
            getString(R.string.space_clean_item_video)
        ) {
            MiscUtils.startActivityFresh(this, VideoCleanActivity::class.java)
        }
        homeRecommendItemApks = SpaceCleanRecommendItem(
            R.mipmap.png_senior_tools_apk,
            this,
            getString(R.string.space_clean_item_apk)
        ) {
            MiscUtils.startActivityFresh(this, ApkManagerActivity::class.java)
        }
        homeRecommendItemLargeFiles = SpaceCleanRecommendItem(
            R.mipmap.png_home_file_manager_document,
            this,
            getString(R.string.space_clean_item_large_files)
        ) {
            // With SINGLE_TOP and CLEAR_TOP, an existing LargeFileListActivity in the task is
            // brought forward and anything above it is finished, instead of a second copy being
            // stacked.
            startActivity(
                Intent(
                    this@StorageCleanActivity,
                    LargeFileListActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
        // Placeholder header text with zero items and zero bytes; refreshItems rewrites it before
        // adding the header to the list.
        homeHeaderTextItem = SpaceCleanHeaderTextItem(
            getString(
                R.string.space_clean_recommend_header,
                INITIAL_COUNT,
                formatFileSize(0, false)
            )
        )
        binding.rvItems.layoutManager =
            SmoothScrollLinearLayoutManager(this)
        binding.rvItems.itemAnimator = SpaceItemAnimator()
        binding.rvItems.adapter = adapter

        // Check permission
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 0 is not checked in onRequestPermissionsResult; when permission is
            // missing, the scan starts there instead of here.
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                0
            )
        } else {
            NewStorageCleanManager.startScan()
        }

        // Refresh summary
        viewModel.allFiles
            .observe(this, { result ->

                // Summary
                val total = result.calculateTotalSize()

                // The summary@ label lets the animator block below pass the summary item itself,
                // since `this` inside that apply means the ValueAnimator.
                summaryItem?.apply summary@{
                    // The animation runs only when the formatted size splits into exactly two
                    // parts, e.g. "12.5 MB" becomes ["12.5", "MB"]; any other shape skips it.
                    val split =
                        formatFileSize(total)
                            .split(" ")

                    if (split.size == 2) {
                        // Animates from the last stored target to the new number over 800 ms; the
                        // listener also receives the split parts.
                        ValueAnimator.ofFloat(progress, split[0].toFloat())
                            .apply {
                                duration =
                                    800L
                                interpolator =
                                    AccelerateDecelerateInterpolator()
                                addUpdateListener(
                                    MultiAnimatorUpdateListener(
                                        2,
                                        this@summary,
                                        split
                                    )
                                )
                                start()
                            }
                        // Stored right away rather than at animation end, so the next result
                        // animates from this target.
                        progress = split[0].toFloat()
                    }
                }
                // Pushes the summary change even while scanning, when refreshItems is skipped.
                adapter.updateDataSet(items, false)

                // List: files of type 1 and 2 are left out, the rest counts as large from 10 MB on
                val filteredByType = result.filterNot { it.type == 1 }
                    .filterNot { it.type == 2 }
                // 10 * 1024 * 1024L = 10,485,760 bytes; the Long suffix keeps the product a Long
                // for the comparison with size.
                val largeFiles = filteredByType.filter { it.size >= 10 * 1024 * 1024L }
                    .toMutableList()
                homeRecommendItemLargeFiles.savableSize = largeFiles.calculateTotalSize()
                // While the scan flag is set, results only update sizes; the list is rebuilt by a
                // result that arrives after scanning has ended.
                if (!NewStorageCleanManager.scanning.get()) {
                    refreshItems()
                }
            })
        // Refresh images
        viewModel.allImages
            .observe(this, { result ->

                homeRecommendItemImages.savableSize = result.calculateTotalSize()
                if (!NewStorageCleanManager.scanning.get()) {
                    refreshItems()
                }
            })
        // Refresh video
        viewModel.allVideos
            .observe(this, { result ->

                homeRecommendItemVideos.savableSize = result.calculateTotalSize()
                if (!NewStorageCleanManager.scanning.get()) {
                    refreshItems()
                }
            })
        // Refresh Apks
        fileListViewModel.files
            .observe(this, { result ->

                homeRecommendItemApks.savableSize = result.sumOf { it.size }
                if (!NewStorageCleanManager.scanning.get()) {
                    refreshItems()
                }
            })
    }

    /**
     * Sum of byte sizes; an empty list gives 0, which keeps the matching recommend item out of the
     * list. APK sizes are summed inline in their observer because they come from
     * fileListViewModel, not from a List<CleanFile>.
     */
    private fun List<CleanFile>.calculateTotalSize() = sumOf { it.size }

    /**
     * Runs once per observer callback after scanning; the `in items` checks keep each recommend
     * item and the header from being added twice, and removing the already-removed loading item
     * changes nothing.
     */
    private fun refreshItems() {
        items.remove(homeLoadingItem)
        when {
            // Only adds: an item already present stays even if its size later drops to zero, while
            // the header count below counts only sizes above zero.
            homeRecommendItemImages in items -> {
            }
            homeRecommendItemImages.savableSize > 0L -> {
                items.add(homeRecommendItemImages)
            }
        }
        when {
            homeRecommendItemVideos in items -> {
            }
            homeRecommendItemVideos.savableSize > 0L -> {
                items.add(homeRecommendItemVideos)
            }
        }
        when {
            homeRecommendItemApks in items -> {
            }
            homeRecommendItemApks.savableSize > 0L -> {
                items.add(homeRecommendItemApks)
            }
        }
        when {
            homeRecommendItemLargeFiles in items -> {
            }
            homeRecommendItemLargeFiles.savableSize > 0L -> {
                items.add(homeRecommendItemLargeFiles)
            }
        }
        val recommendItems = arrayOf(
            homeRecommendItemImages,
            homeRecommendItemVideos,
            homeRecommendItemApks,
            homeRecommendItemLargeFiles
        )

        // E.g. images 3 MB, videos 0, APKs 1 MB and large files 0 give a count of 2 and a total of
        // 4 MB for the header text.
        val recommendItemsNum = recommendItems
            .filter { it.savableSize > 0L }
            .count()
        val totalSize = recommendItems.sumOf { it.savableSize }
        // Rewritten on every call, while the header item itself is added to the list only once.
        homeHeaderTextItem.text = getString(
            R.string.space_clean_recommend_header,
            recommendItemsNum,
            formatFileSize(totalSize, false)
        )
        when {
            items.size <= 0 -> {
            }
            homeHeaderTextItem in items -> {
            }
            else -> {
                items.add(homeHeaderTextItem)
            }
        }
        // ItemComparator decides the final order, so the insertion order above does not fix where
        // the header and recommend items appear.
        if (items.size > 1) {
            Collections.sort(
                items,
                ItemComparator()
            )
        }
        adapter.updateDataSet(items, false)
    }

    /**
     * Home is the toolbar's up button, set through setSupportActionBar; it finishes and logs, and
     * the return value still comes from the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            Analytics.logEvent("space_detailpage_closebutton_clicked", null)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Starts the scan once read-storage appears among the requested permissions, then breaks
        // so the rest of the array is not walked.
        for (permission in permissions) {
            when (permission) {
                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    NewStorageCleanManager.startScan()
                    break
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
