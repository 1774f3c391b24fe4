package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Interface defining the API for removing matches from lists.
 */
interface MatchesRemovefromlistApi {

    /**
     * The whole body is this one object. Success carries Unit, so no response data is read.
     */
    @KotlinxSerializationApi
    @o_2("/api/matches/removefromlist")
    suspend fun postMatchesRemovefromlist(
        @a_2 request: MatchesRemoveFromListPostRequest,
    ): w_2<Unit>

}
