/*
 * Declares a Retrofit POST that takes the same body and brandIds and trackingId queries as the
 * smart search call, but sends them to the counts path and returns a SmartSearchCountsResponse.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The leading slash makes Retrofit resolve the path against the base URL's host, dropping any path
 * the base URL carries.
 */
interface EepresentationSmartsearchCountsApi {
    /**
     * @return [Response]<[SmartSearchCountsResponse]>
     */
    @KotlinxSerializationApi
    @POST("/api/eepresentation/smartsearch/counts")
    suspend fun postEepresentationSmartsearchCounts(
        @Query("brandIds") brandIds: List<String>? = null,
        @Query("trackingId") trackingId: String? = null,
        @Body request: SmartSearchPostRequest,
    ): Response<SmartSearchCountsResponse>
}
