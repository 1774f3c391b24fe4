package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.SubscriptionBenefitsFeatureType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.k_2
import rv.t_2

interface SubscriptionbenefitsCountsApi {
    @f_2(value = "/api/subscriptionbenefits/counts")
    @k_2(value = ["Accept-Version: 2"])
    @KotlinxSerializationApi
    suspend fun getSubscriptionbenefitsCounts(@t_2(value = "FeatureType") featureTypes: List<SubscriptionBenefitsFeatureType>? = null): w_2<SubscriptionBenefitsCountsV2GetResponse>
}
