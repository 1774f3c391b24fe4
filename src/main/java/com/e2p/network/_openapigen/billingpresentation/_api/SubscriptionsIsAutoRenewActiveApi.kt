package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.p_2
import rv.t_2

interface SubscriptionsIsAutoRenewActiveApi {

    /**
     * acctDtlId defaults to null; the path keeps capital letters, unlike its sibling paths.
     */
    @KotlinxSerializationApi
    @p_2("/api/subscriptions/IsAutoRenewActive")
    suspend fun putSubscriptionsIsAutoRenewActive(
        @t_2("AcctDtlId") acctDtlId: Long? = null,
        @a_2 request: AutoRenewActiveRequest,
    ): w_2<Unit>
}
