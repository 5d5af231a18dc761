package com.easy.stro.clean

class DeleteItemReference(private val receiver: ApkManagerFragment) : (ApkManagerItem) -> Unit {
    /**
     * Casts the stored receiver back to ApkManagerFragment and passes the item to onDelete.
     */
    override operator fun invoke(item: ApkManagerItem) {
        ApkManagerFragment.onDelete(receiver as ApkManagerFragment, item)
    }
}
