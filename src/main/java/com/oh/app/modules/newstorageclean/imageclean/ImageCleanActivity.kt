/*
 * Hosts the photo-clean screen: a vertical list of five items in fixed order, several of which
 * open a detail screen when tapped. onCreate builds the items, puts them into the adapter in one
 * update, then makes sure a storage scan runs. If write-storage permission is missing, it asks for
 * it first, and onRequestPermissionsResult starts the scan once the permission is granted. Photo
 * results from CleanViewModel reach this screen through the ImageCleanObserver registered at the
 * end of onCreate.
 */
package com.oh.app.modules.newstorageclean.imageclean

import eu.davidea.flexibleadapter.items.IFlexible
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.Analytics
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.BaseAdapterItem
import com.easy.stro.clean.ClickDispatcher
import com.easy.stro.clean.CleanViewModel
import com.easy.stro.clean.CleanViewModelFactory
import com.easy.stro.clean.ImageCleanBinding
import com.easy.stro.clean.ImageCleanObserver
import com.easy.stro.clean.PhotoCleanCommonItem
import com.easy.stro.clean.PhotoCleanItem
import com.easy.stro.clean.PhotoCleanNoResultItem
import com.easy.stro.clean.PhotoCleanTopItem
import com.easy.stro.clean.StatusBarHelper
import com.easy.stro.clean.NewStorageCleanManager
import com.oh.app.modules.newstorageclean.AlbumActivity
import com.oh.app.modules.newstorageclean.itemList.ItemListActivity
import com.oh.app.modules.storageclean.DuplicatePhotosActivity
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager

class ImageCleanActivity : BaseActivity() {

    companion object {
        const val PERMISSION_REQUEST_CODE = 0
    }

    private val viewModel: CleanViewModel by viewModels { CleanViewModelFactory(NewStorageCleanManager.dao) }

    lateinit var binding: ImageCleanBinding
    lateinit var topItem: PhotoCleanTopItem
    lateinit var screenShotItem: PhotoCleanItem
    lateinit var duplicatePhotoItem: PhotoCleanItem
    lateinit var blurredPhotoItem: PhotoCleanNoResultItem
    lateinit var myAlbumItem: PhotoCleanCommonItem

    /**
     * The adapter starts empty and is filled once in onCreate. items holds the same item objects
     * in display order.
     */
    val adapter: FlexibleAdapter<IFlexible<*>> = FlexibleAdapter(emptyList())
    val items = ArrayList<IFlexible<*>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageCleanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvRecycleBin.setOnClickListener(ClickDispatcher(this, 7))
        StatusBarHelper.from(this).apply {
            prepare()
            refresh()
        }
        binding.root.setPadding(0, StatusBarHelper.statusBarHeight, 0, 0)
        setSupportActionBar(binding.toolbar)
        binding.rvItems.layoutManager = SmoothScrollLinearLayoutManager(this)
        binding.rvItems.adapter = adapter

        topItem = PhotoCleanTopItem(this)
        screenShotItem =
            PhotoCleanItem(this, getString(com.oh.app.R.string.photo_clean_screenshots)) {
                // The file list is handed over through a static field, which must be set before
                // startActivity. The intent carries only the title.
                ItemListActivity.cleanFiles = screenShotItem.images
                startActivity(Intent(this, ItemListActivity::class.java).putExtra(
                    "EXTRA_TITLE",
                    getString(com.oh.app.R.string.photo_clean_screenshots)
                ))
            }
        duplicatePhotoItem =
            PhotoCleanItem(this, getString(com.oh.app.R.string.photo_clean_duplicate_photos)) {
                // CLEAR_TOP with SINGLE_TOP reuses an instance already on the back stack and
                // closes the activities above it, rather than stacking a second copy.
                startActivity(Intent(this, DuplicatePhotosActivity::class.java).apply {
                    this.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                })
            }
        blurredPhotoItem =
            PhotoCleanNoResultItem(this, getString((com.oh.app.R.string.photo_clean_blurred_photos)))
        myAlbumItem =
            PhotoCleanCommonItem(this, getString((com.oh.app.R.string.photo_clean_my_album))) {
                startActivity(Intent(this, AlbumActivity::class.java).apply {
                    // Tells AlbumActivity to group photos rather than videos.
                    this.putExtra("EXTRA_SHOW_TYPE", AlbumActivity.SHOW_TYPE_PHOTO)
                })
            }

        // The list shows the items top to bottom in the order they are added here.
        items.add(topItem)
        items.add(screenShotItem)
        items.add(duplicatePhotoItem)
        items.add(blurredPhotoItem)
        items.add(myAlbumItem)

        adapter.updateDataSet(items, false)

        // Without write-storage permission, the scan waits for onRequestPermissionsResult. With
        // it, a scan starts only if none has finished yet, so reopening this screen after a
        // finished scan does not scan again.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PERMISSION_REQUEST_CODE
            )
        } else {
            if (!NewStorageCleanManager.scanFinished.get()) {
                NewStorageCleanManager.startScan()
            }
        }

        Analytics.logEvent("PhotoVideoClean_DetailPage_Viewed", null)
        // Photo results are delivered only while this activity's lifecycle is active.
        viewModel.photoFiles.observe(this, ImageCleanObserver(this, 4))
    }


    /**
     * The toolbar's up button closes this screen, and the event is still passed on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is matched by permission name, not by request code. If the dialog is
        // cancelled, the arrays are empty, indexOf returns -1 and the method returns early.
        val index = permissions.indexOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (index < 0) return
        // A denial starts no scan. Unlike onCreate, a grant here starts the scan without checking
        // scanFinished.
        if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
            NewStorageCleanManager.startScan()
        }
    }


}
