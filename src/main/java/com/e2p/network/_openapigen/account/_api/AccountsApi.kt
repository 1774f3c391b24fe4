package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.b_2
import rv.f_2
import rv.o_2
import rv.t_2

/**
 * Covers create, delete and list on /api/accounts; the MaxResults query parameter defaults to null
 * when callers omit it.
 */
interface AccountsApi {
    /**
     * POST /api/accounts
     */
    @KotlinxSerializationApi
    @o_2("/api/accounts")
    suspend fun postAccounts(@a_2 request: AccountsPostRequest): w_2<AccountsPostResponse>

    /**
     * DELETE /api/accounts
     */
    @KotlinxSerializationApi
    @b_2("/api/accounts")
    suspend fun deleteAccounts(): w_2<Unit>

    /**
     * GET /api/accounts
     */
    @KotlinxSerializationApi
    @f_2("/api/accounts")
    suspend fun getAccounts(@t_2("MaxResults") maxResults: Int? = null): w_2<AccountsGetResponse>
}
