package com.easy.stro.clean

/** A click action that can be locked: ClickDispatcher case 11 runs onAction only while unlocked. */
class LockableAction(var onAction: (() -> Unit)? = null) {
    var locked: Boolean = false
}
