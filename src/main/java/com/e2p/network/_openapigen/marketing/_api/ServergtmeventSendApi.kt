package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

/**
 * Its request may carry only nulls, because delay and payload both have defaults.
 */
public interface ServergtmeventSendApi {
    @o_2("/api/servergtmevent/send")
    @KotlinxSerializationApi
    public suspend fun postServergtmeventSend(
        @a_2
        request: ServerGoogleTagManagerEventSendPostRequest,
    ): w_2<Unit>
}
