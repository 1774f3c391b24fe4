package com.app.swipe.main

import kotlinx.coroutines.JobKt
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class ShowOnTrueCollector(
    private val activity: MainActivity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        JobKt.ensureActive(coroutineContext)
        // False emissions do nothing, and the pending flag is left as it is.
        if (value) {
            activity.runShowBoostActiveOrPrompt()
        }
    }
}
