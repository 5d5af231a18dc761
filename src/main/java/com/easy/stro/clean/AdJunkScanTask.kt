package com.easy.stro.clean

/**
 * Ad junk: the folders that ad SDKs leave were known only from the rule file, which does not ship
 * (its key is lost), so this scan finds nothing and just ends.
 */
class AdJunkScanTask(owner: Any? = null) : JunkScanTask(owner) {
    override fun scan() {}
}
