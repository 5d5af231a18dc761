/*
 * Builds and refreshes a Room-backed catalogue of media and document files found under external
 * storage. The init block sets up one FileScanner with the four extension groups, recursion and a
 * timeout. startScan attaches a callback that turns each found file into a CleanFile typed 1 to 4
 * and launches IO coroutines that sample colour channels from large images. When the scan
 * finishes, the callback waits for those coroutines, inserts the rows and records the scan time in
 * an MMKV store. saveFiles, deleteFiles and putBack work on the same rows through the lazily built
 * repository.
 */
package com.easy.stro.clean

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.core.content.PermissionChecker
import androidx.core.graphics.drawable.toBitmap
import androidx.room.Room
import com.bumptech.glide.Glide
import com.oh.app.modules.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.Vector
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Scans external storage and its visible subfolders for files with the four extension groups and
 * stores each hit as a CleanFile row in the Room database named "storage_files".
 */
object NewStorageCleanManager {
    /**
     * Built on first access, so the database is not opened until a scan or a row operation needs
     * it.
     */
    val databaseLazy = lazy {
        Room.databaseBuilder(BaseApplication.appContext, AppDatabase::class.java, "storage_files")
            .build()
    }
    /**
     * The repository is also lazy, and forcing it builds the database through databaseLazy.
     */
    val daoLazy = lazy { FileRepository(databaseLazy.value.fileDao()) }
    /**
     * Stops startScan from starting a second scan while one runs; onFinish resets it on both the
     * success and the failure path.
     */
    var scanning = AtomicBoolean(false)
    val scanner: FileScanner
    val cacheStore: MmkvStore
    /**
     * Set to true when a scan's finish handling completes, whether the insert failed or succeeded;
     * nothing in this object sets it back to false.
     */
    val scanFinished: AtomicBoolean = AtomicBoolean(false)

    init {
        val root = FileScanner.externalStorageDirectory
        scanner = FileScanner(root)
        cacheStore = MmkvStore.create("SPACE_CLEAN_SESSION")
        val filter = FileScanner.Options()
        for (extension in FileScanner.imageExtensions) {
            filter.extensions.add(extension)
        }
        for (extension in FileScanner.videoExtensions) {
            filter.extensions.add(extension)
        }
        for (extension in FileScanner.documentExtensions) {
            filter.extensions.add(extension)
        }
        for (extension in FileScanner.audioExtensions) {
            filter.extensions.add(extension)
        }
        // Subfolders are walked too (photos live in DCIM/, Pictures/...); hidden ones are skipped.
        filter.recursive = true
        scanner.filter = FileScanFilter(filter)
        scanner.timeout = 5L
    }

