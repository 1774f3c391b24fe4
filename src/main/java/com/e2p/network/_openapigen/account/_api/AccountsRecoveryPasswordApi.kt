/*
 * Retrofit interface with one suspending PUT call, which sends AccountsRecoveryPasswordPutRequest
 * as the request body.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface AccountsRecoveryPasswordApi {
    /**
     * With a Unit response type, no body is read, so the Response status is the only sign of
     * success.
     */
    @KotlinxSerializationApi
    @PUT("/api/accounts/recovery/password")
    suspend fun putAccountsRecoveryPassword(@Body request: AccountsRecoveryPasswordPutRequest): Response<Unit>
}
