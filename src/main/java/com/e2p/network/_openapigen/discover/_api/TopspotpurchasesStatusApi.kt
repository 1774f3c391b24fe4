package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

public interface TopspotpurchasesStatusApi {
    /**
     * Takes no parameters, so every call requests the same fixed path.
     */
    @f_2("/api/topspotpurchases/status")
    @KotlinxSerializationApi
    public suspend fun getTopspotpurchasesStatus(): w_2<TopSpotPurchasesStatusGetResponse>
}