    /**
     * Inserts on the IO dispatcher without waiting; the caller gets no Job to join.
     */
    fun saveFiles(list: ArrayList<CleanFile>) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.insertAll(list)
        }
    }

    /**
     * Deletes the files from disk (a recycled file from the recycle bin) and then the rows of the
     * files that are gone.
     */
    fun deleteFiles(list: List<CleanFile>): Job = CoroutineScope(Dispatchers.IO).launch {
        // A row is dropped only when its file is already missing or delete() removed it, so a
        // failed delete keeps its row. Recycled files are deleted at recyclePath, falling back to
        // path when recyclePath is null.
        val removed = list.filter {
            val file = File(if (it.state == CleanFile.STATE_RECYCLED) it.recyclePath ?: it.path else it.path)
            !file.exists() || file.delete()
        }
        dao.fileDao.delete(removed)
    }

    /** Moves recycled files back to their places (see PutBackCoroutine). */
    suspend fun putBack(list: List<CleanFile>) = com.easy.stro.clean.putBack(list.toMutableList())

    /**
     * Forces daoLazy, and with it the database, on first use.
     */
    val dao: FileRepository
        get() = daoLazy.value

    fun startScan() {
        if (PermissionChecker.checkSelfPermission(
                BaseApplication.appContext,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PermissionChecker.PERMISSION_GRANTED
        ) {
            return
        }

        // Skips when the recorded last scan is at most 600,000 ms (10 minutes) old. For example, a
        // scan recorded 9 minutes ago returns here, and one recorded 11 minutes ago proceeds.
        if (System.currentTimeMillis() - cacheStore.getLong("LAST_SCAN_TIME") <= 10 * 60 * 1000L) {
            return
        }

        if (scanning.get()) {
            return
        }
        // Marked before the listener is built, so a caller arriving later returns at the check
        // above.
        scanning.set(true)
        // Vector's synchronized methods let the scanner callback and the IO sampling coroutines
        // add to these collections from different threads.
        var files = Vector<CleanFile>()
        val samplings = Vector<Job>()
        scanner.listener = object : FileScanner.Callback {
            override fun onStart() {
            }

            override fun onProgress(file: File) {
                if (TextUtils.isEmpty(file.absolutePath)) {
                    return
                }
                val ext = file.extension.lowercase()
                // A file whose extension is in none of the groups keeps type 0. The order of the
                // checks decides the type if an extension is in more than one group.
                var type = 0
                if (ext in FileScanner.imageExtensions) {
                    type = 1
                } else if (ext in FileScanner.videoExtensions) {
                    type = 2
                } else if (ext in FileScanner.audioExtensions) {
                    type = 3
                } else if (ext in FileScanner.documentExtensions) {
                    type = 4
                }

                // The sampling coroutine later writes red, green and blue into this same object,
                // so onFinish must wait for it before inserting.
                val cleanFile = CleanFile(
                    file.absolutePath,
                    null,
                    file.length(),
                    file.lastModified(),
                    type,
                    0,
                    -1,
                    -1,
                    -1
                )
                try {
                    files.add(cleanFile)
                    // Only images of at least 1,024,000 bytes (1000 × 1024) are sampled; a
                    // 900,000-byte photo, for example, is stored unsampled.
                    if (type == 1 && file.length() >= 1000 * 1024L) {
                        // Small thumbnail used to derive the colour values of the image
                        samplings += CoroutineScope(Dispatchers.IO).launch {
                            val startTime = System.currentTimeMillis()
                            val app = BaseApplication.appContext
                            val path: String = cleanFile.path
                            var thumbnail: Bitmap? = null
                            try {
                                val bmp: Bitmap? =
                                    Glide.with(app).load(path).centerCrop().submit(256, 256).get().toBitmap()
                                if (bmp != null) {
                                    try {
                                        thumbnail = Bitmap.createScaledBitmap(bmp, 64, 64, false)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            } catch (e: Exception) {
                                // This is the fallback when Glide throws: a bounds-only decode
                                // first reads the image size without loading pixels.
                                val boundsOptions: BitmapFactory.Options = BitmapFactory.Options()
                                boundsOptions.inJustDecodeBounds = true
                                boundsOptions.inSampleSize = 1
                                BitmapFactory.decodeFile(path, boundsOptions)
                                val width = boundsOptions.outWidth
                                val height = boundsOptions.outHeight
                                val options: BitmapFactory.Options = BitmapFactory.Options()
                                // Example: a 4000x3000 image gives min(4000/256, 3000/256) =
                                // min(15, 11) = 11, so the full decode is downsampled before the
                                // 64x64 scale.
                                options.inSampleSize = minOf(width / 256, height / 256)

                                val scaledWidth = 64
                                val scaledHeight = 64
                                val decoded: Bitmap? = BitmapFactory.decodeFile(path, options)
                                if (decoded != null) {
                                    try {
                                        thumbnail = Bitmap.createScaledBitmap(decoded, scaledWidth, scaledHeight, false)
                                    } catch (e1: Exception) {
                                        e1.printStackTrace()
                                    }
                                }
                            }

                            if (thumbnail != null) {
                                // Channels 0, 1 and 2 are read for red, green and blue, and the
                                // 64x64 bitmap is recycled only after all three reads.
                                cleanFile.red = ColorExtractor.channel(thumbnail, 0)
                                cleanFile.green = ColorExtractor.channel(thumbnail, 1)
                                cleanFile.blue = ColorExtractor.channel(thumbnail, 2)
                                thumbnail.recycle()
                            }
                            val elapsed = System.currentTimeMillis() - startTime
                        }
                    }
                } catch (ignored: Exception) {
                }
            }

            override fun onFinish(durationMillis: Long) {
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val seconds = durationMillis / 1000L
                        val before = files.size
                        // Waits for the colour sampling, then inserts from a fresh Vector copy of
                        // what was collected.
                        samplings.toList().forEach { it.join() }
                        files = Vector(files.toList())
                        scanning.set(false)
                        dao.insertAll(files)
                    } catch (e: Exception) {
                        e.message
                        e.printStackTrace()
                        scanning.set(false)
                        scanFinished.set(true)
                        return@launch
                    }
                    try {
                        // Written only after a successful insert. A failure here is just logged,
                        // and both flags are still updated below.
                        cacheStore.putLong("LAST_SCAN_TIME", System.currentTimeMillis())
                    } catch (e: Exception) {
                        e.message
                        e.printStackTrace()
                    }
                    scanning.set(false)
                    scanFinished.set(true)
                }
            }
        }
        // Starts the walk; the callback methods above run when FileScanner invokes them.
        scanner.start()
    }
}
