package com.easy.stro.clean

/**
 * Base of the cancellation handlers (the shape of kotlinx.coroutines' internal CancelHandlerBase).
 */
abstract class TaskBase

/** A handler called with the cancellation cause, or null. */
interface GenericCallback : (Throwable?) -> Unit
