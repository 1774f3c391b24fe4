package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



/**
 * The event is a single required request object; unlike the callback call, it cannot be left out.
 */
interface VideocalleventsApi {
    /**
     * Posts a video call event.
     *
     * @param request The details of the event
     * @return [Response]<[Unit]?>
     */
    @KotlinxSerializationApi
    @POST("/api/videocallevents")
    suspend fun postVideocallevents(@Body request: VideoCallEventsPostRequest): Response<Unit?>

}
