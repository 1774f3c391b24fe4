package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.SubscriptionBenefitsSortType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

interface SubscriptionbenefitsApi {
    @f_2(value = "/api/subscriptionbenefits")
    @KotlinxSerializationApi
    suspend fun getSubscriptionbenefits(
        @t_2(value = "Sort") sort: SubscriptionBenefitsSortType? = null,
        @t_2(value = "IncludeNotEligibleForBenefits") includeNotEligibleForBenefits: Boolean? = null,
        @t_2(value = "MaxResults") maxResults: Int? = null,
    ): w_2<SubscriptionBenefitsGetResponse>
}
