/*
 * On each true emission, shows the boost active view or prompt and then clears the member
 * manager's pending boost flag. A false emission does nothing.
 */
package com.app.swipe.main

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class ShowAndResetOnTrueCollector(
    private val activity: MainActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        coroutineContext.ensureActive()
        if (value) {
            activity.runShowBoostActiveOrPrompt()
            activity.memberManager.setShowBoostPending(false)
        }
    }
}
