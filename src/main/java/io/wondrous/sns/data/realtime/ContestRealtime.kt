/*
 * Contract for streaming contest-change messages addressed to one user.
 */
package io.wondrous.sns.data.realtime

import io.wondrous.sns.data.messages.TmgUserContestChangedMessage
import io.reactivex.Flowable

interface ContestRealtime {

    fun userContestEvents(userId: String): Flowable<TmgUserContestChangedMessage>
}
