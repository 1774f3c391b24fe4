/*
 * Retrofit interface with one suspending POST that sends a password-verification request as the
 * body. It returns the whole Response, so callers check the status code and read the typed body
 * themselves.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface AccountsVerifyPasswordApi {
    @POST("/api/accounts/verifyPassword")
    @KotlinxSerializationApi
    public suspend fun postAccountsVerifyPassword(
        @Body
        request: AccountVerifyPasswordVerifyPasswordRequest,
    ): Response<AccountVerifyPasswordVerifyPasswordResponse>?
}
