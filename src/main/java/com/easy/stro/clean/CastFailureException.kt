/*
 * A ClassCastException subtype that only carries the given message.
 */
package com.easy.stro.clean

class CastFailureException(message: String) : ClassCastException(message)
