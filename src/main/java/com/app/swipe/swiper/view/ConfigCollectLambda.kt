/*
 * Collects the portals flow into the swiper fragment, storing each emitted value and deriving the
 * portal interval from its config.
 */
package com.app.swipe.swiper.view

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import portals.PortalsInfo

class ConfigCollectLambda(private val flow: Flow<PortalsInfo?>, private val fragment: SwiperFragment) {

    suspend fun run() {
        flow.collect { portals: PortalsInfo? ->
            currentCoroutineContext().ensureActive()
            fragment.portals = portals
            // A null emission, or one without a config or interval, sets the interval to 12.
            fragment.portalsInterval = fragment.portals?.config?.interval ?: 12
        }
    }
}
