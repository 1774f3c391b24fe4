/*
 * Collects a flow of counts into a LikesCountCollector, suspending until the flow ends or the
 * coroutine is cancelled.
 */
package com.aa.swipe.swly

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LikesCountLambda(
    private val flow: Flow<Number>,
    private val fragment: SeeWhoLikedYouFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(LikesCountCollector(fragment))
    }
}
