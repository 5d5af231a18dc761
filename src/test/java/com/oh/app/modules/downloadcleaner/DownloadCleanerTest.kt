/*
 * Exercises the download cleaner on real files written into the emulated public Download folder.
 * Each file is sized with RandomAccessFile.setLength and back-dated through its modified time. The
 * helper page() selects a tab, lays out the whole window, and returns each row's group title or
 * file name. If the page's view is not a RecyclerView, it returns the empty-state text instead.
 * The test checks the five tab titles and the age grouping on every tab. It then ticks the APK,
 * confirms the delete dialog, and checks that only that file is gone, from disk and from the
 * pages.
 */
package com.oh.app.modules.downloadcleaner

import android.Manifest
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.easy.stro.clean.MmkvStore
import com.easy.stro.clean.formatFileSize
import com.google.android.material.tabs.TabLayout
import com.oh.app.R
import com.oh.app.grantAllFilesAccess
import com.oh.app.view.CheckBoxLargeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * Download cleaner: the files of the Download folder in five tabs (all, APKs, archives, media,
 * documents), each grouped by age; a ticked file is deleted from storage after the confirm dialog.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadCleanerTest {

    /**
     * One day in milliseconds. Because it is a Long, ageDays * day is a Long: 300 days gives
     * 25,920,000,000 ms, beyond Int range.
     */
    private val day = 24L * 3600 * 1000

    private fun download(name: String, size: Long, ageDays: Int): File {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name)
        file.parentFile!!.mkdirs()
        // setLength gives the file its size without the test writing any data.
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        // The modified time is what the age groups are checked against in this test.
        file.setLastModified(System.currentTimeMillis() - ageDays * day)
        return file
    }

    /** What a tab's page shows, top to bottom: group titles and file names. */
    private fun page(activity: DownloadCleanerActivity, tab: Int): List<String> {
        // Clicking the tab's view switches the pager. The decor view is then measured and laid out
        // at 1080 by 2400 so the selected page's list creates its rows.
        activity.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(tab)!!.view.performClick()
        activity.window.decorView.run {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2400)
        }
        assertEquals(tab, activity.findViewById<ViewPager>(R.id.view_pager)!!.currentItem)
        // addedViews holds one view per tab. A tab with no files holds a TextView, whose text is
        // returned as the whole page, as in No files here.
        val list = activity.addedViews[tab] as? RecyclerView ?: return listOf((activity.addedViews[tab] as TextView).text.toString())
        return (0 until list.childCount).map {
            val row = list.getChildAt(it)
            (row.findViewById<TextView>(R.id.timeTitle) ?: row.findViewById(R.id.title_label))!!.text.toString()
        }
    }

    /** The key-value store keeps its folder for the process: the next test starts afresh. */
    @After
    fun leaveFresh() {
        MmkvStore.StoreFactory.initialized = false
    }

    @Test
    fun tabsGroupDownloadsByAgeAndDeleteRemovesTheTickedFile() {
        val app = RuntimeEnvironment.getApplication()
        // Both storage permissions are granted before the activity is built, so the scan of the
        // Download folder can run.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The phone's shared storage, and all-files access switched on in the system settings.
        grantAllFilesAccess(app)

        // Ages of 2, 20, 100, 1 and 300 days put the files in the week, month, half-year, week and
        // older groups that the assertions below expect.
        val apk = download("game.apk", 40_000_000, 2)
        val zip = download("photos.zip", 3_000_000, 20)
        download("song.mp3", 5_000_000, 100)
        download("clip.mp4", 9_000_000, 1)
        download("report.pdf", 200_000, 300)

        val activity = Robolectric.buildActivity(DownloadCleanerActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)!!
        assertEquals(listOf("All Files", "APKs", "Archives", "Media", "Documents"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val all = page(activity, 0)
        assertEquals("Within a week", all[0])
        // The two files under a week are compared as a set, since their order inside the group is
        // not asserted.
        assertEquals(setOf("game.apk", "clip.mp4"), all.subList(1, 3).toSet())
        assertEquals(listOf("Within a month", "photos.zip", "Within half a year", "song.mp3", "Half a year ago", "report.pdf"), all.subList(3, 9))
        // Every tab keeps all four group titles even when a group is empty; on the APK tab only
        // game.apk sits under the first one.
        assertEquals(listOf("Within a week", "game.apk", "Within a month", "Within half a year", "Half a year ago"), page(activity, 1))
        assertEquals(listOf("Within a week", "Within a month", "photos.zip", "Within half a year", "Half a year ago"), page(activity, 2))
        assertEquals(listOf("Within a week", "clip.mp4", "Within a month", "Within half a year", "song.mp3", "Half a year ago"), page(activity, 3))
        assertEquals(listOf("Within a week", "Within a month", "Within half a year", "Half a year ago", "report.pdf"), page(activity, 4))

        // Tick the APK on its tab: the button offers its size.
        val button = activity.findViewById<TextView>(R.id.delete_button_layout)!!
        // Nothing is ticked yet, so the button starts disabled.
        assertFalse(button.isEnabled)
        page(activity, 1)
        val apkList = activity.addedViews[1] as RecyclerView
        // Child 1 is the APK's row, right under the Within a week header at child 0.
        apkList.getChildAt(1).findViewById<CheckBoxLargeView>(R.id.checkbox)!!.performClick()
        // The label carries formatFileSize of the ticked total, here the APK's 40,000,000 bytes.
        assertEquals("Clean " + formatFileSize(40_000_000), button.text.toString())
        assertTrue(button.isEnabled)

        button.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog title counts the ticked files.
        assertEquals("Delete 1 file?", dialog.findViewById<TextView>(R.id.title_label)!!.text.toString())
        dialog.findViewById<View>(R.id.ok_button)!!.performClick()
        // Idling the looper lets the deletion and the list refresh run before disk and pages are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(apk.exists())
        // The archive was not ticked and stays on disk.
        assertTrue(zip.exists())
        // The APK tab now holds only the empty-state text, and the All tab no longer lists the
        // file.
        assertEquals(listOf("No files here"), page(activity, 1))
        assertFalse(page(activity, 0).contains("game.apk"))
        assertFalse(button.isEnabled)
    }
}
