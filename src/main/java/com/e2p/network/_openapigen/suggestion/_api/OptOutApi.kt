/*
 * Retrofit endpoints reading (GET) and writing (PUT) the suggestion opt-out flag at one shared
 * path.
 */
package com.e2p.network._openapigen.suggestion._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.Response

internal interface OptOutApi {
    @KotlinxSerializationApi
    @GET("/services/suggestion/api/opt-out")
    suspend fun getOptOut(): Response<OptOutStatusResponse>

    /**
     * Returns Response<Unit>, so success shows only through the HTTP status.
     */
    @KotlinxSerializationApi
    @PUT("/services/suggestion/api/opt-out")
    suspend fun putOptOut(@Body request: SetOptOutRequest): Response<Unit>
}
