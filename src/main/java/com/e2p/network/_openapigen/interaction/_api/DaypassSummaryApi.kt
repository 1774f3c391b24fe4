package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

public interface DaypassSummaryApi {
    @f_2("/api/daypass/summary")
    @KotlinxSerializationApi
    public suspend fun getDaypassSummary(): w_2<DayPassSummaryResponse>
}
