/*
 * Passes every emitted view command unchanged to the activity's general command handler.
 */
package com.app.swipe.main

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ViewCommandCollector<T>(
    private val activity: MainActivity
) : FlowCollector<com.aa.swipe.mvi.vm.MviCommand> {
    override suspend fun emit(command: com.aa.swipe.mvi.vm.MviCommand) {
        // Raises CancellationException if the collecting coroutine was cancelled.
        coroutineContext.ensureActive()
        activity.handleCommand(command)
    }
}
