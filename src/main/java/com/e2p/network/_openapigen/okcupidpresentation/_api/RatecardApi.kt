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
    @retrofit2.http.GET("/api/okcupid/ratecard")
    suspend fun getRatecard(@retrofit2.http.Query(value = "RateCardType") rateCardType : RequestedRateCardType? = null,@retrofit2.http.Query(value = "EligibleSpecialOffers") specialOffersEnum : List<SpecialOffersEnum>? = null,@retrofit2.http.Query(value = "DiscountPromo") discountPromo : kotlin.String? = null):retrofit2.Response<OkCupidRateCardPresentationGetResponse>

}
