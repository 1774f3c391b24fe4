package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

/**
 * Takes no parameters; the response class decides which status fields must be present.
 */
interface PrivatemodepurchasesStatusApi {
    /**
     * Get status of private mode purchase
     */
    @KotlinxSerializationApi
    @f_2("/api/privatemodepurchases/status")
    suspend fun getPrivatemodepurchasesStatus(): w_2<PrivateModePurchasesStatusGetResponse>
}
