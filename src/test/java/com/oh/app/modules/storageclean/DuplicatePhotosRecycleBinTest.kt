package com.oh.app.modules.storageclean

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.easy.stro.clean.BaseApplication
import com.easy.stro.clean.CleanFile
import com.easy.stro.clean.MmkvStore
import com.easy.stro.clean.NewStorageCleanManager
import com.easy.stro.clean.RecycleFileItem
import com.easy.stro.clean.formatFileSize
import com.oh.app.R
import com.oh.app.grantAllFilesAccess
import com.oh.app.modules.recyclebin.RecycleBinActivity
import com.oh.app.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Duplicate photos: all but the largest photo of each group are preselected and a delete moves
 * them into the recycle bin; the recycle bin puts a file back in its place, and its select-all box
 * with Delete deletes the rest for good.
 */
@RunWith(RobolectricTestRunner::class)
class DuplicatePhotosRecycleBinTest {

    private fun photo(path: String, size: Long, red: Int, green: Int, blue: Int, fill: Byte = 0): CleanFile {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        if (fill == 0.toByte()) RandomAccessFile(file, "rw").use { it.setLength(size) }
        else file.writeBytes(ByteArray(size.toInt()) { fill })
        return CleanFile(file.absolutePath, null, size, file.lastModified(), 1, 0, red, green, blue)
    }

    private fun recycled(): List<CleanFile> = runBlocking { NewStorageCleanManager.dao.recycledImages.first() }

    @Before
    fun freshDatabase() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appContext = app
        MmkvStore.appContext = app
        runBlocking(Dispatchers.IO) { NewStorageCleanManager.databaseLazy.value.clearAllTables() }
    }

    @After
    fun leaveFresh() {
        runBlocking(Dispatchers.IO) { NewStorageCleanManager.databaseLazy.value.clearAllTables() }
        MmkvStore.StoreFactory.initialized = false
    }

    @Test
    fun duplicatesGoToTheRecycleBinWhichRecoversOrDeletes() {
        val app = RuntimeEnvironment.getApplication()
        // Three shots of one scene (close colours, sizes within a fifth), two byte-equal copies,
        // and one photo unlike the others.
        val best = photo("DCIM/Camera/IMG_1.jpg", 3_000_000, 200, 30, 30)
        val second = photo("DCIM/Camera/IMG_2.jpg", 2_800_000, 201, 31, 30)
        val third = photo("DCIM/Camera/IMG_3.jpg", 2_600_000, 199, 30, 31)
        val copyA = photo("Pictures/cat.jpg", 5_000, -1, -1, -1, fill = 7)
        val copyB = photo("Download/cat.jpg", 5_000, -1, -1, -1, fill = 7)
        val other = photo("DCIM/Camera/IMG_9.jpg", 1_500_000, 20, 200, 20)
        runBlocking(Dispatchers.IO) { NewStorageCleanManager.dao.insertAll(listOf(best, second, third, copyA, copyB, other)) }

        // Started as the photo clean screen starts it.
        val intent = Intent(app, DuplicatePhotosActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val duplicates = Robolectric.buildActivity(DuplicatePhotosActivity::class.java, intent).setup().get()
        waitFor("two groups", 20_000) { duplicates.groups.size == 2 }
        val recyclerView = duplicates.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!
        waitFor("groups shown", 20_000) { recyclerView.height > 0 && recyclerView.childCount >= 2 }
        val selected = duplicates.groups.flatMap { it.imageItemList }.filter { it.selected }.map { it.imageInfo.path }
        assertEquals(3, selected.size)
        assertTrue(second.path in selected && third.path in selected)
        assertFalse(best.path in selected)
        assertEquals(1, listOf(copyA.path, copyB.path).count { it in selected })
        assertFalse(other.path in selected)
        val binding = duplicates.findViewById<com.oh.app.common.BottomActionButton>(R.id.btn_action)!!
        assertEquals(duplicates.getString(R.string.photo_clean_delete_action, formatFileSize(5_405_000L)), binding.text.toString())

        binding.performClick()
        waitFor("three photos in the recycle bin", 20_000) { recycled().size == 3 }
        for (path in selected) assertFalse(path, File(path).exists())
        val bin = recycled()
        assertEquals(selected.toSet(), bin.map { it.path }.toSet())
        for (file in bin) assertTrue(File(file.recyclePath!!).exists())
        assertTrue(File(best.path).exists())
        assertTrue(File(other.path).exists())
        // The photos left have no duplicates: the list built again from them has no group.
        waitFor("no groups left", 20_000) { duplicates.groups.isEmpty() }

        // The photo recycle bin, started as the photo clean screen starts it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val binIntent = Intent(app, RecycleBinActivity::class.java).putExtra("EXTRA_FILE_TYPE", 1)
        val recycleBin = Robolectric.buildActivity(RecycleBinActivity::class.java, binIntent).setup().get()
        waitFor("three files by day", 20_000) { recycleBin.dateGroups.sumOf { it.subItems.size } == 3 }
        waitFor("files shown", 20_000) { recycleBin.recyclerView.height > 0 && recycleBin.recyclerView.childCount == 4 }

        fun tap(path: String) {
            val list = recycleBin.recyclerView
            val position = (0 until recycleBin.adapter.itemCount).first {
                (recycleBin.adapter.getItem(it) as? RecycleFileItem)?.file?.path == path
            }
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Recover: the file is back in its place and leaves the bin.
        val back = bin.first { it.path == second.path }
        tap(back.path)
        assertTrue(recycleBin.recoveryButton.isEnabled)
        recycleBin.recoveryButton.performClick()
        waitFor("recovered", 20_000) { File(back.path).exists() && recycled().size == 2 }
        assertFalse(File(back.recyclePath!!).exists())

        // Select all, then delete for good: every file left is gone from the bin folder and the database.
        val gone = recycled()
        waitFor("bin shows two", 20_000) { recycleBin.recyclerView.childCount == 3 }
        recycleBin.checkStateView.performClick()
        assertTrue(recycleBin.deleteButton.isEnabled)
        // The button first asks for all-files access: the user has granted it.
        grantAllFilesAccess(app)
        recycleBin.deleteButton.performClick()
        waitFor("deleted", 20_000) { gone.none { File(it.recyclePath!!).exists() } && recycled().isEmpty() }
        for (file in gone) assertFalse(File(file.path).exists())
    }
}
