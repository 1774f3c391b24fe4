/*
 * Implements ContestRealtime by subscribing to a user's general realtime channel and parsing each
 * event's message with Gson. It emits only messages from the contests application that are
 * TmgUserContestChangedMessage instances.
 */
package io.wondrous.sns.data.realtime

import com.google.gson.Gson
import io.wondrous.sns.api.tmg.realtime.RealtimeApi
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.messages.TmgUserContestChangedMessage
import io.reactivex.Flowable
import javax.inject.Inject

class TmgContestRealtime @Inject constructor(
    private val realtimeApi: RealtimeApi,
    private val gson: Gson
) : ContestRealtime {

    override fun userContestEvents(userId: String): Flowable<TmgUserContestChangedMessage> {
        // ofType silently drops contests messages of any other subtype. A Gson parse failure
        // inside map ends the whole stream with onError.
        return realtimeApi.events("/general/user/$userId")
                .map { event -> gson.fromJson(event.message, TmgRealtimeMessage::class.java) }
                .filter { it.application == "contests" }
                .ofType(TmgUserContestChangedMessage::class.java)
    }

}
