/*
 * Pairs a read and a write of smart search filter settings on the same path, distinguished only by
 * the HTTP method.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface V1SmartSearchFiltersSettingsApi {

    /**
     * The GET returns the current settings as SmartSearchFiltersSettingsGetResponse.
     */
    @KotlinxSerializationApi
    @GET("/api/v1/smart-search/filters/settings")
    suspend fun getV1SmartSearchFiltersSettings(
        
    ): Response<SmartSearchFiltersSettingsGetResponse>

    /**
     * The POST serializes the request as the JSON body, and returns no payload, so only the status
     * reports success.
     */
    @KotlinxSerializationApi
    @POST("/api/v1/smart-search/filters/settings")
    suspend fun postV1SmartSearchFiltersSettings(
        @Body
        request: SmartSearchFiltersSettingsPostRequest
    ): Response<Unit>
}
