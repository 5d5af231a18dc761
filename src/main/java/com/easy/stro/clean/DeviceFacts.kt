package com.easy.stro.clean

import android.os.Build

/** Device facts that the dispatchers read before they hand a result on. */
object DeviceFacts {
    @JvmField
    val sdkInt = Build.VERSION.SDK_INT

    @JvmField
    var flag = 0
}
