package com.app.swipe.main

import com.aa.swipe.nav.NavFlowState
import iu.G0_2
import lu.h_2
import kotlin.coroutines.coroutineContext

internal class NavStateCollector(
    private val activity: MainActivity,
) : h_2<NavFlowState?> {
    override suspend fun emit(value: NavFlowState?) {
        G0_2.n(coroutineContext)
        value?.let { state ->
            if (activity.isFirstNavLayoutCompleteOf) {
                activity.runApplyNavState(state)
            }
        }
    }
}
