/*
 * Streams junk rules from the asset named by the scanner, one line per background step, and turns
 * each line into AppJunkInfo entries for files on external storage. onCreateParamInBackground
 * reads the next line, onHandleParamInBackground parses and resolves it into a list, and
 * onHandleResult passes each entry to the scanner's callback, then clears the list and returns it
 * to listPool for reuse. Rule lines may leave the package, app or junk name blank to reuse the
 * last non-blank value, which is kept on the scanner, so lines must be handled in file order.
 */
package com.easy.stro.clean

import android.os.Environment
import android.text.TextUtils
import com.oh.clean.NativeUtils
import com.oh.clean.data.AppJunkInfo
import com.oh.clean.data.FileJunkInfo
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.LinkedList

/**
 * Reads the rule asset one line per background step and turns each line into junk entries; a
 * null line ends the load. The rule assets the app had were encrypted and their key is lost: none
 * ships and none is decrypted, so without a plain rule asset the reader is null and the load
 * ends at once.
 */
class AssetJunkLoader(val scanner: JunkPathMatcher) : BackgroundTask<String, MutableList<FileJunkInfo>>() {
    /**
     * Opened once at construction; an IOException, for example a missing asset, leaves it null, so
     * every later read yields null and the first step ends the load.
     */
    val reader: BufferedReader? = try {
        BufferedReader(
            InputStreamReader(
                scanner.context.assets.open(scanner.name)
            )
        )
    } catch (e: IOException) {
        null
    }

    // Result lists handed back from the main side, reused for later results
    val listPool: LinkedList<MutableList<FileJunkInfo>> = LinkedList()

    /**
     * Returns null when the scan is canceled, the reader is null, the file is exhausted or the
     * read throws; each of these ends the load.
     */
    override fun onCreateParamInBackground(): String? {
        if (!scanner.isCanceled) {
            try {
                return reader?.readLine()
            } catch (e: Throwable) {
                "onCrateParamInBackground(), exception = $e"
            }
        }
        return null
    }

