package com.easy.stro.clean

/**
 * This adds no members and serves only as a separate type over CompletionHandlerBase.
 */
abstract class AbstractCleanItem : CompletionHandlerBase()
