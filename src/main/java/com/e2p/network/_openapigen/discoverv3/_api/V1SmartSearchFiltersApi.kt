/*
 * Declares a Retrofit suspend call that reads SmartSearchFiltersGetResponse from
 * /api/v1/smart-search/filters, taking no parameters.
 */
package com.e2p.network._openapigen.discoverv3._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface V1SmartSearchFiltersApi {

    /**
     * Must be called from a coroutine, and callers should check isSuccessful before using body().
     */
    @KotlinxSerializationApi
    @GET("/api/v1/smart-search/filters")
    suspend fun getV1SmartSearchFilters(
        
    ): Response<SmartSearchFiltersGetResponse>
}
