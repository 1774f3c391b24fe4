/*
 * Collects selfie status commands with a SelfieStatusCommandCollector bound to the activity,
 * suspending until the flow ends.
 */
package com.app.swipe.main

import com.aa.swipe.mvi.vm.MviCommand
import kotlinx.coroutines.flow.Flow

class SelfieStatusCommandCollection(
        private val flow: Flow<MviCommand>,
        private val activity: MainActivity
) {
    suspend fun collect() {
        flow.collect(SelfieStatusCommandCollector<MviCommand>(activity))
    }
}
