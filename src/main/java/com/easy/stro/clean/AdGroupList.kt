/*
 * Holds ad groups, each pairing an Int level with its list of VendorConfig items.
 */
package com.easy.stro.clean

class AdGroupList(val groups: List<AdGroup>) {
    class AdGroup(val level: Int, val items: List<VendorConfig>)
}
