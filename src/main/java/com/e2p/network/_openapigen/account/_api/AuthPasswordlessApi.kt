package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface AuthPasswordlessApi {
    /**
     * Suspending call: invoke it from a coroutine or another suspend function.
     */
    @o_2("/api/auth/passwordless")
    @KotlinxSerializationApi
    suspend fun postAuthPasswordless(@a_2 request: AuthPasswordlessPostRequest): w_2<AuthPasswordlessPostResponse>
}
