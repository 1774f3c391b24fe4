/*
 * Retrofit interface with one suspending GET that fetches media data for a payload string.
 */
package com.e2p.network._openapigen.partner._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface PartnerPprMediaDataApi {
    /**
     * A null payload drops the query parameter; otherwise Retrofit URL-encodes it into the query.
     */
    @KotlinxSerializationApi
    @GET("/api/partner/ppr-media-data")
    suspend fun getPartnerPprMediaData(@Query("payload") payload: String? = null): Response<PprMediaDataResponse>
}
