/*
 * Seeds both databases with sized files and an APK record, fixes the data partition's size through
 * ShadowStatFs, and opens the storage manager. The used and total labels come from the partition
 * figures. Each category row is found by its title and its size text is compared; the Other row is
 * expected to hold the used space left after all named categories. The rows are then clicked in
 * turn, and each started intent is taken off the queue and checked.
 */
package com.oh.app.modules.storageclean

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.easy.stro.clean.ApkFileEntity
import com.easy.stro.clean.ApkScanManager
import com.easy.stro.clean.BaseApplication
import com.easy.stro.clean.CleanFile
import com.easy.stro.clean.MmkvStore
import com.easy.stro.clean.NewStorageCleanManager
import com.easy.stro.clean.StorageDetailSubItemView
import com.easy.stro.clean.formatFileSize
import com.oh.app.R
import com.oh.app.modules.apkmanager.ApkManagerActivity
import com.oh.app.modules.newstorageclean.imageclean.ImageCleanActivity
import com.oh.app.modules.newstorageclean.itemList.FileListActivity
import com.oh.app.modules.newstorageclean.videoclean.VideoCleanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.io.RandomAccessFile

/**
 * Storage manager, opened from the space clean home's storage card: used and total space, one row
 * per category with the size of its files, and each row but Other opens its page.
 */
@RunWith(RobolectricTestRunner::class)
class StorageManageTest {

    /**
     * Creates the file at its full length. The type number passed in matches the row each file is
     * expected under: 2 videos, 1 photos, 3 audio, 4 documents, and 0 for the APK.
     */
    private fun made(path: String, size: Long, type: Int): CleanFile {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        return CleanFile(file.absolutePath, null, size, file.lastModified(), type, 0, -1, -1, -1)
    }

    @After
    fun leaveFresh() {
        runBlocking(Dispatchers.IO) {
            NewStorageCleanManager.databaseLazy.value.clearAllTables()
            ApkScanManager.databaseLazy.value.clearAllTables()
        }
        MmkvStore.StoreFactory.initialized = false
    }

    @Test
    fun showsSpaceAndCategorySizesAndRowsOpenTheirPages() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appContext = app
        MmkvStore.appContext = app
        // 64 GiB partition with 24 GiB free: 40 GiB used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 * 1024 * 1024, 6 * 1024 * 1024, 6 * 1024 * 1024)
        val mib = 1024L * 1024
        runBlocking(Dispatchers.IO) {
            NewStorageCleanManager.databaseLazy.value.clearAllTables()
            ApkScanManager.databaseLazy.value.clearAllTables()
            NewStorageCleanManager.dao.insertAll(listOf(
                made("Movies/trip.mp4", 300 * mib, 2), made("DCIM/Camera/IMG_1.jpg", 4 * mib, 1),
                made("DCIM/Camera/IMG_2.jpg", 2 * mib, 1), made("Music/song.mp3", 8 * mib, 3),
                made("Documents/report.pdf", 3 * mib, 4)))
            // The APK file is recorded in the APK scan database rather than the clean database,
            // and its row is expected to show its 50 MiB.
            val apk = made("Download/game.apk", 50 * mib, 0)
            ApkScanManager.database.apkFileDao.insertAll(listOf(
                ApkFileEntity(apk.path, apk.size, "com.example.game", "Game", "1.0", "", apk.lastModified)))
        }

        // Started as the storage card starts it (ViewClickListener 22).
        val intent = Intent(app, StorageManageActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val activity = Robolectric.buildActivity(StorageManageActivity::class.java, intent).setup().get()
        fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()
        assertEquals("Used " + formatFileSize(40 * 1024 * mib, false), text(R.id.tv_used_space))
        assertEquals("Total " + formatFileSize(64 * 1024 * mib, false), text(R.id.tv_total_space))

        val list = activity.findViewById<LinearLayout>(R.id.ll_sub_items)!!
        val rows = (0 until list.childCount).map { list.getChildAt(it) as StorageDetailSubItemView }
            .associateBy { it.binding.tvTitle.text.toString() }
        fun size(title: String) = rows.getValue(title).binding.tvSize.text.toString()
        val end = System.currentTimeMillis() + 10_000
        // The APK size reaches its row later than the others. The test idles the main looper and
        // sleeps 20 ms per round until the row shows 50 MiB or ten seconds pass.
        while (size("APKs") != formatFileSize(50 * mib) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Other is the used space less every named category: 300 + 6 + 8 + 3 + 50 = 367 MiB, so 40
        // GiB minus 367 MiB.
        val sizes = listOf(300 * mib, 6 * mib, 8 * mib, 3 * mib, 50 * mib, 40 * 1024 * mib - 367 * mib)
        assertEquals(listOf("Videos", "Photos", "Audio", "Documents", "APKs", "Other"), rows.keys.toList())
        // Row sizes are formatted with formatFileSize's default arguments, while the space labels
        // above pass false.
        assertEquals(sizes.map { formatFileSize(it) }, rows.keys.map { size(it) })
        // The rows stand one under another.
        val exactly = View.MeasureSpec.EXACTLY
        // The whole window is measured and laid out so the rows get real positions and heights to
        // compare.
        activity.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly)); layout(0, 0, 1080, 1920) }
        assertTrue(rows.getValue("Other").top > rows.getValue("Videos").top && rows.getValue("Other").height > 0)

        val pages = mapOf("Videos" to VideoCleanActivity::class.java, "Photos" to ImageCleanActivity::class.java,
            "Audio" to FileListActivity::class.java, "Documents" to FileListActivity::class.java, "APKs" to ApkManagerActivity::class.java)
        for ((title, page) in pages) {
            rows.getValue(title).performClick()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(title, page.name, next.component!!.className)
            // The category extra matches the type numbers the files were made with, 3 for audio
            // and 4 for documents; the default 0 would show a missing extra.
            if (page == FileListActivity::class.java) assertEquals(if (title == "Audio") 3 else 4, next.getIntExtra("EXTRA_KEY_CATEGORY", 0))
        }
        rows.getValue("Other").performClick()
        // Every earlier intent was already taken off the queue, so null means the Other row
        // started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
