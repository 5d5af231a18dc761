package com.easy.stro.clean

/** The list an adapter starts with before its screen has loaded anything. */
object AdapterDefaults {
    @JvmField
    val DEFAULT: List<BaseAdapterItem> = emptyList()
}
