/*
 * Scans external storage for APK archives in the background, reads each archive's package name,
 * label, version and icon, and stores the results in a Room table. startScan lets a run start only
 * with storage permission, ten minutes after the last successful store, and while no run is
 * active. A native walk fills a shared Vector. onFinishScan then sorts it, parses each file, saves
 * the icons as PNGs and inserts the entities. At the end of a run scanning is cleared and
 * scanFinished is set, whether or not the insert succeeded.
 */
package com.easy.stro.clean

import android.Manifest
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import android.graphics.Canvas
import com.oh.app.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import android.os.Environment
import androidx.room.Room
import com.oh.app.modules.database.ApkDatabase
import com.oh.clean.NativeUtils
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.util.Vector
import java.util.concurrent.atomic.AtomicBoolean

object ApkScanManager {

    /**
     * The Room database file "apk_files" is built on first access, not when the object loads.
     */
    val databaseLazy = lazy {
        Room.databaseBuilder(BaseApplication.appContext, ApkDatabase::class.java, "apk_files").build()
    }

    val apkFileHolderLazy = lazy { ApkFileHolder(databaseLazy.value.apkFileDao) }

    /** The APK records other screens read (their FileViewModelFactory). */
    val database: ApkFileHolder get() = apkFileHolderLazy.value
    /**
     * scanning keeps runs from overlapping, and scanFinished only ever goes from false to true
     * here.
     */
    val scanning = AtomicBoolean(false)
    val scanFinished = AtomicBoolean(false)

    val prefs = MmkvStore.StoreFactory.create("APK_SCAN_SESSION")
    val packageManager: PackageManager = BaseApplication.appContext.packageManager
    /**
     * Icons go to a hidden ".icons" folder in the app's external files dir; the !! throws if that
     * dir is unavailable when first read.
     */
    val iconDirLazy = lazy {
        BaseApplication.appContext.getExternalFilesDir(null)!!.absolutePath + "/.icons"
    }

    fun startScan() {
        if (PermissionChecker.checkSelfPermission(
                BaseApplication.appContext,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // 距上次扫描不足 10 分钟则跳过
        if (System.currentTimeMillis() - prefs.getLong("LAST_SCAN_TIME") <= 600000L) {
            return
        }

        if (scanning.get()) {
            return
        }
        scanning.set(true)

        val result = Vector<File>()
        val startTime = System.currentTimeMillis()

        // The walk of external storage (NativeUtils' APK scan, subfolders included) runs on the
        // io dispatcher; the archives are read when it ends.
        CoroutineScope(Dispatchers.IO).launch {
            val native = NativeUtils.instance
            val scan = native.createScanApk(Environment.getExternalStorageDirectory().path)
            native.startScanApk(scan, ApkScanCallback(result))
            native.cancelScanApk(scan)
            // ApkScanCallback fills result during the walk, and the list is read only after the
            // walk returns.
            onFinishScan(result)
        }


    }

    private suspend fun onFinishScan(files: Vector<File>) {
        val apkFileEntities = Vector<ApkFileEntity>()
        // Returns null when the archive can't be parsed; label, version and icon failures fall
        // back to "N/A", "" and the default launcher drawable.
        fun getApkInfo(path: String): ApkFileEntity? {
            var packageInfo: PackageInfo? = null
            try {
                packageInfo = packageManager.getPackageArchiveInfo(
                    path, PackageManager.GET_ACTIVITIES
                )
            } catch (e: Exception) {
                e.logError(msg = path)
            }
            if (packageInfo != null) {
                val appInfo = packageInfo.applicationInfo!!
                val packageName = packageInfo.packageName
                var appName = "N/A"
                try {
                    appName = packageManager.getApplicationLabel(appInfo).toString()
                } catch (e: Exception) {
                    e.logError(msg = path)
                }
                var appVersion = packageInfo.versionName
                if (appVersion == null) appVersion = ""

                val appIconPath = iconDirLazy.value

                // Pointing sourceDir and publicSourceDir at the archive lets loadIcon and
                // getApplicationLabel read resources from the uninstalled APK.
                appInfo.sourceDir = path
                appInfo.publicSourceDir = path
                var drawable: Drawable

                try {
                    drawable = appInfo.loadIcon(packageManager)
                } catch (e: Exception) {
                    e.logError(msg = path)
                    drawable = ContextCompat.getDrawable(
                        BaseApplication.appContext,
                        R.drawable.default_app_launcher
                    )!!
                }
                val bitmap = drawable.toBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                // 写入目录
                try {
                    val iconFolder = File(appIconPath)
                    if (!iconFolder.exists()) {
                        iconFolder.mkdirs()
                    }
                    // The icon file is named by package name, so archives that share a package
                    // share one file, and the last one parsed in sorted order overwrites it.
                    val iconFile = File(iconFolder, packageName)
                    if (!iconFile.exists()) {
                        iconFile.createNewFile()
                    }
                    FileOutputStream(iconFile).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                } catch (ignored: Exception) {
                }
                return ApkFileEntity(
                    path,
                    File(path).length(),
                    packageName,
                    appName,
                    appVersion,
                    "$appIconPath/$packageName",
                    File(path).lastModified()
                )
            }
            return null
        }

        // File compares by path, so entities are built and inserted in path order, for example
        // /a/x.apk before /b/a.apk.
        val sortedFiles = files.sorted()
        //接着把这个APK文件解析写入数据库去
        files.clear()
        files.addAll(sortedFiles)

        files.forEach { path ->
            getApkInfo(path.path)?.let { apkFile ->
                apkFileEntities.add(apkFile)
            }
        }
        try {
            apkFileHolderLazy.value.apkFileDao.insertAll(apkFileEntities)
            // 记录扫描时间
            prefs.putLong("LAST_SCAN_TIME", System.currentTimeMillis())
        } catch (e: Exception) {
            e.logError()
        }

        // This is reached even when insertAll throws, because that exception is caught above.
        scanning.set(false)
        scanFinished.set(true)
    }
}

/**
 * Draws the drawable into a new bitmap of the given size (at least 1x1), as core-ktx's toBitmap
 * does; the build unpacks no Kotlin module file of core-ktx, so its extension is not visible.
 */
private fun Drawable.toBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
    // createBitmap rejects zero or negative sizes, so a drawable with no intrinsic size (-1)
    // yields a 1x1 bitmap.
    val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), config)
    val oldBounds = copyBounds()
    setBounds(0, 0, bitmap.width, bitmap.height)
    draw(Canvas(bitmap))
    // Restores the original bounds so the drawable keeps drawing as before wherever else it is
    // used.
    bounds = oldBounds
    return bitmap
}
