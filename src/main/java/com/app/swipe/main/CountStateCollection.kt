/*
 * Collects the affinity counts flow, handing each value to a CountStateCollector bound to the
 * activity, and suspends until the flow ends.
 */
package com.app.swipe.main

import kotlinx.coroutines.flow.Flow

class CountStateCollection(
    private val flow: Flow<affinity.AffinityCounts>,
    private val activity: MainActivity
) {
    suspend fun collect() {
        flow.collect(CountStateCollector<affinity.AffinityCounts>(activity))
    }
}
