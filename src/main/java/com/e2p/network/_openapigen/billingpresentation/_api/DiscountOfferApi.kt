/*
 * Retrofit suspend GET of the discount offer; the argument goes out as the SiteCode query
 * parameter, which is omitted when null.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DiscountOfferApi {
    @KotlinxSerializationApi
    @GET("/api/discount/offer")
    suspend fun getDiscountOffer(
        @Query("SiteCode") material: Long? = null,
    ): Response<DiscountOfferGetResponse>
}
