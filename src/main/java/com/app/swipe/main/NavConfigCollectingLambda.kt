/*
 * Bundles a nullable NavConfig flow with the activity and nav view model. Invoking it as an
 * extension on a coroutine scope collects every emission through a NavConfigCollector.
 */
package com.app.swipe.main

import com.aa.swipe.nav.NavViewModel
import com.aa.swipe.nav.config.NavConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class NavConfigCollectingLambda(
    private val flow: Flow<NavConfig?>,
    private val activity: MainActivity,
    private val navViewModel: NavViewModel,
) {
    suspend fun CoroutineScope.invoke() =
        flow.collect(
            collector =
                NavConfigCollector(
                    activity = activity,
                    navViewModel = navViewModel,
                ),
        )
}
