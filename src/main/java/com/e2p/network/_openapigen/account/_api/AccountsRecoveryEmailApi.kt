/*
 * Retrofit interface with one suspending GET call, whose body is decoded into
 * AccountsRecoveryEmailGetResponse.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface AccountsRecoveryEmailApi {
    /**
     * Returns the raw Response, so callers check the status before reading a body that may be
     * null.
     */
    @KotlinxSerializationApi
    @GET("/api/accounts/recovery/email")
    suspend fun getAccountsRecoveryEmail(): Response<com.e2p.network._openapigen.account._api.AccountsRecoveryEmailGetResponse>
}
