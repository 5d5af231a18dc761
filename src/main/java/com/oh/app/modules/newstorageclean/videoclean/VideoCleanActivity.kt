/*
 * Shows a video cleanup screen as a list with a summary row and three rows for categories, all
 * filled from the video list that a view model exposes. onCreate binds the views by hand and sets
 * up the adapter. It then starts the storage scan, or asks for write permission first, in which
 * case onRequestPermissionsResult starts the scan once permission is granted. Each time the
 * observed list changes, the observer recomputes the count and byte total for each category and
 * pushes the same items list back into the adapter. Category rows pass their files to the item
 * list screen through a shared static field before launching it.
 */
package com.oh.app.modules.newstorageclean.videoclean

import eu.davidea.flexibleadapter.items.IFlexible
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.easy.stro.clean.ActivityVideoCleanBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.BaseAdapterItem
import com.easy.stro.clean.CleanFile
import com.easy.stro.clean.SingleTargetClickHandler
import com.easy.stro.clean.Analytics
import com.easy.stro.clean.MediaCleanItem
import com.easy.stro.clean.StatusBarHelper
import com.easy.stro.clean.NewStorageCleanManager
import com.easy.stro.clean.VideoCleanItem
import com.easy.stro.clean.VideoCleanTopItem
import com.easy.stro.clean.VideoCleanViewModel
import com.easy.stro.clean.VideoCleanViewModelFactory
import com.oh.app.R
import com.oh.app.modules.newstorageclean.AlbumActivity
import com.oh.app.modules.newstorageclean.itemList.ItemListActivity
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager

class VideoCleanActivity : BaseActivity() {
    
