package com.easy.stro.clean

import com.oh.app.main.MainActivity
import com.oh.app.modules.phoneboost.PhoneBoostActivity

/** Runs one delayed step, chosen by id, on its target. */
class DelayedLauncher(val target: Any, val id: Int) : Runnable {
    override fun run() {
        when (id) {
            // End of the double-back window: the next back press shows the tip again.
            11 -> (target as MainActivity).backPressedOnce = false
            // Phone boost: the cleaning ring has closed, open the done page.
            13 -> (target as PhoneBoostActivity).openDonePage()
        }
    }
}
