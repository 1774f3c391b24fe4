/*
 * Sends every emitted view command to the activity's showcase command handler and does no
 * filtering itself.
 */
package com.app.swipe.main

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ViewCommandDispatchCollector<T>(
    private val activity: MainActivity
) : FlowCollector<com.aa.swipe.mvi.vm.MviCommand> {
    override suspend fun emit(command: com.aa.swipe.mvi.vm.MviCommand) {
        // Fails with CancellationException after cancellation, before the activity is touched.
        coroutineContext.ensureActive()
        activity.handleShowcaseCommand(command)
    }
}
