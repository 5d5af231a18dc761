/*
 * Shows how the device's storage is split across categories and lets the user open some of them.
 * onCreate reads total and free space, builds six category rows with a coloured dot each, and adds
 * them to a list. It then observes five LiveData sources: four from MediaViewModel and one APK
 * list from FileListViewModel. Each emission stores that category's byte total, updates its row
 * and a segment of the storage bar. It then recomputes "other" as used space minus the five known
 * totals. The rows and totalSpace must be set before the observers are registered, because every
 * callback writes to the rows and divides by totalSpace.
 */
package com.oh.app.modules.storageclean

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.easy.stro.clean.ApkScanManager
import com.easy.stro.clean.AppUtils
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.CleanFile
import com.easy.stro.clean.ClickDispatcher
import com.easy.stro.clean.formatFileSize
import com.easy.stro.clean.SingleTargetClickHandler
import com.easy.stro.clean.FileListViewModel
import com.easy.stro.clean.FileViewModelFactory
import com.easy.stro.clean.MediaViewModel
import com.easy.stro.clean.MediaViewModelFactory
import com.easy.stro.clean.FileCategoryClickHandler
import com.easy.stro.clean.StatusBarHelper
import com.easy.stro.clean.NewStorageCleanManager
import com.easy.stro.clean.StorageClickListener
import com.easy.stro.clean.StorageDetailSubItemView
import com.easy.stro.clean.StorageManageBinding
import com.easy.stro.clean.ViewClickListener
import com.oh.app.R

class StorageManageActivity : BaseActivity() {

    companion object {
        val ZERO = 0
    }

    private lateinit var binding: StorageManageBinding

    /**
     * The category totals start at 0, so until a source reports, its bytes are counted in "other".
     */
    private var videoSize = 0L

    private var imageSize = 0L

    private var audioSize = 0L

    private var apkSize = 0L

    private var documentSize = 0L

    /**
     * Set once in onCreate and used as the divisor for every bar segment.
     */
    private var totalSpace = 0L

    private var usedSpace = 0L

    private lateinit var itemVideo: StorageDetailSubItemView
    private lateinit var itemPhoto: StorageDetailSubItemView
    private lateinit var itemAudio: StorageDetailSubItemView
    private lateinit var itemDocument: StorageDetailSubItemView
    private lateinit var itemApk: StorageDetailSubItemView
    private lateinit var itemOther: StorageDetailSubItemView

    /**
     * Truncates toward zero. For example, 16 GB of a 64 GB total gives 0.25 * 100 = 25, and 1.5 GB
     * of 64 GB gives 2.34, which becomes 2. With a totalSpace of 0, the float division gives
     * infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
     */
    private fun Long.toPercent(): Int {
        return ((this.toFloat() / totalSpace) * 100).toInt()
    }

    /**
     * The viewModels delegate creates the model lazily on first access, which is the first observe
     * call in onCreate, and it keeps the same instance across configuration changes.
     */
    private val mediaViewModel: MediaViewModel by viewModels {
        MediaViewModelFactory(NewStorageCleanManager.dao)
    }
    private val apkViewModel: FileListViewModel by viewModels {
        FileViewModelFactory(ApkScanManager.database)
    }

