/*
 * Collects general view commands with a ViewCommandCollector bound to the activity until the flow
 * stops.
 */
package com.app.swipe.main

import kotlinx.coroutines.flow.Flow

class ViewCommandCollection(
    private val flow: Flow<com.aa.swipe.mvi.vm.MviCommand>,
    private val activity: MainActivity
) {
    suspend fun collect() {
        flow.collect(ViewCommandCollector<com.aa.swipe.mvi.vm.MviCommand>(activity))
    }
}
