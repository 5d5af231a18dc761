package com.easy.stro.clean

import android.Manifest
import android.graphics.Bitmap
import android.os.Environment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.RandomAccessFile
import java.util.Random

/**
 * The storage scan walks external storage and puts images, videos, audio and documents into the
 * Room database "storage_files" with their sizes and the colours of big images; a delete removes
 * the file and its row; a second scan within 10 minutes does not run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StorageScanTest {

    private fun write(file: File, size: Long): File {
        file.parentFile!!.mkdirs()
        RandomAccessFile(file, "rw").use { it.setLength(size) }
        return file
    }

    /** A noisy, mostly red PNG well over 1,000 KiB, so that its colours get sampled. */
    private fun redImage(file: File): File {
        file.parentFile!!.mkdirs()
        val random = Random(1)
        val pixels = IntArray(700 * 700) {
            (0xff shl 24) or ((200 + random.nextInt(56)) shl 16) or (random.nextInt(40) shl 8) or random.nextInt(40)
        }
        val bitmap = Bitmap.createBitmap(pixels, 700, 700, Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private val root: File get() = Environment.getExternalStorageDirectory()

    /** The rows of this test's files (other tests of the same run may have left theirs). */
    private fun rows(): List<CleanFile> =
        runBlocking { NewStorageCleanManager.dao.allFiles.first() }.filter { it.path.startsWith(root.absolutePath) }

    @Test
    fun scanStoresFilesAndDeleteRemovesThem() {
        val app = RuntimeEnvironment.getApplication()
        BaseApplication.appContext = app
        MmkvStore.appContext = app
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        val big = write(File(root, "Movies/holiday.mp4"), 12L * 1024 * 1024)
        val photo = redImage(File(root, "DCIM/Camera/IMG_0001.png"))
        val small = write(File(root, "Pictures/Screenshots/shot.JPG"), 2048)
        val song = write(File(root, "Music/song.mp3"), 300_000)
        val doc = write(File(root, "Documents/report.pdf"), 40_000)
        write(File(root, "Download/notes.bin"), 1000)
        val hidden = write(File(root, ".hidden/secret.jpg"), 1000)
        assertTrue(photo.length() >= 1000 * 1024L)

        val manager = NewStorageCleanManager
        // A scan that an earlier test's app started may still run in this process: let it end first.
        val busy = System.currentTimeMillis() + 60_000
        while (manager.scanning.get() && System.currentTimeMillis() < busy) Thread.sleep(50)
        manager.cacheStore.putLong("LAST_SCAN_TIME", 0L)
        manager.scanFinished.set(false)
        manager.startScan()
        var end = System.currentTimeMillis() + 60_000
        while (!manager.scanFinished.get() && System.currentTimeMillis() < end) Thread.sleep(50)
        assertTrue(manager.scanFinished.get())
        assertFalse(manager.scanning.get())

        val byPath = rows().associateBy { it.path }
        assertEquals(byPath.keys.toString(), 5, byPath.size)
        val video = byPath.getValue(big.absolutePath)
        assertEquals(12L * 1024 * 1024, video.size)
        assertEquals(2, video.type)
        assertEquals(big.lastModified(), video.lastModified)
        val image = byPath.getValue(photo.absolutePath)
        assertEquals(photo.length(), image.size)
        assertEquals(1, image.type)
        assertTrue("rgb ${image.red} ${image.green} ${image.blue}", image.red > 180 && image.green < 60 && image.blue < 60)
        assertEquals(1, byPath.getValue(small.absolutePath).type)
        assertEquals(-1, byPath.getValue(small.absolutePath).red)
        assertEquals(3, byPath.getValue(song.absolutePath).type)
        assertEquals(4, byPath.getValue(doc.absolutePath).type)
        assertNull(byPath[hidden.absolutePath])

        // Throttled: a scan within 10 minutes does not start.
        manager.startScan()
        assertFalse(manager.scanning.get())

        // Delete: the file leaves the disk and its row the database.
        runBlocking { manager.deleteFiles(listOf(video)).join() }
        assertFalse(big.exists())
        assertTrue(photo.exists())
        assertEquals(4, rows().size)
        assertNull(rows().find { it.path == big.absolutePath })
    }
}
