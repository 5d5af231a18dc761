package com.easy.stro.clean

import kotlinx.coroutines.CompletionHandler

/**
 * Combines TaskBase with GenericCallback so one subclass serves as both.
 */
public abstract class AbstractTaskBase : CompletionHandler
