package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * The result type carries Unit, so callers get no response data back.
 */
public interface TopspotCompletedCallbackApi {
    @o_2("/api/topspot/completedCallback")
    @KotlinxSerializationApi
    public suspend fun postTopspotCompletedCallback(@a_2 request: PostRequest): w_2<Unit>
}
