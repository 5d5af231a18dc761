package com.easy.stro.clean

import com.oh.app.modules.phoneboost.PhoneBoostActivity

/** A delayed step posted on a view; [id] selects the target's action. */
class DelayedLauncher(private val target: Any, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            // Phone boost: the cleaning ring has closed, open the done page.
            13 -> (target as PhoneBoostActivity).openDonePage()
        }
    }
}
