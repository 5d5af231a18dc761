/*
 * A completion callback that, whatever cause it receives, removes the stored Runnable from the
 * given Handler, so a pending post of it no longer runs.
 */
package com.easy.stro.clean

import android.os.Handler
import java.lang.Runnable as ResumeTask
import kotlin.Function1 as AttributionCallback
import kotlin.jvm.internal.Lambda as ArityLambda

/**
 * Removes [block] from the dispatcher's handler when invoked.
 */
class RemoveCallbacksAction(
    private val handler: Handler,
    private val block: ResumeTask
) : ArityLambda<Unit>(1), AttributionCallback<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) { handler.removeCallbacks(block) }
}