    /**
     * Whatever used space the five categories do not explain. For example, 40 GB used minus 10 GB
     * video and 5 GB images gives 25 GB while the other sources are still empty. The result goes
     * below zero if the category sums exceed used space.
     */
    private fun getOtherSize(): Long {
        return usedSpace - videoSize - imageSize - audioSize - apkSize - documentSize
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StorageManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val statusBar = StatusBarHelper.of(this)
        statusBar.initWindow()
        statusBar.applyStyle()
        binding.root.setPadding(0, StatusBarHelper.statusBarHeight, 0, 0)
        setSupportActionBar(binding.toolbar)
        totalSpace = AppUtils.getTotalStorage()
        // Used space is derived rather than read: total minus available.
        usedSpace = totalSpace - AppUtils.getAvailableStorage()

        binding.tvUsedSpace.text = getString(R.string.space_clean_used_space, formatFileSize(usedSpace, false))
        binding.tvTotalSpace.text = getString(R.string.space_clean_total_space, formatFileSize(totalSpace, false))
        binding.tvClean.setOnClickListener(StorageClickListener(this, 0))

        itemVideo = StorageDetailSubItemView(this).apply {
            setDotColor(ContextCompat.getColor(context, R.color.storage_clean_video_color))
            setTitle(getString(R.string.storage_manage_video))
            setOnClickListener(SingleTargetClickHandler(this@StorageManageActivity, 19))
        }
        itemPhoto = StorageDetailSubItemView(this).apply {
            setDotColor(ContextCompat.getColor(context, R.color.storage_clean_photo_color))
            setTitle(getString(R.string.storage_manage_photo))
            setOnClickListener(ClickDispatcher(this@StorageManageActivity, 15))
        }
        itemAudio = StorageDetailSubItemView(this).apply {
            setDotColor(ContextCompat.getColor(context, R.color.storage_clean_audio_color))
            setTitle(getString(R.string.storage_manage_audio))
        }
        itemDocument = StorageDetailSubItemView(this).apply {
            setDotColor(ContextCompat.getColor(context, R.color.storage_clean_document_color))
            setTitle(getString(R.string.storage_manage_document))
        }
        itemApk = StorageDetailSubItemView(this).apply {
            setDotColor(ContextCompat.getColor(context, R.color.storage_clean_apk_color))
            setTitle(getString(R.string.storage_manage_apk))
            setOnClickListener(StorageClickListener(this@StorageManageActivity, 1))
        }
        itemOther = StorageDetailSubItemView(this).apply {
            setDotColor(ContextCompat.getColor(context, R.color.storage_clean_other))
            // "Other" has no detail page, so the row is shown as disabled
            this.binding.root.isEnabled = false
            this.binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_color_tertiary))
            this.binding.ivArrow.visibility = View.INVISIBLE
            setTitle(getString(R.string.storage_manage_other))
        }
        // The order of the addView calls sets the order of the rows on screen.
        binding.llSubItems.apply {
            addView(itemVideo)
            addView(itemPhoto)
            addView(itemAudio)
            addView(itemDocument)
            addView(itemApk)
            addView(itemOther)
        }
        // Every observer repeats the same steps. It passes index 6 again after its own segment so
        // that the "other" segment reflects the latest subtraction.
        mediaViewModel.video.observe(this) { allVideos ->
            videoSize = sumItemSizes(allVideos)
            itemVideo.setSize(videoSize)
            binding.storageLineData.addSegment(1, videoSize.toPercent(), itemVideo.getColor())
            val otherSize = getOtherSize()
            itemOther.setSize(otherSize)
            binding.storageLineData.addSegment(6, otherSize.toPercent(), itemOther.getColor())
        }
        mediaViewModel.image.observe(this) { allImages ->
            imageSize = sumItemSizes(allImages)
            itemPhoto.setSize(imageSize)
            binding.storageLineData.addSegment(2, imageSize.toPercent(), itemPhoto.getColor())
            val otherSize = getOtherSize()
            itemOther.setSize(otherSize)
            binding.storageLineData.addSegment(6, otherSize.toPercent(), itemOther.getColor())
        }
        mediaViewModel.audio.observe(this) { allSounds ->
            audioSize = sumItemSizes(allSounds)
            itemAudio.setSize(audioSize)
            binding.storageLineData.addSegment(3, audioSize.toPercent(), itemAudio.getColor())
            val otherSize = getOtherSize()
            itemOther.setSize(otherSize)
            binding.storageLineData.addSegment(6, otherSize.toPercent(), itemOther.getColor())
            // The audio click handler is installed only inside this callback, so the row has no
            // listener until the first emission. Each later emission installs a new handler that
            // carries the newest list.
            itemAudio.setOnClickListener(FileCategoryClickHandler(7, this, allSounds))
        }
        mediaViewModel.document.observe(this) { allDocuments ->
            documentSize = sumItemSizes(allDocuments)
            itemDocument.setSize(documentSize)
            binding.storageLineData.addSegment(4, documentSize.toPercent(), itemDocument.getColor())
            val otherSize = getOtherSize()
            itemOther.setSize(otherSize)
            binding.storageLineData.addSegment(6, otherSize.toPercent(), itemOther.getColor())
            itemDocument.setOnClickListener(FileCategoryClickHandler(10, this, allDocuments))
        }
        apkViewModel.allFiles.observe(this) { allApks ->
            apkSize = allApks.fold(ZERO.toLong()) { acc, item -> acc + item.size }
            itemApk.setSize(apkSize)
            binding.storageLineData.addSegment(5, apkSize.toPercent(), itemApk.getColor())
            val otherSize = getOtherSize()
            itemOther.setSize(otherSize)
            binding.storageLineData.addSegment(6, otherSize.toPercent(), itemOther.getColor())
        }
        // LiveData delivers values only once the activity is started, so this runs before any
        // callback. At this point "other" equals the whole of usedSpace.
        val otherSize = getOtherSize()
        itemOther.setSize(otherSize)
        binding.storageLineData.addSegment(6, otherSize.toPercent(), itemOther.getColor())
    }

    /**
     * sumOf returns 0 for an empty list.
     */
    private fun sumItemSizes(itemList: List<CleanFile>): Long = itemList.sumOf { it.size }

    override
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen. The item is still passed to super, and that
        // result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override
    /**
     * Delegates to super only; this screen does no extra work on resume or pause.
     */
    fun onResume() {
        super.onResume()
    }

    override
    fun onPause() {
        super.onPause()
    }
}
