package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Its one call suspends, so callers need a coroutine, and it may return null instead of a
 * response.
 */
interface AffinityMatchesGroupbysectionApi {
    /**
     * Returns affinity matches grouped by section.
     */
    @KotlinxSerializationApi
    @o_2("/api/affinity/matches/groupbysection")
    suspend fun postAffinityMatchesGroupbysection(@a_2 request: AffinityMatchesBySectionGroupPostRequest): w_2<AffinityMatchesBySectionGroupPostResponse>?
}
