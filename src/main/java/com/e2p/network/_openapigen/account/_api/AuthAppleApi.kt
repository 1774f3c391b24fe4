package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * Returns its own AuthApplePostResponse type rather than the shared AuthResponse.
 */
interface AuthAppleApi {
    @KotlinxSerializationApi
    @o_2("/api/auth/apple")
    suspend fun postAuthApple(@a_2 request: AuthApplePostRequest): w_2<AuthApplePostResponse>
}
