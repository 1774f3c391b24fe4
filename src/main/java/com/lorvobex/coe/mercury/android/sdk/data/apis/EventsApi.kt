package com.lorvobex.coe.mercury.android.sdk.data.apis

import com.lorvobex.coe.mercury.android.sdk.data.models.ClientEventRequest

import nv.w_2

import rv.a_2
import rv.o_2

/**
 * All events go in one request body as a list, and success returns Unit.
 */
interface EventsApi {
    /**
     * POST mercury/events
     * 
     * @return [w_2<Unit>]
     */
    @o_2("mercury/events")
    suspend fun mercuryEventsPost(@a_2 clientEventRequest: kotlin.collections.List<ClientEventRequest>): w_2<Unit>

}
