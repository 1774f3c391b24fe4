/*
 * Declares one Retrofit suspend call that posts a list of ClientEventRequest as the body to
 * mercury/events and expects no content back.
 */
package com.lorvobex.coe.mercury.android.sdk.data.apis

import com.lorvobex.coe.mercury.android.sdk.data.models.ClientEventRequest

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.POST

interface EventsApi {
    /**
     * POST mercury/events
     * 
     * @return [Response<Unit>]
     */
    @POST("mercury/events")
    suspend fun mercuryEventsPost(@Body clientEventRequest: kotlin.collections.List<ClientEventRequest>): Response<Unit>

}
