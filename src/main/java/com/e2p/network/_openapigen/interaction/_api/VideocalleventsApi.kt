package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

/**
 * The event is a single required request object; unlike the callback call, it cannot be left out.
 */
interface VideocalleventsApi {
    /**
     * Posts a video call event.
     *
     * @param request The details of the event
     * @return [w_2]<[Unit]?>
     */
    @KotlinxSerializationApi
    @o_2("/api/videocallevents")
    suspend fun postVideocallevents(@a_2 request: VideoCallEventsPostRequest): w_2<Unit?>

}
