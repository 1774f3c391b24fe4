/*
 * Counts incoming link notifications into the fragment's newLikesCount, but only for members with
 * the InterestReceived feature. Every other notification type is ignored.
 */
package com.aa.swipe.swly

import com.app.swipe.main.MemberFeature
import com.aa.swipe.realtime.RtnNotification
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class InterestReceivedCollector(private val fragment: SeeWhoLikedYouFragment) : FlowCollector<RtnNotification> {
    override suspend fun emit(value: RtnNotification) {
        coroutineContext.ensureActive()
        if (value is RtnNotification.Link) {
            if (fragment.memberManager.hasFeature(MemberFeature.InterestReceived)) {
                // An unset count is read as zero, so the first link after a reset posts 1.
                val old = fragment.newLikesCount.value ?: 0
                val v = old + 1
                // case: don't refresh the data, but increment the count
                fragment.newLikesCount.postValue(v)
            }
        }
    }
}
