/*
 * A function object that passes each ApkItem to ApkManagerFragment.onDelete along with the stored
 * fragment.
 */
package com.easy.stro.clean

class DeleteItemReference(private val receiver: ApkManagerFragment) : (ApkItem) -> Unit {
    override operator fun invoke(item: ApkItem) {
        ApkManagerFragment.onDelete(receiver as ApkManagerFragment, item)
    }
}
