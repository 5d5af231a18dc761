package com.easy.stro.clean

/** The item an ItemHolder holds: a list row's position and payload. */
class HolderItem(@JvmField val position: Int, @JvmField val payload: Any?)
