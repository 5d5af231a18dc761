/*
 * Abstract coroutine dispatcher that can be closed and exposes an Executor; its internal
 * constructor limits subclassing to this module.
 */
package com.easy.stro.clean

import kotlinx.coroutines.CoroutineDispatcher
import java.io.Closeable
import java.util.concurrent.Executor

abstract class CloseableExecutorBase internal constructor() : CoroutineDispatcher(), Closeable {
    public abstract fun executor(): Executor
}
