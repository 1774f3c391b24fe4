package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Returns AuthAnonymousResponse, not the AuthResponse used by the other sign-in calls.
 */
interface AuthAnonymousApi {
    @KotlinxSerializationApi
    @o_2("/api/auth/anonymous")
    suspend fun postAuthAnonymous(@a_2 request: AuthAnonymousPostRequest): w_2<AuthAnonymousResponse>
}
