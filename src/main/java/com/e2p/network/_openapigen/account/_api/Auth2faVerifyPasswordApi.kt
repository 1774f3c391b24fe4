package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * The response payload is typed Unit, so this call gives back no fields to read.
 */
interface Auth2faVerifyPasswordApi {
    @KotlinxSerializationApi
    @o_2("/api/auth/2fa/verifyPassword")
    suspend fun postAuth2faVerifyPassword(@a_2 request: AuthTwoFactorVerifyPasswordPostRequest): w_2<Unit>
}
