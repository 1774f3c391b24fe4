package com.aa.swipe.network.domains.ratecard.api

import com.aa.swipe.network.domains.ratecard.dto.RateCardDiscountsResponseDto
import com.aa.swipe.network.domains.ratecard.dto.RateCardResponseDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionFeaturesResponseDto
import com.aa.swipe.network.domains.ratecard.dto.SubscriptionTaglineResponseDto
import com.aa.swipe.v3.interstitial.data.models.InterstitialsRequestDto
import com.aa.swipe.v3.interstitial.data.models.InterstitialsResponseDto
import com.e2p.network._openapigen.affinityratecard._api.GetDiscountsRequest
import com.e2p.network._openapigen.affinityratecard._api.GetGoogleRateCardsRequest
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2
import rv.t_2

/**
 * Rate card presentation endpoints. Every call suspends and returns a nullable result, so callers
 * must handle null. The tagline call accepts a null sourceEvent and areaId, but the features call
 * requires both.
 */
interface AffinityRateCardApi {

    /**
     * All paths share the services/ratecardpresentation/api prefix and have no leading slash.
     */
    @o_2("services/ratecardpresentation/api/interstitials")
    suspend fun getInterstitials(
        @a_2 request: InterstitialsRequestDto
    ): w_2<InterstitialsResponseDto>?

    @o_2("services/ratecardpresentation/api/discounts")
    suspend fun postDiscounts(
        @a_2 request: GetDiscountsRequest
    ): w_2<RateCardDiscountsResponseDto>?

    @o_2("services/ratecardpresentation/api/ratecard/google/batch")
    suspend fun postRateCardGoogleBatch(
        @a_2 request: GetGoogleRateCardsRequest
    ): w_2<List<RateCardResponseDto>>?

    @f_2("services/ratecardpresentation/api/subscriptiontagline")
    suspend fun getSubscriptionTagline(
        @t_2("catalog") catalog: Int,
        @t_2("rateCardTypes") rateCardTypes: List<Int>,
        @t_2("offerTypes") offerTypes: List<Int>,
        @t_2("sourceEvent") sourceEvent: String?,
        @t_2("catalogType") catalogType: Int,
        @t_2("areaId") areaId: Int?,
        @t_2("webCheckoutEnabled") webCheckoutEnabled: Boolean,
    ): w_2<SubscriptionTaglineResponseDto>?

    @f_2("services/ratecardpresentation/api/subscriptionfeatures")
    suspend fun getSubscriptionFeatures(
        @t_2("catalog") catalog: Int,
        @t_2("rateCardTypes") rateCardTypes: List<Int>,
        @t_2("sourceEvent") sourceEvent: String,
        @t_2("catalogType") catalogType: Int,
        @t_2("areaId") areaId: Int,
    ): w_2<SubscriptionFeaturesResponseDto>?
}
