package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.Unit
import nv.w_2
import rv.a_2
import rv.b_2
import rv.o_2

/**
 * Both calls share /api/searchstate/track, and each requires its own request object with no
 * default.
 */
interface SearchstateTrackApi {
    @b_2("/api/searchstate/track")
    @KotlinxSerializationApi
    suspend fun deleteSearchstateTrack(@a_2 request: SearchStateTrackDeleteRequest): w_2<Unit>

    @o_2("/api/searchstate/track")
    @KotlinxSerializationApi
    suspend fun postSearchstateTrack(@a_2 request: SearchStateTrackPostRequest): w_2<Unit>
}
