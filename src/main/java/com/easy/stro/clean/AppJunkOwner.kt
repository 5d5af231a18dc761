package com.easy.stro.clean

import android.content.Context
import com.oh.clean.data.AppJunkInfo

/**
 * What one junk-file scan collects through AppJunkScanCallback: the lower-cased paths already
 * seen and the entries found.
 */
class AppJunkOwner(val context: Context) {
    val seen: MutableSet<String> = HashSet()
    val collector: MutableList<AppJunkInfo> = ArrayList()
}
