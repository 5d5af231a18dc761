package com.easy.stro.clean

/** Holds one value of type [T] (ItemHolder's base); null until set. */
open class TypedHolder<T> {
    @JvmField
    var value: T? = null
}
