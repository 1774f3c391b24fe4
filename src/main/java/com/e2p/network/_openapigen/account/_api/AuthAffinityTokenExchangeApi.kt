package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Returns the same AuthResponse type as AuthApi.postAuth, so any change to that type affects both
 * calls.
 */
interface AuthAffinityTokenExchangeApi {
    @KotlinxSerializationApi
    @o_2("/api/auth/affinityTokenExchange")
    suspend fun postAuthAffinityTokenExchange(@a_2 request: AuthAffinityTokenExchangePostRequest): w_2<AuthResponse>
}
