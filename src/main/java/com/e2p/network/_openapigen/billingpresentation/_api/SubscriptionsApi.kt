package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.SubscriptionsProductFeatureType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

interface SubscriptionsApi {
    @f_2(value = "/api/subscriptions")
    @KotlinxSerializationApi
    suspend fun getSubscriptions(
        @t_2(value = "FeatureType") featureTypes: List<SubscriptionsProductFeatureType>? = null,
        @t_2(value = "EnrichUcbExternalTransactionId") enrichUcbExternalTransactionId: Boolean? = null,
        @t_2(value = "MaxResults") maxResults: Int? = null,
    ): w_2<SubscriptionsCollectionResponseOfSubscriptionsGetResponseItem>
}
