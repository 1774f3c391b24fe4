/*
 * Maps a queue-updated realtime message to its queueCount, yielding the count as an Int.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestQueueUpdatedMessage

internal object LiveNextGuestViewModelQueueUpdate1 : Function<NextGuestQueueUpdatedMessage, Int> {
    override fun apply(it: NextGuestQueueUpdatedMessage) = it.queueCount
}
