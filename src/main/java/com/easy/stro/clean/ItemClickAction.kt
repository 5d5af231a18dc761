package com.easy.stro.clean

/** A tap on an APK row of [fragment]'s list: opens the APK info dialog (ViewClickListener case 5). */
open class ItemClickAction(@JvmField val fragment: ApkManagerFragment) : (ApkItem) -> Unit {
    override fun invoke(item: ApkItem) {
        ViewClickListener(item, 5).onClick(item.holder!!.itemView)
    }
}
