/*
 * Applies each non-null nav state, but only after the first nav layout is complete. States
 * arriving earlier are dropped, and NavConfigCollector applies the current state itself once
 * layout finishes.
 */
package com.app.swipe.main

import com.aa.swipe.nav.NavFlowState
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class NavStateCollector(
    private val activity: MainActivity,
) : FlowCollector<NavFlowState?> {
    override suspend fun emit(value: NavFlowState?) {
        coroutineContext.ensureActive()
        value?.let { state ->
            if (activity.isFirstNavLayoutCompleteOf) {
                activity.runApplyNavState(state)
            }
        }
    }
}
