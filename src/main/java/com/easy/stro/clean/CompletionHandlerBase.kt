package com.easy.stro.clean

import kotlinx.coroutines.CompletionHandler

/**
 * Base of the completion handlers that a job runs with its cause (DisposeOnCancel).
 */
public abstract class CompletionHandlerBase : CompletionHandler
