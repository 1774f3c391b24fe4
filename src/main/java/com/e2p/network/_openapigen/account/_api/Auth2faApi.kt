package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.o_2
import rv.p_2
import rv.t_2

/**
 * All three calls share the path /api/auth/2fa, so only their annotations tell them apart. Keep
 * each annotation with its own method.
 */
interface Auth2faApi {
    @KotlinxSerializationApi
    @p_2("/api/auth/2fa")
    suspend fun putAuth2fa(@a_2 request: AuthTwoFactorPutRequest): w_2<Unit>
    @KotlinxSerializationApi
    @o_2("/api/auth/2fa")
    suspend fun postAuth2fa(@a_2 request: AuthTwoFactorPostRequest): w_2<AuthTwoFactorPostResponse>
    @KotlinxSerializationApi
    @f_2("/api/auth/2fa")
    suspend fun getAuth2fa(@t_2("MaxResults") maxResults: Int? = null): w_2<AuthTwoFactorGetResponse>
}
