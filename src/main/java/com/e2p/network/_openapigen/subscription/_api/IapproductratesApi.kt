package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.subscription._enum.RequestedRateCardType
import nv.w_2
import rv.f_2
import rv.t_2

/**
 * Every filter defaults to null, so a call may pass none, some or all of the type, promo id and
 * result cap.
 */
interface IapproductratesApi {
    @f_2("/api/iapproductrates")
    @KotlinxSerializationApi
    suspend fun getIapproductrates(
        @t_2("RequestedRateCardType") requestedRateCardType: RequestedRateCardType? = null,
        @t_2("PromoId") promoId: String? = null,
        @t_2("MaxResults") maxResults: Int? = null,
    ): w_2<IapProductRatesGetResponse>
}
