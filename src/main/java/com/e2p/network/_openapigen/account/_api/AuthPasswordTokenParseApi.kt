package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface AuthPasswordTokenParseApi {
    /**
     * Suspending: this must run inside a coroutine or another suspend function.
     */
    @o_2("/api/auth/password/token/parse")
    @KotlinxSerializationApi
    suspend fun postAuthPasswordTokenParse(@a_2 request: ResetPasswordTokenParseApiRequest): w_2<ResetPasswordTokenParseApiResponse>
}
