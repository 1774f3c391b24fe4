package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.o_2
import rv.s_2
import rv.t_2

interface SubscriptionVerificallbacksPlatformKeyApi {
    /**
     * The "{platformKey}" placeholder must match the s_2 name below. The remaining keys are
     * nullable and default to null.
     */
    @o_2(value = "/api/subscription/verificallbacks/{platformKey}")
    @KotlinxSerializationApi
    suspend fun postSubscriptionVerificallbacksPlatformKey(
        @s_2(value = "platformKey") platformKey: String,
        @t_2(value = "Event") event: String? = null,
        @t_2(value = "CaseId") caseId: String? = null,
        @t_2(value = "NotificationId") notificationId: String? = null,
    ): w_2<Unit>
}
