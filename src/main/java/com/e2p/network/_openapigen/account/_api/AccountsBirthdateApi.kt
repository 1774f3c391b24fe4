package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.f_2
import rv.p_2

/**
 * GET and PUT share one birthdate path; the PUT result is typed with Unit, and GET yields
 * AccountsBirthdateGetResponse.
 */
interface AccountsBirthdateApi {
    /**
     * PUT /api/accounts/birthdate
     */
    @KotlinxSerializationApi
    @p_2("/api/accounts/birthdate")
    suspend fun putAccountsBirthdate(@a_2 request: AccountsBirthdatePutRequest): w_2<Unit>

    /**
     * GET /api/accounts/birthdate
     */
    @KotlinxSerializationApi
    @f_2("/api/accounts/birthdate")
    suspend fun getAccountsBirthdate(): w_2<AccountsBirthdateGetResponse>
}
