/*
 * Declares a Retrofit GET that loads one smart search by id, with optional type, brandIds and
 * trackingId filters, and returns the raw Response.
 */
package com.e2p.network._openapigen.eepresentation._api

import com.e2p.network._openapigen.eepresentation._enum.QueryType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit URL-encodes the id into the {id} segment, so a slash in it adds no path segment, and a
 * null type or brandIds is left out.
 */
interface EepresentationSmartsearchIdApi {
    /**
     * @return [Response]<[SmartSearchGetResponse]>
     */
    @KotlinxSerializationApi
    @GET("/api/eepresentation/smartsearch/{id}")
    suspend fun getEepresentationSmartsearchId(
        @Path("id") id: String,
        @Query("type") type: QueryType? = null,
        @Query("brandIds") brandIds: List<String>? = null,
        @Query("trackingId") trackingId: String? = null,
    ): Response<SmartSearchGetResponse>
}
