package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Shares AuthResponse with the affinity token exchange, so changing that type affects both.
 */
interface AuthApi {
    @KotlinxSerializationApi
    @o_2("/api/auth")
    suspend fun postAuth(@a_2 request: AuthAuthPostRequest): w_2<AuthResponse>
}
