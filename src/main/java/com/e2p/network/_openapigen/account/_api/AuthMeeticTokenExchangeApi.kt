package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface AuthMeeticTokenExchangeApi {
    /**
     * Suspend function: call it only from a coroutine or another suspend function.
     */
    @o_2("/api/auth/meeticTokenExchange")
    @KotlinxSerializationApi
    suspend fun postAuthMeeticTokenExchange(@a_2 request: PostAuthMeeticTokenRequest): w_2<PostAuthMeeticTokenResponse>
}
