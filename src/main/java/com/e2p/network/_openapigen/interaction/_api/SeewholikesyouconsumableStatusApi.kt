package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface SeewholikesyouconsumableStatusApi {
    /**
     * Takes no parameters; callers must handle a null result.
     */
    @KotlinxSerializationApi
    @f_2("/api/seewholikesyouconsumable/status")
    suspend fun getSeewholikesyouconsumableStatus(): w_2<FenreRexConsumableStatusGetResponse>?
}
