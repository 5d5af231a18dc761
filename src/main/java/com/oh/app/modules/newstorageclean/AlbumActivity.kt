/*
 * Shows the user's photos or videos as a three-column grid of albums. onCreate reads which kind to
 * show from the intent and observes the matching LiveData from CleanViewModel. Each emission calls
 * populateFolders, which regroups the whole list into the shared folders map and replaces the
 * grid's adapter. Because folders is emptied at the start of every call, later emissions rebuild
 * the albums instead of adding to them.
 */
package com.oh.app.modules.newstorageclean

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.easy.stro.clean.AlbumBinding
import com.easy.stro.clean.AlbumItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import com.easy.stro.clean.BaseActivity
import com.easy.stro.clean.CleanConstants
import com.easy.stro.clean.CleanFile
import com.easy.stro.clean.CleanViewModel
import com.easy.stro.clean.CleanViewModelFactory
import com.easy.stro.clean.StatusBarHelper
import com.easy.stro.clean.NewStorageCleanManager
import java.io.File

class AlbumActivity : BaseActivity() {

    companion object {

        const val SHOW_TYPE_PHOTO = 0

        // Groups the files by parent folder and shows each group as an album
        fun AlbumActivity.populateFolders(files: ArrayList<CleanFile>) {
            folders.clear()
            // An empty list hides the grid and shows the empty view. Any adapter set by an earlier
            // call stays attached to the hidden grid.
            if (files.isEmpty()) {
                binding.albumRecyclerView.visibility = View.GONE
                binding.llEmpty.visibility = View.VISIBLE
            } else {
                binding.albumRecyclerView.visibility = View.VISIBLE
                binding.llEmpty.visibility = View.GONE
                // Keys are parent directory paths: /sdcard/DCIM/Camera/a.jpg and
                // /sdcard/DCIM/Camera/b.jpg both go under /sdcard/DCIM/Camera. A file whose path
                // has no parent joins no folder album but still counts in the "all" album.
                files.forEach { file ->
                    File(file.path).parent?.let { folder ->
                        if (folders.containsKey(folder)) {
                            folders[folder]!!.add(file)
                        } else {
                            folders[folder] = arrayListOf(file)
                        }
                    }
                }

                val items = ArrayList<AlbumItem>()

                // Album order is fixed: first the "all" album, with an empty folder path and every
                // file. Next comes the screenshot album when any file matches, then one album per
                // folder.
                if (showType == SHOW_TYPE_PHOTO) {
                    items.add(
                        AlbumItem(
                            getString(com.oh.app.R.string.photo_clean_my_album_all),
                            "",
                            files
                        )
                    )
                    // The match is case-insensitive and anywhere in the path. So Screenshot_1.png
                    // in any other folder appears both here and in its own folder's album.
                    val screenshots = ArrayList(files.filter { file -> file.path.contains("screenshot", true) })
                    if (screenshots.isNotEmpty()) {
                        items.add(
                            AlbumItem(
                                getString(com.oh.app.R.string.photo_clean_my_album_screenshots),
                                CleanConstants.SCREENSHOT_FOLDER,
                                screenshots
                            )
                        )
                    }
                    // HashMap iteration order is unspecified, so folder albums can come out in any
                    // order. The folder equal to CleanConstants.SCREENSHOT_FOLDER is skipped here.
                    folders.entries.forEach { entry ->
                        if (entry.key != CleanConstants.SCREENSHOT_FOLDER) {
                            // The album title is the folder's last path segment, e.g. Camera for
                            // /sdcard/DCIM/Camera.
                            items.add(AlbumItem(File(entry.key).name, entry.key, ArrayList(entry.value)))
                        }
                    }
                } else {
                    items.add(
                        AlbumItem(
                            getString(com.oh.app.R.string.video_clean_my_album_all),
                            "",
                            files
                        )
                    )
                    // The video branch mirrors the photo branch, with video titles and the same
                    // path filter.
                    val screenRecords = ArrayList(files.filter { file -> file.path.contains("screenshot", true) })
                    if (screenRecords.isNotEmpty()) {
                        items.add(
                            AlbumItem(
                                getString(com.oh.app.R.string.video_clean_my_album_screenshots),
                                CleanConstants.SCREENSHOT_FOLDER, screenRecords
                            )
                        )
                    }
                    folders.entries.forEach { entry ->
                        if (entry.key != CleanConstants.SCREENSHOT_FOLDER) {
                            items.add(AlbumItem(File(entry.key).name, entry.key, ArrayList(entry.value)))
                        }
                    }
                }

                // A new adapter is built on each call and replaces the previous one, so the grid
                // is redrawn from scratch.
                val adapter = FlexibleAdapter(items)

                findViewById<RecyclerView>(com.oh.app.R.id.album_recycler_view).apply {
                    layoutManager = GridLayoutManager(this@populateFolders, 3)
                    this.adapter = adapter
                }
            }
        }
    }

    /**
     * Built through the factory with the DAO held by NewStorageCleanManager. viewModels scopes it
     * to this activity, so it outlives configuration changes.
     */
    private val viewModel: CleanViewModel by viewModels { CleanViewModelFactory(NewStorageCleanManager.dao) }

    lateinit var binding: AlbumBinding
    /**
     * Set from the intent in onCreate before any observer fires. populateFolders reads it to pick
     * photo or video albums.
     */
    var showType: Int = SHOW_TYPE_PHOTO
    /**
     * Maps each parent folder path to its files and is rebuilt on every populateFolders call.
     */
    val folders = HashMap<String, ArrayList<CleanFile>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarHelper.from(this).apply {
            prepare()
            refresh()
        }
        binding.root.setPadding(0, StatusBarHelper.statusBarHeight, 0, 0)


        // A missing extra falls back to 0, which is SHOW_TYPE_PHOTO.
        showType = intent.getIntExtra("EXTRA_SHOW_TYPE", 0)
        binding.toolbar.title = getString(
            if (showType == SHOW_TYPE_PHOTO) {
                com.oh.app.R.string.photo_clean_my_album
            } else {
                com.oh.app.R.string.video_clean_my_album
            }
        )
        // Titled before it becomes the action bar, or the activity's label replaces the title.
        setSupportActionBar(binding.toolbar)
        // Only one list is observed per launch. The observer is bound to this activity's
        // lifecycle, so it delivers only while the activity is started and is removed on destroy.
        if (showType == SHOW_TYPE_PHOTO) {
            viewModel.photoFiles.observe(this, Observer {
                populateFolders(ArrayList(it))
            })
        } else {
            viewModel.videoFiles.observe(this, Observer {
                populateFolders(ArrayList(it))
            })
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up button closes this screen, and the event is still passed on to
            // super.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
