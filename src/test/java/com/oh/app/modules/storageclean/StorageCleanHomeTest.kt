/*
 * Writes real files under the shadow external storage, lets the space clean home run its scan into
 * the cleared database, and reads the cards back from the laid-out list. Card rows are told apart
 * from other rows by having both a title and an action button. Their descriptions give the savable
 * size per category, and each card's click is checked against the screen it starts. The database
 * and the scanFinished flag are reset before and after each test so every run scans afresh.
 */
package com.oh.app.modules.storageclean

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.easy.stro.clean.BaseApplication
import com.easy.stro.clean.MmkvStore
import com.easy.stro.clean.NewStorageCleanManager
import com.easy.stro.clean.formatFileSize
import com.oh.app.R
import com.oh.app.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.oh.app.modules.newstorageclean.imageclean.ImageCleanActivity
import com.oh.app.modules.newstorageclean.itemList.LargeFileListActivity
import com.oh.app.modules.newstorageclean.videoclean.VideoCleanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.RandomAccessFile

/**
 * Space clean home: the scan of files made for the run fills the cards for photos, videos and
 * large files with their savable sizes, and each card opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class StorageCleanHomeTest {

    /**
     * setLength gives the file its full size directly instead of writing data, so the megabyte
     * files are made quickly.
     */
    private fun write(file: File, size: Long): File {
        file.parentFile!!.mkdirs()
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        return file
    }

    @Before
    fun freshDatabase() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appContext = app
        MmkvStore.appContext = app
        runBlocking(Dispatchers.IO) { NewStorageCleanManager.databaseLazy.value.clearAllTables() }
        // Cleared so the screen does not take an earlier run's scan as finished.
        NewStorageCleanManager.scanFinished.set(false)
    }

    @After
    fun leaveFresh() {
        runBlocking(Dispatchers.IO) { NewStorageCleanManager.databaseLazy.value.clearAllTables() }
        NewStorageCleanManager.scanFinished.set(false)
        MmkvStore.StoreFactory.initialized = false
    }

    /**
     * Lays the list out at a fixed 1080 by 1920 first so its rows exist as children. LinkedHashMap
     * keeps the cards in list order, and a later row with the same title would replace an earlier
     * one.
     */
    private fun cards(list: RecyclerView): Map<String, View> {
        val cards = LinkedHashMap<String, View>()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            // Rows without a title view are skipped, and titled rows without an action button,
            // such as the suggestions header, are left out.
            val title = row.findViewById<TextView>(R.id.tv_title) ?: continue
            if (row.findViewById<View>(R.id.btn_action) != null) cards[title.text.toString()] = row
        }
        return cards
    }

    @Test
    fun scanShowsCardsWithSizesAndEachCardOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // A last scan time of zero makes the stored scan as old as possible, so the home screen is
        // expected to scan again.
        NewStorageCleanManager.cacheStore.putLong("LAST_SCAN_TIME", 0L)
        val root = Environment.getExternalStorageDirectory()
        write(File(root, "DCIM/Camera/IMG_1.jpg"), 3L * 1024 * 1024)
        write(File(root, "DCIM/Camera/IMG_2.jpg"), 1L * 1024 * 1024)
        write(File(root, "Movies/trip.mp4"), 20L * 1024 * 1024)
        write(File(root, "Documents/backup.pdf"), 15L * 1024 * 1024)
        write(File(root, "Documents/small.txt"), 4_000)

        // The home screen starts the way the app's home starts it (MiscUtils.startActivityFresh).
        val intent = Intent(app, StorageCleanActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val activity = Robolectric.buildActivity(StorageCleanActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_items)
        // The cards appear only once the scan has filled the database, so the test polls for them
        // with a limit of 20_000.
        waitFor("three cards shown", 20_000) { cards(list).size == 3 }
        assertTrue("items " + list.adapter!!.itemCount, cards(list).size == 3)
        assertTrue(list.height > 0)

        val cards = cards(list)
        fun desc(title: String) = cards.getValue(title).findViewById<TextView>(R.id.tv_desc)!!.text.toString()
        // Photos are 3 MiB plus 1 MiB, so 4 MiB. The 15 MiB asserted for large files counts
        // neither the 4,000-byte text file nor the 20 MiB video.
        assertEquals(activity.getString(R.string.space_clean_would_save, formatFileSize(4L * 1024 * 1024, false)), desc("Photos"))
        assertEquals(activity.getString(R.string.space_clean_would_save, formatFileSize(20L * 1024 * 1024, false)), desc("Videos"))
        assertEquals(activity.getString(R.string.space_clean_would_save, formatFileSize(15L * 1024 * 1024, false)), desc("Large files"))
        val header = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text?.toString() }
        assertTrue(header.toString(), header.any { it.startsWith("3 suggestions") })

        val opened = mapOf(
            "Photos" to ImageCleanActivity::class.java,
            "Videos" to VideoCleanActivity::class.java,
            "Large files" to LargeFileListActivity::class.java
        )
        for ((title, screen) in opened) {
            cards.getValue(title).performClick()
            // Each read takes the intent off the queue, so every iteration sees only its own
            // card's launch.
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(title, screen.name, next.component!!.className)
        }
    }
}
