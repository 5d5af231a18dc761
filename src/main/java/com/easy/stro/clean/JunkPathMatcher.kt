/*
 * Holds the state of one junk-path scan and resolves rule paths against the file system.
 * fillMatchedPath walks a relative path segment by segment, appending plain segments. The first
 * segment starting with @R is a regex over the current directory's entries, or {cur_file} for all
 * regular files there, and the rest of the path is resolved recursively under each match. Matches
 * are collected as path strings in the caller's list.
 */
package com.easy.stro.clean

import android.content.Context
import android.text.TextUtils
import com.oh.clean.data.AppJunkInfo
import com.oh.clean.data.FileJunkInfo
import java.io.File
import java.util.regex.Pattern

/**
 * 路径匹配
 */
class JunkPathMatcher(name: String, val callback: ScanCallback) {

    val name: String
    val context: Context = BaseApplication.getContext()
    private val pm = context.packageManager

    val results = ArrayList<AppJunkInfo>(0)

    // 线程结果缓存
    val threadJunkInfos: ThreadLocal<MutableList<FileJunkInfo>> = ThreadLocal<MutableList<FileJunkInfo>>()
    val threadPaths: ThreadLocal<MutableList<String>> = ThreadLocal<MutableList<String>>()

    var keyword = ""
    var suffix = ""
    var currentPath = ""

    // Columns carried from one rule line to the next, and the shared "nothing found" result
    var lastPackageName = ""
    var lastAppName = ""
    var lastJunkName = ""
    val emptyList: MutableList<FileJunkInfo> = ArrayList(0)

    /**
     * Volatile so a cancel set on one thread is seen by scanning threads without locking.
     */
    @Volatile
    var isCanceled = false

    /**
     * Built with this matcher before the init block runs, so name is not yet assigned while
     * AssetJunkLoader's constructor executes.
     */
    @JvmField
    val scanner = AssetJunkLoader(this)

    @JvmField
    var isRunning = false

    init {
        this.name = name
    }

    companion object {

        fun substringAfter(target: String, key: String): String {
            val index = target.indexOf(key)
            return if (index == -1) {
                ""
            } else target.substring(index + key.length)
        }

        /**
         * 从目录（file）中查找 path 所指的文件，如果是正则匹配则是所有符合的文件都要（将名添加到 result 中）
         * NOTE: 如果是 {cur_file} 正则则不要目录。
         *
         * @param file   从什么目录中查找
         * @param path   路径（相对）
         * @param result 结果收集器
         */
        fun fillMatchedPath(file: File, path: String, result: MutableList<String>) {
            // A path without @R is literal: it is added once, and only if it exists.
            if (!path.contains("@R")) {
                val candidate = File(file, path)
                if (candidate.exists()) {
                    result.add(candidate.path)
                }
                return
            }
            var dir = file
            for (subPathItem in path.split('/')) {
                subPathItem + "fillMatchedPath(), for, subPathItem = "
                if (TextUtils.isEmpty(subPathItem)) {
                    continue
                }
                // Only a segment that starts with @R is a regex; other segments are appended
                // without checking that they exist.
                val regex = if (subPathItem.startsWith("@R")) substringAfter(subPathItem, "@R") else ""
                regex + "fillMatchedPath(), for, regex = "
                if (TextUtils.isEmpty(regex)) {
                    dir = File(dir, subPathItem)
                    continue
                }
                if (!dir.exists()) {
                    // 不匹配
                    break
                }
                // {cur_file} adds each regular file directly in dir, skips subdirectories and ends
                // the walk.
                if ("{cur_file}" == regex) {
                    // 必然是路径的最后一节
                    val files = dir.listFiles()
                    if (files == null) {
                        break
                    }
                    for (child in files) {
                        if (child.isFile) {
                            result.add(child.path)
                        }
                    }
                    break
                }
                try {
                    regex + "fillMatchedPath(), pattern regex = "
                    val pattern = Pattern.compile(regex)
                    val afterPath = substringAfter(substringAfter(path, "@R"), "/")
                    afterPath + "fillMatchedPath(), afterPath = "
                    val fileNames: Array<String>? = dir.list()
                    if (fileNames != null) {
                        for (fileName in fileNames) {
                            val matcher = pattern.matcher(fileName)
                            // matches() requires the whole entry name to fit the pattern.
                            if (matcher.matches()) {
                                fileName + "fillMatchedPath(), matcher find, fileName = "
                                // When the regex is the final segment, the matched entry itself,
                                // file or directory, is the result.
                                if (TextUtils.isEmpty(afterPath)) {
                                    result.add(dir.path + "/" + fileName)
                                    continue
                                }
                                fillMatchedPath(File(dir, fileName), "$afterPath/", result)
                            }
                        }
                    }
                    // The segments after the pattern were followed inside each match above.
                    break
                } catch (e: Exception) {
                    // A malformed regex throws PatternSyntaxException here; the walk stops and
                    // keeps what was already collected.
                    e.printStackTrace()
                }
                break
            }
        }
    }

    interface ScanCallback {

        fun onJunkFound(junkInfo: AppJunkInfo?)

        fun onScanComplete()
    }

}
