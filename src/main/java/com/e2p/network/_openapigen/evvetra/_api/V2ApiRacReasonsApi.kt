package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

/**
 * The payload is a List<RacReportReason> rather than a single response type like the other calls.
 */
interface V2ApiRacReasonsApi {

    /**
     * Get report reasons
     */
    @KotlinxSerializationApi
    @f_2("/services/socialplaybook/v2/api/Rac/reasons")
    suspend fun getV2ApiRacReasons(): w_2<List<RacReportReason>>?
}
