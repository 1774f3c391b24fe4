/*
 * Passes only realtime messages that are contestant-start or contestant-end messages, rejecting
 * every other message type.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Predicate
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestContestantEndMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestContestantStartMessage
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestRealtimeMessage

internal object LiveNextGuestViewModelPostponeContestantStartEvent1 : Predicate<NextGuestRealtimeMessage> {
    /**
     * Matched by is checks, so subclasses of either message type also pass.
     */
    override fun test(it: NextGuestRealtimeMessage) = it is NextGuestContestantStartMessage || it is NextGuestContestantEndMessage
}
