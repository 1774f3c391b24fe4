/*
 * Collects member info updates into a MemberInfoCollector for the fragment, suspending until the
 * flow completes or is cancelled.
 */
package com.aa.swipe.swly

import com.aa.swipe.model.MemberInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class MemberInfoLambda(
    private val flow: Flow<MemberInfo>,
    private val fragment: SeeWhoLikedYouFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(MemberInfoCollector(fragment))
    }
}
