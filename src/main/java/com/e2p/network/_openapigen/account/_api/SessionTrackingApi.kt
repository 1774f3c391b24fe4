/*
 * Retrofit interface with three suspend calls on one session tracking path. POST and PUT send a
 * SessionTrackingApiRequest body, while GET sends none, and each returns SessionTrackingParams.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

public interface SessionTrackingApi {
    @KotlinxSerializationApi
    @POST("/api/session/tracking")
    public suspend fun postSessionTracking(@Body `request`:
            SessionTrackingApiRequest): Response<SessionTrackingParams>

    @KotlinxSerializationApi
    @PUT("/api/session/tracking")
    public suspend fun putSessionTracking(@Body `request`:
            SessionTrackingApiRequest): Response<SessionTrackingParams>

    /**
     * Returning Response lets callers inspect HTTP error statuses without an exception.
     */
    @KotlinxSerializationApi
    @GET("/api/session/tracking")
    public suspend fun getSessionTracking(): Response<SessionTrackingParams>
}
