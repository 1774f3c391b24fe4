package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.affinityratecard._enum.CatalogSource
import com.e2p.network._openapigen.affinityratecard._enum.CatalogType
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import response.ApiResponse
import http.Get
import http.Query

/**
 * Mirrors SubscriptionFeaturesApi's parameters plus offerTypes, which sits between two Boolean
 * flags. Callers passing arguments by position depend on this order, so reordering or removing a
 * parameter can shift a value silently. The result wraps SubscriptionTaglines, not
 * SubscriptionFeatures.
 */
interface SubscriptionTaglineApi {
    /**
     * Gets the subscription taglines.
     *
     * All query parameters are optional and are left out when null.
     *
     * @return the response wrapping [SubscriptionTaglines]
     */
    @KotlinxSerializationApi
    @Get("/api/SubscriptionTagline")
    suspend fun getSubscriptionTagline(
        @Query("catalog") catalog: CatalogSource? = null,
        @Query("rateCardTypes") rateCardTypes: List<RequestedRateCardType>? = null,
        @Query("sourceEvent") sourceEvent: String? = null,
        @Query("catalogType") catalogType: CatalogType? = null,
        @Query("areaId") areaId: Int? = null,
        @Query("appAccountToken") appAccountToken: String? = null,
        @Query("viewsInSession") viewsInSession: Int? = null,
        @Query("webCheckoutEnabled") webCheckoutEnabled: Boolean? = null,
        @Query("offerTypes") offerTypes: List<OfferType>? = null,
        @Query("darkModeEnabled") darkModeEnabled: Boolean? = null
    ): ApiResponse<SubscriptionTaglines>
    
}
