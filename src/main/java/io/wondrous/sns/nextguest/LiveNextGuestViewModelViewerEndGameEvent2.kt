/*
 * Maps any ended message to the shared GameEnded.instance, ignoring every field of the message.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestEndedMessage

internal object LiveNextGuestViewModelViewerEndGameEvent2 : Function<NextGuestEndedMessage, NextGuestState.GameEnded> {
    override fun apply(it: NextGuestEndedMessage) = NextGuestState.GameEnded.instance
}
