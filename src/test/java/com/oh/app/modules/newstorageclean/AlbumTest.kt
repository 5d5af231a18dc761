/*
 * Checks photo clean's path into the album grid and from an album into its photo list. Four photo
 * rows are written straight into the database, each backed by a real file under external storage.
 * The test opens the image clean screen the way its launcher does, taps "My albums" and builds the
 * album screen from the intent that tap queued. It waits for the grid's names and counts, then
 * taps "Camera" and reads the file list that ItemListActivity holds in a static field. After each
 * test the tables are emptied and MMKV's initialized flag is reset.
 */
package com.oh.app.modules.newstorageclean

import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.easy.stro.clean.BaseApplication
import com.easy.stro.clean.CleanFile
import com.easy.stro.clean.MmkvStore
import com.easy.stro.clean.NewStorageCleanManager
import com.oh.app.R
import com.oh.app.modules.newstorageclean.imageclean.ImageCleanActivity
import com.oh.app.modules.newstorageclean.itemList.ItemListActivity
import com.oh.app.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Photo clean's "My albums" row: one album per folder, the screenshots and "all", with counts; an album lists its photos. */
@RunWith(RobolectricTestRunner::class)
class AlbumTest {

    /**
     * Writes 1000 bytes so the file really exists, and returns a row whose size matches those
     * bytes and whose time is the file's own modification time.
     */
    private fun photo(path: String): CleanFile {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(1000))
        return CleanFile(file.absolutePath, null, 1000, file.lastModified(), 1, 0, -1, -1, -1)
    }

    /**
     * Measuring and laying out at a fixed 1080x2400 makes the RecyclerView create and bind its
     * child views, which the helpers then read; rows that fall outside that area are not children
     * and are not returned.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Maps each album's name label to its count label, for example "Camera" to "2"; two albums
     * with the same name would leave one entry, because associate keeps the last.
     */
    private fun albums(list: RecyclerView) = rows(list).associate {
        it.findViewById<TextView>(R.id.album_name_label)!!.text.toString() to it.findViewById<TextView>(R.id.picture_num_label)!!.text.toString()
    }

    @After
    fun leaveFresh() = runBlocking(Dispatchers.IO) { NewStorageCleanManager.databaseLazy.value.clearAllTables(); MmkvStore.StoreFactory.initialized = false }

    @Test
    fun albumsByFolderWithCountsAndAnAlbumListsItsPhotos() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appContext = app
        MmkvStore.appContext = app
        // Three folders: Camera holds two photos, and Trip and Screenshots hold one each, so the
        // grid should read All photos 4, Camera 2, Trip 1, Screenshots 1.
        val photos = listOf(photo("DCIM/Camera/a.jpg"), photo("DCIM/Camera/b.jpg"), photo("Pictures/Trip/c.png"), photo("Pictures/Screenshots/Screenshot_1.png"))
        runBlocking(Dispatchers.IO) { NewStorageCleanManager.dao.insertAll(photos) }

        val clean = Robolectric.buildActivity(ImageCleanActivity::class.java,
            Intent(app, ImageCleanActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get()
        // The row is found by its title rather than its position, so a change in row order does
        // not break the tap.
        rows(clean.findViewById(R.id.rv_items)!!).first { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "My albums" }.performClick()
        // nextStartedActivity only returns the queued intent; the album screen is then built from
        // that same intent, so its extras reach AlbumActivity.
        val opened = shadowOf(clean).nextStartedActivity
        assertEquals(AlbumActivity::class.java.name, opened.component!!.className)
        val album = Robolectric.buildActivity(AlbumActivity::class.java, opened).setup().get()
        assertEquals("My albums", album.binding.toolbar.title.toString())
        val grid = album.binding.albumRecyclerView
        val expected = mapOf("All photos" to "4", "Screenshots" to "1", "Camera" to "2", "Trip" to "1")
        // Counts appear asynchronously, so the grid is read again until it matches; the first
        // lambda builds the failure message from the grid as it was last seen.
        waitFor({ "albums: " + albums(grid) }) { albums(grid) == expected }
        // A map comparison ignores order, so it is checked separately that "All photos" is the
        // first row.
        assertEquals("All photos", rows(grid)[0].findViewById<TextView>(R.id.album_name_label)!!.text.toString())

        rows(grid).first { it.findViewById<TextView>(R.id.album_name_label)!!.text.toString() == "Camera" }.performClick()
        val list = shadowOf(album).nextStartedActivity
        assertEquals(ItemListActivity::class.java.name, list.component!!.className)
        assertEquals("Camera", list.getStringExtra(ItemListActivity.EXTRA_TITLE))
        // Names are compared as a set, so the order in which the two Camera photos are listed does
        // not matter.
        assertEquals(setOf("a.jpg", "b.jpg"), ItemListActivity.cleanFiles.map { File(it.path).name }.toSet())
    }
}
