package io.wondrous.sns.data.realtime

import ig.d_2
import io.wondrous.sns.api.tmg.realtime.RealtimeApi
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.messages.TmgUserContestChangedMessage
import nj.c_2
import javax.inject.Inject

class TmgContestRealtime @Inject constructor(
    private val realtimeApi: RealtimeApi,
    private val gson: d_2
) : ContestRealtime {

    override fun userContestEvents(userId: String): c_2<TmgUserContestChangedMessage> {
        // userId goes into the path as-is: "42" gives "/general/user/42". The predicate below is
        // true only when application is exactly "contests".
        return realtimeApi.events("/general/user/$userId")
                .k0 { event -> gson.g(event.message, TmgRealtimeMessage::class.java) }
                .Q { it.application == "contests" }
                .r0(TmgUserContestChangedMessage::class.java)
    }

}
