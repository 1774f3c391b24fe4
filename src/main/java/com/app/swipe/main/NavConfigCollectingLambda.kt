package com.app.swipe.main

import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.config.NavConfig
import iu.O_2
import lu.g_2

class NavConfigCollectingLambda(
    private val flow: g_2<NavConfig?>,
    private val activity: MainActivity,
    private val navViewModel: NavViewModel,
) {
    /**
     * Each collected config is handed to a new NavConfigCollector bound to this activity.
     */
    suspend fun O_2.invoke() =
        flow.collect(
            collector =
                NavConfigCollector(
                    activity = activity,
                    navViewModel = navViewModel,
                ),
        )
}
