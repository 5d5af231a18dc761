package com.easy.stro.clean

/** The device's advertising id once it is known (also saved as GAID in "ohads_arkengine_data"). */
object DeviceIds {
    @Volatile
    var gaid: String? = null
}
