package com.easy.stro.clean

import kotlin.jvm.internal.FunctionReferenceImpl

class DeleteItemReference(receiver: ApkManagerFragment) :
    FunctionReferenceImpl(1, receiver, ApkManagerFragment::class.java, "onDelete",
        "onDelete(Lcom/oh/app/modules/apkmanager/item/ApkManagerItem;)V", 0), (ApkManagerItem) -> Unit {
    /**
     * Casts the stored receiver back to ApkManagerFragment and passes the item to onDelete.
     */
    override operator fun invoke(p0: ApkManagerItem) {
        ApkManagerFragment.onDelete(receiver as ApkManagerFragment, p0)
    }
}
