/*
 * Wraps the integer unchanged in an InQueue join state; zero and negatives included.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function

object ToInQueueMapper : Function<Int, NextGuestJoinState.InQueue> {
    override fun apply(it: Int) = NextGuestJoinState.InQueue(it)
}
