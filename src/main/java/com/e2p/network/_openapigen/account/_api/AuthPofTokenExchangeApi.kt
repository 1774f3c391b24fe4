package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.o_2

/**
 * Being suspend, it must be called from a coroutine; the AuthResponse comes wrapped in w_2.
 */
public interface AuthPofTokenExchangeApi {
    /**
     * Call Post on /api/auth/pofTokenExchange
     */
    @o_2("/api/auth/pofTokenExchange")
    @KotlinxSerializationApi
    public suspend fun postAuthPofTokenExchange(
        @a_2
        request: AuthPofTokenExchangePostRequest,
    ): w_2<AuthResponse>
}
