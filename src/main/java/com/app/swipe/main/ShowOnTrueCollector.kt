/*
 * Shows the boost active view or prompt on each true emission and ignores false. Unlike
 * ShowAndResetOnTrueCollector, it leaves the pending boost flag untouched.
 */
package com.app.swipe.main

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class ShowOnTrueCollector(
    private val activity: MainActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        coroutineContext.ensureActive()
        if (value) {
            activity.runShowBoostActiveOrPrompt()
        }
    }
}
