package com.aa.swipe.evvetra.home.view

import iu.O_2

/** Runs the callback, then resets the fragment's onBlockedUser. */
class RunCallbackThenReset(
    private val callback: suspend () -> Unit,
    private val fragment: EvveTraHomeContainerFragment,
) : suspend (O_2) -> Unit {
    override suspend fun invoke(p1: O_2) {
        this.callback.invoke()
        // Cleared only after the callback returns; if the callback throws, onBlockedUser stays
        // set.
        fragment.onBlockedUser = null
    }
}
