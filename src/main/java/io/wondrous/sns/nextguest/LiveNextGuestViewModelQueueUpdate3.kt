/*
 * Maps any GameEnded state to a queue count of 0.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function

internal object LiveNextGuestViewModelQueueUpdate3 : Function<NextGuestState.GameEnded, Int> {
    override fun apply(it: NextGuestState.GameEnded) = 0
}
