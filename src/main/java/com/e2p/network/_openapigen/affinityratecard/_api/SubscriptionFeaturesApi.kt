/*
 * Declares a Retrofit GET endpoint that fetches subscription features and decodes the body into
 * SubscriptionFeatures. Retrofit builds the implementation from the annotations. Callers invoke
 * the suspend method from a coroutine and receive the raw Response, so they must check the status
 * and handle a null body.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.billingpresentation._enum.CatalogSource
import com.e2p.network._openapigen.billingpresentation._enum.CatalogType
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Every parameter defaults to null, so callers name only the filters they need. A list parameter
 * becomes one repeated rateCardTypes key per element.
 */
interface SubscriptionFeaturesApi {
    /**
     * Gets the subscription features.
     *
     * All query parameters are optional and are left out when null.
     *
     * @return the response wrapping [SubscriptionFeatures]
     */
    @KotlinxSerializationApi
    @GET("/api/SubscriptionFeatures")
    suspend fun getSubscriptionFeatures(
        @Query("catalog") catalog: CatalogSource? = null,
        @Query("rateCardTypes") rateCardTypes: List<RequestedRateCardType>? = null,
        @Query("sourceEvent") sourceEvent: String? = null,
        @Query("catalogType") catalogType: CatalogType? = null,
        @Query("areaId") areaId: Int? = null,
        @Query("appAccountToken") appAccountToken: String? = null,
        @Query("viewsInSession") viewsInSession: Int? = null,
        @Query("webCheckoutEnabled") webCheckoutEnabled: Boolean? = null,
        @Query("darkModeEnabled") darkModeEnabled: Boolean? = null
    ): Response<SubscriptionFeatures>
    
}
