/*
 * Wraps RecycleBinActivity.updateButtons as a no-argument function that can be passed as a
 * callback.
 */
package com.easy.stro.clean

import com.oh.app.modules.recyclebin.RecycleBinActivity

class RecycleBinUpdateFunction(private val receiver: RecycleBinActivity) : () -> Unit {
    override fun invoke() {
        receiver.updateButtons()
    }
}
