/*
 * When this okio AsyncTimeout fires, timedOut runs the wrapped Runnable.
 */
package com.easy.stro.clean

import okio.AsyncTimeout

class TimeoutAction(val target: Runnable) : AsyncTimeout() {
    override fun timedOut() {
        target.run()
    }
}
