/*
 * A coroutine SendChannel that is also a ContextOwner.
 */
package com.easy.stro.clean

import kotlinx.coroutines.channels.SendChannel

interface Broadcaster<E> : SendChannel<E>, ContextOwner
