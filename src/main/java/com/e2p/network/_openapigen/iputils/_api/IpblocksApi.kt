/*
 * Retrofit contract for checking whether an IP address number is blocked.
 */
package com.e2p.network._openapigen.iputils._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface IpblocksApi {
    /**
     * A null siteCode drops SiteCode from the query, and Response exposes the HTTP status
     * alongside the body.
     */
    @KotlinxSerializationApi
    @GET("/ipblocks")
    suspend fun getIpblocks(
        @Query("IpAddressNumber")
        material: Long,
        @Query("SiteCode")
        siteCode: Int? = null
    ): Response<IpBlocksGetResponse>
}
