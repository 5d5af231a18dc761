package com.easy.stro.clean

/**
 * Whether the install counts as organic ("nature"); organic until attribution says otherwise,
 * as the stored MMKV_KEY_IS_NATURE flag defaults to true.
 */
object ChannelUtils {
    @JvmField
    @Volatile
    var nature = true

    @JvmStatic
    fun isNatureChannel(): Boolean = nature
}