    /**
     * A null param passes through as a null result, which is the end-of-load signal for
     * onHandleResult.
     */
    override fun onHandleParamInBackground(param: String?): MutableList<FileJunkInfo>? {
        if (param == null) {
            return null
        }
        "createFileInfoList(), line = $param"
        // Every rejected line yields scanner.emptyList rather than null, so a bad line is skipped
        // without ending the load.
        val junkList: MutableList<FileJunkInfo> = run {
            if (TextUtils.isEmpty(param)) {
                return@run scanner.emptyList
            }
            // Columns: packageName || appName || path || name || selected
            val items = param.split(Regex("\\|\\|"))
            // Example: "com.a||A||Android/data/com.a/cache||Cache||1" splits into five items and
            // is kept, while "a||b||c" gives three and is dropped; columns past the fifth are
            // ignored.
            if (items.size < 5) {
                return@run scanner.emptyList
            }
            val path = items[2].trim()
            if (TextUtils.isEmpty(path)) {
                return@run scanner.emptyList
            }
            // "1" selects the entry, any other integer such as "0" or "2" leaves it unselected,
            // and a non-number such as "yes" drops the line.
            val selected = try {
                items[4].trim().toInt() == 1
            } catch (e: Exception) {
                return@run scanner.emptyList
            }

            val info = AppJunkInfo()
            info.packageName = items[0].trim()
            info.appName = items[1].trim()
            info.name = items[3].trim()
            info.selected = selected

            // Empty columns inherit the value of the previous line
            if (TextUtils.isEmpty(info.packageName)) {
                info.packageName = scanner.lastPackageName
            } else {
                scanner.lastPackageName = info.packageName
            }
            if (TextUtils.isEmpty(info.appName)) {
                info.appName = scanner.lastAppName
            } else {
                scanner.lastAppName = info.appName
            }
            if (TextUtils.isEmpty(info.name)) {
                info.name = scanner.lastJunkName
            } else {
                scanner.lastJunkName = info.name
            }

            // Blank names survive to here only when no earlier line supplied them, such as a blank
            // package on the first line.
            if (TextUtils.isEmpty(info.packageName)
                || TextUtils.isEmpty(info.appName)
                || TextUtils.isEmpty(info.name)
            ) {
                return@run scanner.emptyList
            }

            // The working list is per thread and reused between lines; its contents are copied
            // into the returned list at the end, because the next line handled on the same thread
            // clears it.
            var infoList = scanner.threadJunkInfos.get()
            if (infoList == null) {
                infoList = ArrayList()
                scanner.threadJunkInfos.set(infoList)
            } else {
                infoList.clear()
            }

            // A plain path is taken relative to the external storage root and yields at most one
            // entry, and only if it exists.
            if (!path.startsWith("@R")) {
                val file = File(Environment.getExternalStorageDirectory(), path)
                if (file.exists()) {
                    // The installed app name replaces the rule's app name only when AppNames
                    // returns a non-empty one.
                    val appName = AppNames.getAppName(info.packageName)
                    if (!appName.isNullOrEmpty()) {
                        info.appName = appName
                    }

                    info.path = file.path
                    if (file.isDirectory) {
                        info.size = NativeUtils.instance.getDirSize(file.path)
                    } else {
                        info.size = NativeUtils.instance.getFileSize(file.path)
                    }

                    info.isDirectory = file.isDirectory
                    info.modifiedTime = 0L
                    info.lastAccessTime = file.lastModified()
                    infoList.add(info)
                }
            } else {
                // Path is a pattern; collect every matching path on external storage
                var pathList = scanner.threadPaths.get()
                if (pathList == null) {
                    pathList = ArrayList()
                    scanner.threadPaths.set(pathList)
                } else {
                    pathList.clear()
                }

                JunkPathMatcher.fillMatchedPath(
                    Environment.getExternalStorageDirectory(),
                    path,
                    pathList
                )
                if (!pathList.isEmpty()) {
                    val appName = AppNames.getAppName(info.packageName)
                    if (!appName.isNullOrEmpty()) {
                        info.appName = appName
                    }

                    // Each existing match gets its own AppJunkInfo built from info, so path, size
                    // and directory flag are set per match while names and selection come from the
                    // rule line.
                    for (matchedPath in pathList) {
                        val file = File(matchedPath)
                        if (file.exists()) {
                            val junkInfo: FileJunkInfo = AppJunkInfo(info)
                            junkInfo.path = file.path
                            if (file.isDirectory) {
                                junkInfo.size = NativeUtils.instance.getDirSize(file.path)
                            } else {
                                junkInfo.size = NativeUtils.instance.getFileSize(file.path)
                            }

                            junkInfo.isDirectory = file.isDirectory
                            junkInfo.modifiedTime = 0L
                            junkInfo.lastAccessTime = file.lastModified()
                            infoList.add(junkInfo)
                        }
                    }
                }
            }
            infoList
        }

        // No existing file was found, so the shared sentinel is handed back, which onHandleResult
        // neither delivers nor pools.
        if (junkList.isEmpty()) {
            return scanner.emptyList
        }
        // The pool is filled from onHandleResult and drained here, possibly on different threads,
        // hence the lock on it.
        val pooled = synchronized(listPool) {
            listPool.poll()
        }
        // A new list is created only when the pool is empty.
        val result = pooled ?: ArrayList(junkList.size)
        result.addAll(junkList)
        return result
    }

    override fun onHandleResult(result: MutableList<FileJunkInfo>?) {
        if (result != null) {
            // Identity check: the shared sentinel must never be cleared or put into the pool.
            if (result !== scanner.emptyList) {
                for (info in result) {
                    // The cast holds because this class only places AppJunkInfo objects in
                    // results.
                    scanner.callback.onJunkFound(info as AppJunkInfo)
                }

                // Cleared before pooling so a reused list starts empty for addAll in
                // onHandleParamInBackground.
                result.clear()
                synchronized(listPool) {
                    listPool.offer(result)
                }
            }
        } else {
            // A null result means the lines ran out or the scan was canceled; the reader is closed
            // before completion is reported, and a close failure is only printed.
            try {
                reader?.close()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            scanner.callback.onScanComplete()
        }
    }
}
