package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

/**
 * The response body is a bare Boolean, not an object wrapping one.
 */
interface SubscriptionCanpurchasePrivatemodeApi {
    @KotlinxSerializationApi
    @f_2("/api/subscription/canpurchase/privatemode")
    suspend fun getSubscriptionCanpurchasePrivatemode(
    ): w_2<Boolean>
}
