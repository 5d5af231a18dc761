package com.easy.stro.clean

import com.oh.app.modules.recyclebin.RecycleBinActivity

/** Runs after a day header ticked or unticked its files: the screen updates its buttons. */
class GroupUpdateFunction(private val receiver: RecycleBinActivity) : () -> Unit {
    override fun invoke() {
        receiver.updateButtons()
    }
}
