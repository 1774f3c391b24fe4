package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface AuthOkcTokenExchangeApi {
    /**
     * The result type is AuthResponse, not an endpoint-specific response class.
     */
    @o_2("/api/auth/okcTokenExchange")
    @KotlinxSerializationApi
    suspend fun postAuthOkcTokenExchange(@a_2 request: AuthOkcTokenExchangePostRequest): w_2<AuthResponse>
}
