/*
 * Runs a real storage scan over seven files made for the test and checks what photo clean and
 * video clean show. Before any screen opens, the stored last scan time is set to 0 and the read
 * and write permissions are granted. The test waits until the scan has finished and the photo top
 * card shows the expected total. shown turns every row's visible texts into a map keyed by title,
 * and tap clicks a row by that title. The video screen is opened after the photo checks, and each
 * tapped row's list is read from ItemListActivity's static field.
 */
package com.oh.app.modules.newstorageclean

import android.Manifest
import android.app.Activity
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
import com.oh.app.modules.newstorageclean.imageclean.ImageCleanActivity
import com.oh.app.modules.newstorageclean.itemList.ItemListActivity
import com.oh.app.modules.newstorageclean.videoclean.VideoCleanActivity
import com.oh.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.RandomAccessFile

/**
 * Photo clean and video clean: the storage scan of files made for the run fills the totals and
 * the rows (screenshots, duplicates, blurred; screen recordings, videos of 100 MiB or more), and
 * a row opens the list of its files.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoVideoCleanTest {

    /**
     * With fill 0 the file is made sparse through setLength, so a 150 MiB file needs no byte
     * array. Any other fill writes that byte everywhere, so two files of the same size and fill
     * have the same contents; the two 5_000-byte cat.jpg copies rely on this to form a duplicate
     * pair.
     */
    private fun made(path: String, size: Long, fill: Byte = 0): File {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        if (fill == 0.toByte()) RandomAccessFile(file, "rw").use { it.setLength(size) } else file.writeBytes(ByteArray(size.toInt()) { fill })
        return file
    }

    /** Each row's title with what it shows under it; the top card under "top". */
    private fun shown(activity: Activity): Map<String, String> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_items)!!
        // A 4000-pixel height lets every row of both screens become a child view, so none is
        // missing from the map.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val rows = LinkedHashMap<String, String>()
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            // A hidden view counts as no text at all, so a row whose count is hidden maps to its
            // description alone, as "Nothing found" does for Blurred photos.
            fun text(id: Int) = row.findViewById<TextView>(id)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()
            // Only the top card has a visible total count; its entry reads, for example, "4 photos
            // / " followed by the formatted total size and " can be freed".
            text(R.id.tv_total_count)?.let { rows["top"] = it + " / " + text(R.id.tv_total_size) }
            text(R.id.tv_title)?.let { rows[it] = listOfNotNull(text(R.id.tv_description), text(R.id.tv_count)).joinToString(" / ") }
        }
        return rows
    }

    /**
     * Only rows that are already children can be found, so tap must follow a call to shown that
     * measured and laid out the list.
     */
    private fun tap(activity: Activity, title: String) {
        val list = activity.findViewById<RecyclerView>(R.id.rv_items)!!
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() == title }.performClick()
    }

    @Test
    fun scanFillsPhotoAndVideoCleanAndRowsOpenTheirLists() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appContext = app
        MmkvStore.appContext = app
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        NewStorageCleanManager.cacheStore.putLong("LAST_SCAN_TIME", 0L)
        val mib = 1024L * 1024
        // Photo totals: screenshots 300_000 + 200_000 = 500_000, plus one 5_000-byte duplicate
        // copy, gives 510_000 across 4 photos. Video totals: 20 MiB + 150 MiB + 5 MiB = 175 MiB
        // across 3 videos, and only the 150 MiB film reaches the large video size.
        made("Pictures/Screenshots/Screenshot_1.png", 300_000)
        made("Pictures/Screenshots/Screenshot_2.png", 200_000)
        made("DCIM/Camera/cat.jpg", 5_000, fill = 7)
        made("Download/cat.jpg", 5_000, fill = 7)
        made("Movies/Screenshots/record.mp4", 20 * mib)
        made("Movies/film.mp4", 150 * mib)
        made("DCIM/Camera/VID_1.mp4", 5 * mib)

        // Both screens start as the space clean home and the storage manager start them.
        fun start(screen: Class<out Activity>) = Robolectric.buildActivity(screen,
            Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup().get()
        val photos = start(ImageCleanActivity::class.java)
        // The scan takes longer than the other waits, hence the 20_000 limit; requiring
        // scanFinished as well keeps a matching top card seen partway through the scan from
        // passing.
        waitFor({ "scan shown: " + shown(photos) }, 20_000) { NewStorageCleanManager.scanFinished.get() && shown(photos)["top"] == "4 photos / " + formatFileSize(510_000, false) + " can be freed" }
        val photoRows = shown(photos)
        assertEquals(formatFileSize(500_000) + " can be freed / 2 photos", photoRows["Screenshots"])
        assertEquals(formatFileSize(5_000) + " can be freed / 1 photos", photoRows["Duplicate photos"])
        assertEquals("Nothing found", photoRows["Blurred photos"])

        tap(photos, "Screenshots")
        val screenshots = shadowOf(photos).nextStartedActivity
        assertEquals(ItemListActivity::class.java.name, screenshots.component!!.className)
        // The title extra names the row that was tapped, so the list screen shows "Screenshots" as
        // its title.
        assertEquals("Screenshots", screenshots.getStringExtra("EXTRA_TITLE"))
        assertEquals(setOf("Screenshot_1.png", "Screenshot_2.png"), ItemListActivity.cleanFiles.map { File(it.path).name }.toSet())

        // There is no further wait on scanFinished here, because the photo wait above already
        // required it; only the video top card has to catch up.
        val videos = start(VideoCleanActivity::class.java)
        waitFor({ "videos shown: " + shown(videos) }, 20_000) { shown(videos)["top"] == "3 videos / " + formatFileSize(175 * mib) + " can be freed" }
        val videoRows = shown(videos)
        assertEquals(formatFileSize(20 * mib) + " can be freed / 1 videos", videoRows["Screen recordings"])
        assertEquals(formatFileSize(150 * mib) + " can be freed / 1 videos", videoRows["Large videos"])

        tap(videos, "Large videos")
        val large = shadowOf(videos).nextStartedActivity
        assertEquals(ItemListActivity::class.java.name, large.component!!.className)
        // The Large videos row sends EXTRA_SHOW_TYPE 1, and the fallback is 0, so the assertion
        // also fails if the extra is missing.
        assertEquals(1, large.getIntExtra("EXTRA_SHOW_TYPE", 0))
        // Compared as a list, because exactly one file, the 150 MiB film, is expected.
        assertEquals(listOf("film.mp4"), ItemListActivity.cleanFiles.map { File(it.path).name })
    }
}
