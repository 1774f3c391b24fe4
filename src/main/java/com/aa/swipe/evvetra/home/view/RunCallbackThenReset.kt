/*
 * Suspend block that awaits the callback and then clears the fragment's onBlockedUser; the scope
 * argument is unused.
 */
package com.aa.swipe.evvetra.home.view

import kotlinx.coroutines.CoroutineScope

/** Runs the callback, then resets the fragment's onBlockedUser. */
class RunCallbackThenReset(
    private val callback: suspend () -> Unit,
    private val fragment: EvveTraHomeContainerFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        this.callback.invoke()
        // This runs only if the callback returns normally; an exception or cancellation leaves
        // onBlockedUser set.
        fragment.onBlockedUser = null
    }
}
