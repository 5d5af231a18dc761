package com.easy.stro.clean

import com.oh.app.modules.newstorageclean.itemList.LargeFileListActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound to the activity with arity 0, matching the "onUserSelectChanged()V" signature, and invoke
 * calls that method.
 */
class OnUserSelectChangedRef(activity: LargeFileListActivity ) :
    FunctionReferenceImpl(0, activity, LargeFileListActivity::class.java, "onUserSelectChanged", "onUserSelectChanged()V",
        0
    ), () -> Unit {
    override fun invoke() {
        (this.receiver as LargeFileListActivity).onUserSelectChanged()
    }
}
