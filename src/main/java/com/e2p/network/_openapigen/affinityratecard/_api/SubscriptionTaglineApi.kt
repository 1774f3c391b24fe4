/*
 * Declares a Retrofit GET endpoint for subscription taglines that decodes into
 * SubscriptionTaglines. It takes the same optional query filters as the features endpoint plus an
 * offerTypes list, so both can be called with matching arguments. The suspend method returns the
 * raw Response, which leaves status checks and a possibly null body to the caller.
 */
package com.e2p.network._openapigen.affinityratecard._api

import com.e2p.network._openapigen.billingpresentation._enum.CatalogSource
import com.e2p.network._openapigen.billingpresentation._enum.CatalogType
import com.e2p.network._openapigen.affinityratecard._enum.OfferType
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Null arguments leave their key out of the query. For example, two offerTypes entries yield two
 * offerTypes keys, one per entry.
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
    @GET("/api/SubscriptionTagline")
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
    ): Response<SubscriptionTaglines>
    
}
