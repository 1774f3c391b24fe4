package io.wondrous.sns.data.realtime

import io.wondrous.sns.data.messages.TmgUserContestChangedMessage
import nj.c_2

interface ContestRealtime {

    /**
     * Yields contest-change messages for the user identified by userId.
     */
    fun userContestEvents(userId: String): c_2<TmgUserContestChangedMessage>
}
