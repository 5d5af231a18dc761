package com.easy.stro.clean

import com.oh.clean.NativeUtils
import com.oh.clean.module.common.INativeCallback
import java.io.File
import java.util.Vector

/** Collects the .apk files the APK scan of NativeUtils reports. */
class ApkScanCallback(val result: Vector<File>) : INativeCallback {
    override fun onProgress(path: String?, type: Int, size: Long, primaryValue: Long, secondaryValue: Long) {
        if (path != null && type == NativeUtils.TYPE_APK) result.add(File(path))
    }
}
