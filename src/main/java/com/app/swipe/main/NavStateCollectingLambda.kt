package com.app.swipe.main

import com.aa.swipe.nav.NavFlowState
import iu.O_2
import lu.g_2

class NavStateCollectingLambda(
    private val flow: g_2<NavFlowState?>,
    private val activity: MainActivity,
) {
    /**
     * Each emitted state goes to a new NavStateCollector for this activity.
     */
    suspend fun O_2.invoke() =
        flow.collect(
            collector =
                NavStateCollector(
                    activity = activity,
                ),
        )
}
