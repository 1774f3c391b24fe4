package com.e2p.network._openapigen.clickeventtracking._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Suspending post to the typingIndicator path; Unit means no response value comes back.
 */
public interface UserActivityEventsTypingIndicatorApi {
    /**
     * Posts a typing indication
     */
    @KotlinxSerializationApi
    @o_2("/api/userActivityEvents/typingIndicator")
    public suspend fun postUserActivityEventsTypingIndicator(@a_2 request: TypingIndicatorRequest): w_2<Unit>
}
