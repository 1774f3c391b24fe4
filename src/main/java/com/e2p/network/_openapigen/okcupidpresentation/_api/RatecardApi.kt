package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.okcupidpresentation._enum.RequestedRateCardType
import com.e2p.network._openapigen.okcupidpresentation._enum.SpecialOffersEnum

/**
 * 
 *
 * @param rateCardType  (optional)
 * @param specialOffersEnum  (optional)
 * @param discountPromo  (optional)
 * @return [OkCupidRateCardPresentationGetResponse]
 */
open interface RatecardApi {

    /**
     * Query keys are the quoted names (RateCardType, EligibleSpecialOffers, DiscountPromo), not
     * the Kotlin parameter names. Every argument defaults to null, so getRatecard() needs none.
     */
    @KotlinxSerializationApi
    @rv.f_2("/api/okcupid/ratecard")
    suspend fun getRatecard(@rv.t_2(value = "RateCardType") rateCardType : RequestedRateCardType? = null,@rv.t_2(value = "EligibleSpecialOffers") specialOffersEnum : List<SpecialOffersEnum>? = null,@rv.t_2(value = "DiscountPromo") discountPromo : kotlin.String? = null):nv.w_2<OkCupidRateCardPresentationGetResponse>

}
