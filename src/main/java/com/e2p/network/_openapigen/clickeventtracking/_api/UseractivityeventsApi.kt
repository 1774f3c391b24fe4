/*
 * Declares a Retrofit endpoint that posts a whole list of user activity events in one request to
 * /api/useractivityevents.
 */
package com.e2p.network._openapigen.clickeventtracking._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface UseractivityeventsApi {
    /**
     * Returning Response<Unit> means an HTTP error status does not throw, so callers must check
     * isSuccessful themselves.
     */
    @KotlinxSerializationApi
    @POST("/api/useractivityevents")
    public suspend fun postUseractivityevents(@Body request: List<UserActivityEventsPostRequestItem>): Response<Unit>
}
