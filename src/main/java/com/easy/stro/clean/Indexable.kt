/*
 * Gives implementers one read-only integer index to expose.
 */
package com.easy.stro.clean

/**
 * 提供索引值的对象
 */
interface Indexable {
    val index: Int
}
