/*
 * Retrofit interface that fetches the rate card presentation through a GET whose three query
 * parameters are all optional.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.affinityratecard._enum.RequestedRateCardType
import com.e2p.network._openapigen.okcupidpresentation._enum.SpecialOffersEnum
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Response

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
     * Retrofit leaves out any null query argument, so calling with no arguments sends a bare
     * request. A list is sent by repeating EligibleSpecialOffers once per element. The rate card
     * type enum comes from the shared rate card package.
     */
    @KotlinxSerializationApi
    @GET("/api/okcupid/ratecard")
    suspend fun getRatecard(@Query(value = "RateCardType") rateCardType : RequestedRateCardType? = null,@Query(value = "EligibleSpecialOffers") specialOffersEnum : List<SpecialOffersEnum>? = null,@Query(value = "DiscountPromo") discountPromo : kotlin.String? = null):Response<OkCupidRateCardPresentationGetResponse>

}
