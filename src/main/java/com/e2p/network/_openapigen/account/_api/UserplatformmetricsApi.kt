package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.p_2

interface UserplatformmetricsApi {

    @p_2("/api/userplatformmetrics")
    @KotlinxSerializationApi
    suspend fun putUserplatformmetrics(
        @a_2
        request: UserPlatformMetricsPutRequest,
    ): w_2<Unit>
}
