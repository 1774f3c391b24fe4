package com.app.swipe.main

import kotlinx.coroutines.JobKt
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class ShowAndResetOnTrueCollector(
    private val activity: MainActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        JobKt.ensureActive(coroutineContext)
        // Clears the pending flag right after showing; false emissions do nothing at all.
        if (value) {
            activity.runShowBoostActiveOrPrompt()
            activity.memberManager.setShowBoostPending(false)
        }
    }
}
