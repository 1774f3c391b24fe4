package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface GiftrewardEligibilityApi {

    /**
     * Takes no arguments; the request path is fixed and the reply decodes to
     * GiftRewardEligibilityResponse.
     */
    @KotlinxSerializationApi
    @f_2("/api/giftreward/eligibility")
    suspend fun getGiftrewardEligibility(): w_2<GiftRewardEligibilityResponse>
}
