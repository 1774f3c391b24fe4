package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface V1ApiActivityCountsApi {

    /**
     * No parameters, so the fixed path is the only input declared for this call.
     */
    @KotlinxSerializationApi
    @f_2("/services/socialplaybook/v1/api/Activity/counts")
    public suspend fun getV1ApiActivityCounts(): w_2<ActivityCounts>
}
