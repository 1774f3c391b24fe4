package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

/**
 * Whether the account may be deleted now, and if not, why.
 */
interface AccountsDeleteEligibilityStatusApi {
    @KotlinxSerializationApi
    @GET("/api/accounts/deleteEligibilityStatus")
    suspend fun getAccountsDeleteEligibilityStatus(): Response<AccountsDeleteEligibilityStatusGetResponse>
}
