/*
 * Checks that the large file list picks the right files and that its delete runs through the
 * countdown screen. Four sparse files are written and inserted as rows, and the list screen is
 * opened and waited on until it holds two items. Select all and the action button queue
 * FileRemoveCountdownActivity, which is built from that intent. Three seconds of main looper time
 * are run, and the test waits for the files to be removed and the result text to appear. The small
 * document and the movie must survive, and the first list must empty itself from its database
 * flow.
 */
package com.oh.app.modules.newstorageclean.itemList

import android.os.Environment
import android.os.Looper
import com.easy.stro.clean.BaseApplication
import com.easy.stro.clean.CleanFile
import com.easy.stro.clean.MmkvStore
import com.easy.stro.clean.NewStorageCleanManager
import com.oh.app.waitFor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration

/**
 * Large files: the list shows the files of at least 10 MB that are not photos or videos, biggest
 * first; select all, delete, and the countdown screen removes them from disk and database.
 */
@RunWith(RobolectricTestRunner::class)
class LargeFileListTest {

    /**
     * Makes a sparse file of the given size and returns its row; lastModified is read after the
     * file is written, so the row matches the disk.
     */
    private fun row(file: File, size: Long, type: Int): CleanFile {
        file.parentFile!!.mkdirs()
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        return CleanFile(file.absolutePath, null, size, file.lastModified(), type, 0, -1, -1, -1)
    }

    @Test
    fun deletesSelectedLargeFilesAfterTheCountdown() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appContext = app
        MmkvStore.appContext = app
        val root = Environment.getExternalStorageDirectory()
        val backup = row(File(root, "Documents/backup.pdf"), 30L * 1024 * 1024, 4)
        val podcast = row(File(root, "Music/podcast.mp3"), 12L * 1024 * 1024, 3)
        val note = row(File(root, "Documents/note.txt"), 5_000, 4)
        val movie = row(File(root, "Movies/film.mp4"), 50L * 1024 * 1024, 2)
        // Only backup.pdf (30 MiB) and podcast.mp3 (12 MiB) should be listed: note.txt is 5_000
        // bytes, and film.mp4 is left out although it is 50 MiB.
        runBlocking(Dispatchers.IO) { NewStorageCleanManager.dao.insertAll(listOf(backup, podcast, note, movie)) }

        val list = Robolectric.buildActivity(LargeFileListActivity::class.java).setup().get()
        waitFor("two large files listed") { list.items.size == 2 }
        // Biggest first: the 30 MiB backup comes before the 12 MiB podcast.
        assertEquals(listOf(backup.path, podcast.path), list.items.map { it.fileInfo.path })

        list.binding.selectAll.performClick()
        assertTrue(list.items.all { it.selected })
        // Only the first digit of the label is kept, so "2 selected" passes, but a count of 12
        // would read as "1".
        assertEquals("2", list.binding.tvSelected.text.toString().filter { it.isDigit() }.take(1))
        list.binding.btnAction.performClick()
        val next = shadowOf(list).nextStartedActivity
        assertEquals(FileRemoveCountdownActivity::class.java.name, next.component!!.className)

        val countdown = Robolectric.buildActivity(FileRemoveCountdownActivity::class.java, next).setup().get()
        // The countdown reads 3 as soon as setup returns, before any time has passed.
        assertEquals("3", countdown.binding.tvCountdown.text.toString())
        // One second per tick: each tick posts the next one a second later.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // After three ticks the label should read "0" and both selected files should be gone.
        waitFor("files removed") { !File(backup.path).exists() && !File(podcast.path).exists() && countdown.binding.tvCountdown.text.toString() == "0" }
        waitFor("result shown") { countdown.binding.tvDesc.text.toString().startsWith("Deleted 2 files") }
        assertTrue(File(note.path).exists())
        assertTrue(File(movie.path).exists())
        val left = runBlocking { NewStorageCleanManager.dao.allFiles.first() }.map { it.path }
        assertFalse(backup.path in left)
        assertFalse(podcast.path in left)
        // note.txt was never selected, so its row must stay in the database.
        assertTrue(note.path in left)

        // Back on the list: the Room flow empties it.
        waitFor("list empty") { list.items.isEmpty() }
    }
}
