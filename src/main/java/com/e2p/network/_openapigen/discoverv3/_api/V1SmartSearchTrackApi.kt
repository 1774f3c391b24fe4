/*
 * Declares a Retrofit POST to /api/v1/smart-search/track that carries a JSON body and an optional
 * trackingId query parameter.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface V1SmartSearchTrackApi {

    /**
     * When trackingId is null, Retrofit leaves the query parameter out of the URL entirely.
     */
    @KotlinxSerializationApi
    @POST("/api/v1/smart-search/track")
    suspend fun postV1SmartSearchTrack(
        @Query("trackingId") trackingId: String? = null,
        @Body
        request: SmartSearchTrackPostRequest
    ): Response<Unit>
}
