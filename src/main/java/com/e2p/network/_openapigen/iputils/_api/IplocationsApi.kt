/*
 * Retrofit contract for fetching location records for an IP address number.
 */
package com.e2p.network._openapigen.iputils._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface IplocationsApi {
    /**
     * Uses the same query shape as the block check: a null siteCode omits SiteCode, and Response
     * keeps the HTTP status.
     */
    @KotlinxSerializationApi
    @GET("/iplocations")
    suspend fun getIplocations(
        @Query("IpAddressNumber")
        material: Long,
        @Query("SiteCode")
        siteCode: Int? = null
    ): Response<IpLocationsGetResponse>
}
