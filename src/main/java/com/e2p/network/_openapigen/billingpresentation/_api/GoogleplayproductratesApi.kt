package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.RequestedRateCardType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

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
    @f_2("/api/googleplayproductrates")
    suspend fun getGoogleplayproductrates(@t_2("RequestedRateCardType") type: RequestedRateCardType? = null, @t_2("PromoId") promoId: String? = null, @t_2("MaxResults") maxResults: Int? = null): w_2<GooglePlayProductRatesGetResponse>
}
