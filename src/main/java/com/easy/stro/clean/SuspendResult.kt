/*
 * The three states a suspending call can be in: suspended, not yet decided, or resumed.
 */
package com.easy.stro.clean

enum class SuspendResult {
    COROUTINE_SUSPENDED,

    UNDECIDED,

    RESUMED
}
