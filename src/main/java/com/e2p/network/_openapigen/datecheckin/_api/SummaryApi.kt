package com.e2p.network._openapigen.datecheckin._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

public interface SummaryApi {
    /**
     * UserId takes a list, so one call can ask about several users.
     */
    @f_2("/summary")
    @KotlinxSerializationApi
    public suspend fun getSummary(@t_2("UserId") userId: List<String>? = null):
            w_2<DateCheckinSummaryGetResponse>
}
