package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface AuthPasswordResetApi {
    /**
     * Typed as Unit, so callers get no decoded response value.
     */
    @o_2("/api/auth/password/reset")
    @KotlinxSerializationApi
    suspend fun postAuthPasswordReset(@a_2 request: ResetPasswordPostRequest): w_2<Unit>
}
