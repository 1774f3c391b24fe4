/*
 * Retrofit suspend endpoints that read and submit privacy consents on one path, each returning the
 * raw Response.
 */
package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MarketingPrivacyConsentsApi {
    @KotlinxSerializationApi
    @GET("/api/marketing/privacyConsents")
    suspend fun getMarketingPrivacyConsents(
        @Query("MaxResults") maxResults: Int? = null
    ): Response<PrivacyConsentsGetResponse>

    /**
     * The POST decodes into the same PrivacyConsentsGetResponse as the GET, so callers can handle
     * both replies alike.
     */
    @KotlinxSerializationApi
    @POST("/api/marketing/privacyConsents")
    suspend fun postMarketingPrivacyConsents(
        @Body
        request: PrivacyConsentsPostRequest
    ): Response<PrivacyConsentsGetResponse>
}
