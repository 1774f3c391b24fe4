package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

interface SubscriptionsStatusApi {

    /**
     * Both query filters default to null, so callers may leave either unset.
     */
    @KotlinxSerializationApi
    @f_2("/api/subscriptions/status")
    suspend fun getSubscriptionsStatus(
        @t_2("UserId") userId: String? = null,
        @t_2("SiteFeatureSetId") siteFeatureSetId: Long? = null,
    ): w_2<SubscriptionsStatusGetResponse>
}
