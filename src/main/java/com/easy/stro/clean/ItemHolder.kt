/*
 * A TypedHolder specialised to HolderItem, adding no members of its own.
 */
package com.easy.stro.clean

class ItemHolder : TypedHolder<HolderItem>()
