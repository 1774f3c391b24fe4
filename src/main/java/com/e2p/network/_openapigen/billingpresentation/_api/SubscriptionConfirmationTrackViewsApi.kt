package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface SubscriptionConfirmationTrackViewsApi {

    /**
     * The result is typed Unit, so callers get no reply data from this call.
     */
    @o_2("/api/subscription/confirmation/trackViews")
    @KotlinxSerializationApi
    suspend fun postSubscriptionConfirmationTrackViews(
        @a_2 request: ConfirmationTrackViewsPostRequest,
    ): w_2<Unit>
}
