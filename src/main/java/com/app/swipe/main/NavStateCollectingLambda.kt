/*
 * Bundles a nullable NavFlowState flow with the activity. Invoking it on a coroutine scope
 * collects the flow through a NavStateCollector.
 */
package com.app.swipe.main

import com.aa.swipe.nav.NavFlowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class NavStateCollectingLambda(
    private val flow: Flow<NavFlowState?>,
    private val activity: MainActivity,
) {
    suspend fun CoroutineScope.invoke() =
        flow.collect(
            collector =
                NavStateCollector(
                    activity = activity,
                ),
        )
}
