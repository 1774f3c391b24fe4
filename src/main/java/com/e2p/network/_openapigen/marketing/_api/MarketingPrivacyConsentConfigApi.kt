package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.account._enum.PlatformCodes
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MarketingPrivacyConsentConfigApi {
    /**
     * The query key is the capitalised PlatformCode.
     */
    @KotlinxSerializationApi
    @GET("/api/marketing/privacyConsentConfig")
    suspend fun getMarketingPrivacyConsentConfig(
        @Query("PlatformCode") platformCode: PlatformCodes? = null
    ): Response<PrivacyConsentConfigData>

    /**
     * Uses the same path as the getter; the request goes under Body and the result is typed as
     * Unit.
     */
    @KotlinxSerializationApi
    @POST("/api/marketing/privacyConsentConfig")
    suspend fun postMarketingPrivacyConsentConfig(
        @Body
        request: PrivacyConsentConfigPostRequest
    ): Response<Unit>
}
