package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Type, promoId and maxResults all default to null, so callers may omit any of them; the response
 * reports returned and total product counts.
 */
interface GoogleplayproductratesApi {
    /**
     * Gets rates for Google Play products
     *
     * @param promoId Promo id
     * @param maxResults How many products to request
     */
    @KotlinxSerializationApi
    @GET("/api/googleplayproductrates")
    suspend fun getGoogleplayproductrates(@Query("RequestedRateCardType") type: RequestedRateCardType? = null, @Query("PromoId") promoId: String? = null, @Query("MaxResults") maxResults: Int? = null): Response<GooglePlayProductRatesGetResponse>
}
