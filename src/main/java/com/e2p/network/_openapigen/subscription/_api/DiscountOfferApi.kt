/*
 * Declares a suspending Retrofit GET that fetches a discount offer, optionally narrowed by a site
 * code.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface DiscountOfferApi {
    /**
     * With the default null siteCode, Retrofit leaves the SiteCode query parameter out of the
     * request.
     */
    @KotlinxSerializationApi
    @GET("/api/discount/offer")
    suspend fun getDiscountOffer(@Query("SiteCode") siteCode: Int? = null): Response<DiscountOfferApiResponseData>
}
