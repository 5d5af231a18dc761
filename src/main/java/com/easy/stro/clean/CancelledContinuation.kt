/*
 * Records a continuation's cancellation as a HandledFailure, using a CancellationException that
 * names the continuation when no cause is given.
 */
package com.easy.stro.clean

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class CancelledContinuation(
	/**
	 * If `cause == null` then the continuation was cancelled normally.
	 */
	continuation: Continuation<*>,
	cause: Throwable?,
	handled: Boolean
) : HandledFailure(
	(cause ?: CancellationException("Continuation $continuation was cancelled normally")),
	handled
) {
	@Volatile
	private var _resumed = 0


	companion object {
		/**
		 * Atomic updater for the volatile _resumed field; newUpdater throws if the name string
		 * does not match that field.
		 */
		private val resumedUpdater =
			AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation::class.java, "_resumed")
	}

}
