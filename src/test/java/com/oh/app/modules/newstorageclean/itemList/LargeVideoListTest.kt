/*
 * Follows video clean's Large videos row into the item list and through to deletion. Three sparse
 * videos, aged 0, 10 and 1 days, are put in the database, and the video screen is opened the way
 * its launcher does. The test waits for the row to count two videos, taps it and builds
 * ItemListActivity from the intent that was queued. It then checks the day headers and sizes,
 * opens the film in another app, selects all and deletes. Permissions are granted just before the
 * delete, and the test ends when only the small clip is left on disk and in the database.
 */
package com.oh.app.modules.newstorageclean.itemList

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.easy.stro.clean.BaseApplication
import com.easy.stro.clean.CleanFile
import com.easy.stro.clean.MmkvStore
import com.easy.stro.clean.NewStorageCleanManager
import com.easy.stro.clean.formatFileSize
import com.oh.app.R
import com.oh.app.forgetFileProviderRoots
import com.oh.app.grantAllFilesAccess
import com.oh.app.modules.newstorageclean.videoclean.VideoCleanActivity
import com.oh.app.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Video clean's Large videos row opens the item list: the big videos by day, newest first;
 * a tap opens a video in another app; select all and delete remove them from storage and from the database.
 */
@RunWith(RobolectricTestRunner::class)
class LargeVideoListTest {

    /**
     * Backdates the file by ageDays whole days, using Long arithmetic because ageDays is a Long,
     * and returns a row holding that time.
     */
    private fun video(name: String, size: Long, ageDays: Long): CleanFile {
        val file = File(Environment.getExternalStorageDirectory(), "Movies/$name")
        file.parentFile!!.mkdirs()
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        file.setLastModified(System.currentTimeMillis() - ageDays * 24 * 3600 * 1000)
        return CleanFile(file.absolutePath, null, size, file.lastModified(), 2, 0, -1, -1, -1)
    }

    @After
    fun leaveFresh() {
        runBlocking(Dispatchers.IO) { NewStorageCleanManager.databaseLazy.value.clearAllTables() }
        MmkvStore.StoreFactory.initialized = false
    }

    @Test
    fun largeVideosByDaySelectAllAndDelete() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appContext = app
        MmkvStore.appContext = app
        val mib = 1024L * 1024
        // film (150 MiB) and trip (120 MiB) reach the large video size, and clip (5 MiB) does not,
        // so the row should count 2 videos and the delete should total 270 MiB.
        val film = video("film.mp4", 150 * mib, 0)
        val trip = video("trip.mp4", 120 * mib, 10)
        val clip = video("clip.mp4", 5 * mib, 1)
        runBlocking(Dispatchers.IO) {
            // Clearing first keeps rows from any earlier run out of the count.
            NewStorageCleanManager.databaseLazy.value.clearAllTables()
            NewStorageCleanManager.dao.insertAll(listOf(film, trip, clip))
        }

        val videos = Robolectric.buildActivity(VideoCleanActivity::class.java,
            Intent(app, VideoCleanActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get()
        val rows = videos.findViewById<RecyclerView>(R.id.rv_items)!!
        // The rows are read again on every call, because the children change when the data
        // arrives; firstOrNull returns null until the row exists, and the safe calls in the wait
        // turn that null into false.
        fun row() = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == "Large videos" }
        waitFor("large videos counted") { row()?.findViewById<TextView>(R.id.tv_count)?.text?.toString() == "2 videos" }
        row()!!.performClick()
        val list = Robolectric.buildActivity(ItemListActivity::class.java, shadowOf(videos).nextStartedActivity).setup().get()
        assertEquals("Large videos", list.binding.toolbar.title.toString())

        list.binding.rvItems.run {
            // The list is measured and laid out so that its rows become children that can be read.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2400)
        }
        // Uses the default locale, so each expected header matches the format the list shows its
        // day headers in.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val shown = (0 until list.binding.rvItems.childCount).map { list.binding.rvItems.getChildAt(it) }
            .map { (it.findViewById<TextView>(R.id.tv_title) ?: it.findViewById(R.id.size_label))!!.text.toString() }
        assertEquals(listOf(day.format(Date(film.lastModified)), formatFileSize(film.size), day.format(Date(trip.lastModified)), formatFileSize(trip.size)), shown)

        // A tap on a video hands it to a player app through the app's file provider, readable by it.
        // The provider keeps the storage roots it read; each test has a storage folder of its own.
        forgetFileProviderRoots()
        // Child 1 is the film's row, under the first day header.
        list.binding.rvItems.getChildAt(1).performClick()
        val view = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content://com.oh.app.fileprovider/external/Movies/film.mp4", view.data.toString())
        assertEquals("video/mp4", view.type)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        list.binding.selectAllLabel.performClick()
        // Select all covers both listed videos, 150 + 120 = 270 MiB, and the button label shows
        // that total.
        assertEquals("Delete " + formatFileSize(270 * mib), list.binding.btnAction.text.toString())
        // Deleting needs the storage permission and all-files access, as the user grants them.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        grantAllFilesAccess(app)
        list.binding.btnAction.performClick()
        // The delete goes ahead only after the OK button of the confirmation dialog is clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button)!!.performClick()
        // The database must hold exactly the clip's row; the deleted videos' rows and files must
        // both be gone.
        waitFor("deleted") {
            !File(film.path).exists() && !File(trip.path).exists() &&
                runBlocking { NewStorageCleanManager.dao.allFiles.first() }.map { it.path } == listOf(clip.path)
        }
        assertTrue(File(clip.path).exists())
        // With nothing left to list, the empty view is shown.
        assertEquals(View.VISIBLE, list.binding.llEmpty.visibility)
    }
}
