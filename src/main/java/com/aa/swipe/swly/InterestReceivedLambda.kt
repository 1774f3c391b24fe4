/*
 * Collects the given notification flow into an InterestReceivedCollector for the fragment,
 * suspending until the flow completes or the caller is cancelled.
 */
package com.aa.swipe.swly

import com.aa.swipe.realtime.RtnNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class InterestReceivedLambda(
    private val flow: Flow<RtnNotification>,
    private val fragment: SeeWhoLikedYouFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(InterestReceivedCollector(fragment))
    }
}
