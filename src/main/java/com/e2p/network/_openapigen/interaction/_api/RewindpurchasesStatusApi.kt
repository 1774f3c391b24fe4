package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface RewindpurchasesStatusApi {
    /**
     * The route takes no path or query parameters, and it must be called from a coroutine.
     */
    @f_2("/api/rewindpurchases/status")
    @KotlinxSerializationApi
    suspend fun getRewindpurchasesStatus(): w_2<RewindPurchasesStatusGetResponse>
}
