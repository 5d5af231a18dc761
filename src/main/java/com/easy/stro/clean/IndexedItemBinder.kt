/*
 * Implemented by items that fill an IndexedAdapter.ItemHolder and take a position index.
 */
package com.easy.stro.clean

interface IndexedItemBinder {
    fun bindItem(holder: IndexedAdapter.ItemHolder)


    fun setIndex(index: Int)


}
