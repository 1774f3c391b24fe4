package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

internal interface DiscountOfferApi {
    /**
     * The material argument is sent under the key SiteCode. It defaults to null, so callers may
     * omit it.
     */
    @KotlinxSerializationApi
    @f_2("/api/discount/offer")
    suspend fun getDiscountOffer(
        @t_2("SiteCode") material: Long? = null,
    ): w_2<DiscountOfferGetResponse>
}
