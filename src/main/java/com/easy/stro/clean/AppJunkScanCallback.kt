/*
 * Collects junk files reported by a native scan into the owner's collector and adds each reported
 * size to the running total held in sizes[0]. Paths are compared case-insensitively through the
 * owner's seen set, so a path reported twice, even in different case, is collected once. Every
 * item is tagged with the junk type "apk|log" and has no package or app name.
 */
package com.easy.stro.clean

import android.text.format.Formatter
import com.oh.clean.data.AppJunkInfo
import com.oh.clean.module.common.INativeCallback
import java.util.Locale

class AppJunkScanCallback(
    val sizes: LongArray,
    val owner: AppJunkOwner
) : INativeCallback {

        override fun onProgress(path: String?, type: Int, size: Long, primaryValue: Long, secondaryValue: Long) {
            // Null paths are dropped before anything is counted.
            if (path == null) {
                return
            }
            // The total is raised before the duplicate check, so a repeated path still adds its
            // size to sizes[0].
            sizes[0] += size
            Formatter.formatFileSize(owner.context, size)

            // The lowered form is used only as the key for duplicate checks, while the item keeps
            // the path as reported.
            val lowerPath = path.lowercase(Locale.CHINA)
            if (owner.seen.contains(lowerPath)) {
                return
            }
            owner.seen.add(lowerPath)

            val itemData = AppJunkInfo().apply {
                packageName = ""
                appName = ""
                junkType = "apk|log"
                this.size = size
                this.path = path
                this.primaryValue = primaryValue
                this.secondaryValue = secondaryValue
            }
            owner.collector.add(itemData)
        }
    }
