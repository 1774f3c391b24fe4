/*
 * Declares a Retrofit POST that sends a serialized SmartSearchPostRequest body and returns the raw
 * Response, so a failed status is not thrown.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit writes the brandIds list as one repeated parameter per item, so [a, b] gives
 * brandIds=a&brandIds=b, and null leaves it out.
 */
interface EepresentationSmartsearchApi {
    /**
     * @return [Response]<[SmartSearchPostResponse]>
     */
    @KotlinxSerializationApi
    @POST("/api/eepresentation/smartsearch")
    suspend fun postEepresentationSmartsearch(
        @Query("brandIds") brandIds: List<String>? = null,
        @Query("trackingId") trackingId: String? = null,
        @Body request: SmartSearchPostRequest,
    ): Response<SmartSearchPostResponse>
}
