package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface UserlikesSummaryApi {
    /**
     * Takes no arguments; unlike the other calls here it uses f_2, not o_2.
     */
    @f_2("/api/userlikesSummary")
    @KotlinxSerializationApi
    suspend fun getUserlikesSummary(): w_2<UserLikesSummaryGetResponse>
}
