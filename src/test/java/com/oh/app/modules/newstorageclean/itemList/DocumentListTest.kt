/*
 * Follows the storage manager's Documents row through to deletion. Three sparse documents aged 2,
 * 40 and 400 days are put in the database, and the test waits until the Documents row shows their
 * total size. The FileListActivity opened by the tap is recreated once, and the test checks the
 * age headers, the opening of a document in another app, select all and the confirmed delete. It
 * ends only when the files are gone from disk and the database is empty. After the test the tables
 * are cleared and MMKV is reset, as in the other list tests.
 */
package com.oh.app.modules.newstorageclean.itemList

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.LinearLayout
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
import com.oh.app.modules.storageclean.StorageManageActivity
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

/**
 * The storage manager's Documents row: the documents grouped by age, the oldest group open, also
 * after a rotation;
 * a tap opens a document in another app; select all and delete remove them from storage and from the database.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentListTest {

    /**
     * The age is subtracted in Long milliseconds because ageDays is a Long; 400 days is
     * 34_560_000_000 ms, which would overflow an Int.
     */
    private fun doc(name: String, size: Long, ageDays: Long): CleanFile {
        val file = File(Environment.getExternalStorageDirectory(), "Documents/$name")
        file.parentFile!!.mkdirs()
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        file.setLastModified(System.currentTimeMillis() - ageDays * 24 * 3600 * 1000)
        return CleanFile(file.absolutePath, null, size, file.lastModified(), 4, 0, -1, -1, -1)
    }

    /**
     * Group headers carry tv_title and document rows carry tv_name, so a single list holds both
     * kinds of row; a row with neither view would throw on the !! check.
     */
    private fun shown(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        return (0 until list.childCount).map {
            val row = list.getChildAt(it)
            (row.findViewById<TextView>(R.id.tv_name) ?: row.findViewById(R.id.tv_title))!!.text.toString()
        }
    }

    @After
    fun leaveFresh() {
        runBlocking(Dispatchers.IO) { NewStorageCleanManager.databaseLazy.value.clearAllTables() }
        MmkvStore.StoreFactory.initialized = false
    }

    @Test
    fun documentsByAgeSelectAllAndDelete() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appContext = app
        MmkvStore.appContext = app
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The phone's shared storage, and all-files access switched on in the system settings.
        grantAllFilesAccess(app)
        // The sizes add up to 3_000_000 + 40_000 + 500_000 = 3_540_000, the figure that the
        // Documents row and the delete button show.
        val docs = listOf(doc("new.pdf", 3_000_000, 2), doc("month.txt", 40_000, 40), doc("old.docx", 500_000, 400))
        runBlocking(Dispatchers.IO) {
            // Clearing first keeps any rows already in the database out of the 3_540_000 total.
            NewStorageCleanManager.databaseLazy.value.clearAllTables()
            NewStorageCleanManager.dao.insertAll(docs)
        }

        val manager = Robolectric.buildActivity(StorageManageActivity::class.java).setup().get()
        val rows = manager.findViewById<LinearLayout>(R.id.ll_sub_items)!!
        val documents = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title)!!.text.toString() == "Documents" }
        waitFor("documents loaded") { documents.findViewById<TextView>(R.id.tv_size)!!.text.toString() == formatFileSize(3_540_000) }
        documents.performClick()
        // The file list is built from the intent that the Documents row queued on the manager.
        val screen = Robolectric.buildActivity(FileListActivity::class.java, shadowOf(manager).nextStartedActivity).setup()
        // A rotation makes the screen again, with the same documents.
        screen.recreate()
        // get() is called after the recreate, so every check below runs on the screen as it was
        // made again.
        val list = screen.get()
        assertEquals("Documents", list.toolbar.title.toString())
        // There are four age headers, but only old.docx appears as a document row, because only
        // the oldest group is open.
        assertEquals(listOf("Within a week", "Within a month", "Within half a year", "Half a year ago", "old.docx"), shown(list.recyclerView))
        // Nothing is selected yet, so the delete button starts disabled.
        assertEquals(false, list.cleanButton.isEnabled)

        // A tap on a document hands it to a viewer app through the app's file provider, readable by it.
        // The provider keeps the storage roots it read; each test has a storage folder of its own.
        forgetFileProviderRoots()
        // Child 4 is the fifth entry shown, the old.docx row under the open group.
        list.recyclerView.getChildAt(4).performClick()
        val view = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The path of the URI repeats the file's place under the storage root, Documents/old.docx.
        assertEquals("content://com.oh.app.fileprovider/external/Documents/old.docx", view.data.toString())
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", view.type)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        list.selectAll.performClick()
        // Once all are selected, the button label carries the selected total of 3_540_000 bytes.
        assertEquals("Delete documents (" + formatFileSize(3_540_000) + ")", list.cleanButton.text.toString())
        list.cleanButton.performClick()
        // The delete goes ahead only after the OK button of the confirmation dialog is clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button)!!.performClick()
        // Disk and database must both be empty; each check reads the flow's current list once with
        // a blocking call.
        waitFor("deleted") { docs.none { File(it.path).exists() } && runBlocking { NewStorageCleanManager.dao.allFiles.first() }.isEmpty() }
        assertEquals(View.VISIBLE, list.emptyContainer.visibility)
        assertEquals(View.GONE, list.recyclerView.visibility)
    }
}
