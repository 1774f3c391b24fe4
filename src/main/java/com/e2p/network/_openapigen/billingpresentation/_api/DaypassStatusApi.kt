package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

internal interface DaypassStatusApi {
    /**
     * Takes no parameters. The body is decoded as DayPassStatusGetResponse.
     */
    @KotlinxSerializationApi
    @f_2("/api/daypass/status")
    suspend fun getDaypassStatus(): w_2<DayPassStatusGetResponse>
}
