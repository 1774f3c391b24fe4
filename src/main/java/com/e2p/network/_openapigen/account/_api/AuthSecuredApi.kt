package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.p_2

interface AuthSecuredApi {
    /**
     * The wrapped AuthResponse is nullable, so callers must handle a missing value.
     */
    @KotlinxSerializationApi
    @p_2("/api/auth/secured")
    suspend fun putAuthSecured(@a_2 request: AuthSecuredAuthSecuredRequest): w_2<AuthResponse?>
}
