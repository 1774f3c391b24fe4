package com.aa.swipe.network.domains.aisuggestionsoptout.api

import com.aa.swipe.network.domains.aisuggestionsoptout.model.AiSuggestionsOptOutRequest
import com.aa.swipe.network.domains.aisuggestionsoptout.model.AiSuggestionsOptOutResponse
import nv.w_2
import rv.a_2
import rv.f_2
import rv.p_2

/**
 * Both methods use the same path, so changing the endpoint means editing both annotations
 * together.
 */
interface AiSuggestionsOptOutApi {
    @f_2("services/suggestion/api/opt-out")
    suspend fun getOptOut(): w_2<AiSuggestionsOptOutResponse>

    @p_2("services/suggestion/api/opt-out")
    suspend fun putOptOut(
        @a_2 request: AiSuggestionsOptOutRequest,
    ): w_2<Void>
}