    /**
     * Starts empty and is filled by updateDataSet once the rows exist in onCreate.
     */
    private val adapter = FlexibleAdapter<IFlexible<*>>(emptyList())
    private lateinit var binding: ActivityVideoCleanBinding
    /**
     * The same list instance is passed to every updateDataSet call, so rows whose fields are
     * changed in place are redrawn from it.
     */
    private val items: MutableList<IFlexible<*>> = ArrayList<IFlexible<*>>()
    private lateinit var myAlbumItem: VideoCleanItem
    private lateinit var screenRecordItem: MediaCleanItem
    private lateinit var tooLargeVideoItem: MediaCleanItem
    private lateinit var topItem: VideoCleanTopItem
    /**
     * Created lazily and scoped to this activity's viewModelStore, with the factory given the DAO
     * from NewStorageCleanManager; the first access is the observe call near the end of onCreate.
     */
    private val viewModel: VideoCleanViewModel by ViewModelLazy(
        VideoCleanViewModel::class, { viewModelStore }, {
            VideoCleanViewModelFactory(
                NewStorageCleanManager.dao,
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var view = getLayoutInflater().inflate(R.layout.activity_video_clean, null, false);
        // missingId keeps the ID that is being checked, so the exception can name the view that is
        // missing.
        var missingId = R.id.rv_items;
        // Views are looked up in the order rv_items, toolbar, tv_recycle_bin, and the first one
        // missing throws with its resource name.
        var rvItems = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_items);
        if (rvItems == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)));
        } else {
            missingId = R.id.toolbar;
            var toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar);
            if (toolbar == null) {
                throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)));
            }
            missingId = R.id.tv_recycle_bin;
            var tvRecycleBin = ViewBindings.findChildViewById<TextView>(view, R.id.tv_recycle_bin);
            if (tvRecycleBin == null) {
                throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(missingId)));
            }
            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            val layout = view as ConstraintLayout
            binding = ActivityVideoCleanBinding(tvRecycleBin, toolbar, layout, rvItems)
            setContentView(layout)
            binding.tvRecycleBin.setOnClickListener(SingleTargetClickHandler(this, 12))
            var statusBarHelper = StatusBarHelper.getInstance(this);
            statusBarHelper.setTransparent();
            statusBarHelper.applyStyle();
            // The status bar was just made transparent, so the root is padded by its height to
            // keep the toolbar from drawing under it.
            binding.rootView.setPadding(0, StatusBarHelper.statusBarHeight, 0, 0)
            setSupportActionBar(binding.toolbar)
            binding.rvItems.layoutManager = SmoothScrollLinearLayoutManager(this)
            binding.rvItems.adapter = adapter
            topItem = VideoCleanTopItem(this)

            // The click lambda reads screenRecordItem.images when clicked, not when built, so it
            // hands over whatever list the most recent observer update stored.
            this.screenRecordItem =
                MediaCleanItem(this, this.getString(R.string.video_clean_screenshots)) {
                    // The item list screen reads the files to show from this shared field
                    ItemListActivity.cleanFiles = screenRecordItem.images
                    val intent = Intent(this, ItemListActivity::class.java)
                    intent.putExtra("EXTRA_TITLE", getString(R.string.video_clean_screenshots))
                    intent.putExtra("EXTRA_SHOW_TYPE", 1)
                    startActivity(intent)
                }
            this.tooLargeVideoItem =
                MediaCleanItem(this, this.getString(R.string.video_clean_too_large)) {
                    ItemListActivity.cleanFiles = tooLargeVideoItem.images
                    val intent = Intent(this, ItemListActivity::class.java)
                    intent.putExtra("EXTRA_TITLE", getString(R.string.video_clean_too_large))
                    intent.putExtra("EXTRA_SHOW_TYPE", 1)
                    startActivity(intent)
                }
            this.myAlbumItem =
                VideoCleanItem(this, this.getString(R.string.video_clean_my_album)) {
                    val intent = Intent(this, AlbumActivity::class.java)
                    intent.putExtra("EXTRA_SHOW_TYPE", 1)
                    startActivity(intent)
                }
            // The order of these adds is the order of the rows on screen: summary, screenshots,
            // large videos, album.
            items.add(topItem)
            items.add(screenRecordItem)
            items.add(tooLargeVideoItem)
            items.add(myAlbumItem)
            adapter.updateDataSet(items, false)
            // With permission already granted, the scan starts only if a previous one has not
            // finished, so coming back to this screen does not rescan; without permission the scan
            // waits for onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (!NewStorageCleanManager.scanFinished.get()) {
                    NewStorageCleanManager.startScan()
                }
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE_STORAGE
                )
            }
            // The observer is tied to this activity's lifecycle, and a null list leaves every row
            // unchanged.
            viewModel.videoList.observe(this) { list ->
                if (list != null) {
                    var count = list.size
                    var totalSize = calculateTotalSize(list)
                    this.topItem.totalCount = count
                    this.topItem.totalSize = totalSize
                    val screenshots = ArrayList<CleanFile>()
                    var iterator: Iterator<*> = list.iterator();
                    while (iterator.hasNext()) {
                        var next = iterator.next();
                        // The match is case-insensitive over the whole path, so a folder name
                        // counts too; for example "/DCIM/Screenshots/a.mp4" is included.
                        if ((next as CleanFile).path.contains("screenshot", true)) {
                            screenshots.add(next)
                        }
                    }
                    var screenshotsSize = calculateTotalSize(screenshots)
                    this.screenRecordItem.scanning = false
                    this.screenRecordItem.count = screenshots.size
                    this.screenRecordItem.size = screenshotsSize
                    this.screenRecordItem.images = screenshots
                    val largeVideos = ArrayList<CleanFile>()
                    var largeIterator: Iterator<*> = list.iterator();
                    while (largeIterator.hasNext()) {
                        var next = largeIterator.next();
                        // 100 MB or more
                        if ((next as CleanFile).size >= 104857600L) {
                            largeVideos.add(next)
                        }
                    }
                    var largeVideosSize = calculateTotalSize(largeVideos)
                    this.tooLargeVideoItem.scanning = false
                    this.tooLargeVideoItem.count = largeVideos.size
                    this.tooLargeVideoItem.size = largeVideosSize
                    this.tooLargeVideoItem.images = largeVideos
                    // The album row counts every video in the list, not just those in a category.
                    this.myAlbumItem.count = list.size
                    // Reloads the whole data set with the same list so that every row picks up its
                    // new count, size and scanning state.
                    this.adapter.updateDataSet(this.items, false)
                }
            }
            Analytics.logEvent("VideoClean_DetailPage_Viewed", null)
            return
        }
    }

    /**
     * Adds up the size field of each file; an empty list gives 0.
     */
    private fun calculateTotalSize(list: List<CleanFile>): Long {
        var total = 0L
        for (cleanFile in list) {
            total += cleanFile.size
        }
        return total
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home (up) button closes this screen, and the item is still passed to the superclass
        // afterwards.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is matched by permission name, not by requestCode; a cancelled request can
        // deliver empty arrays, which gives -1 here and returns without scanning.
        var index = permissions.indexOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (index < 0) {
                return
        }
        if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
            // Unlike onCreate, this path starts the scan without checking scanFinished.
            NewStorageCleanManager.startScan()
        }
    }

    companion object {
        
        /**
         * Passed to requestPermissions in onCreate; the result handler identifies the request by
         * permission name rather than by this code.
         */
        const val REQUEST_CODE_STORAGE = 0
    }
}
