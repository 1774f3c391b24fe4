package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

/**
 * The only method is a suspend function, so it must be called from a coroutine.
 */
public interface ServergtmeventCallbackApi {
    @o_2("/api/servergtmevent/callback")
    @KotlinxSerializationApi
    public suspend fun postServergtmeventCallback(
        @a_2
        request: ServerGoogleTagManagerEventCallbackPostRequest,
    ): w_2<Unit>
}
