/*
 * Retrofit suspend endpoint returning the raw Response of a GET on the gtm hashed-emails path.
 */
package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.marketing._enum.EmailNormalizationType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MarketingGtmHashedemailsApi {
    /**
     * When normalizationType is null, Retrofit leaves that query parameter out of the request.
     */
    @KotlinxSerializationApi
    @GET("/api/marketing/gtm/hashedemails")
    suspend fun getMarketingGtmHashedemails(
        @Query("normalizationType") normalizationType: EmailNormalizationType? = null
    ): Response<GtmHashedEmailsGetResponse>
}
