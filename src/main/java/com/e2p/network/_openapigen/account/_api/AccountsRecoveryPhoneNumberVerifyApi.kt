/*
 * Declares a Retrofit endpoint that POSTs a recovery code and returns the wrapped response.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountsRecoveryPhoneNumberVerifyApi {

    /**
     * Returning Response means error statuses don't throw; body() is then null, so check
     * isSuccessful first.
     */
    @KotlinxSerializationApi
    @POST("/api/accounts/recovery/phoneNumber/verify")
    suspend fun postAccountsRecoveryPhoneNumberVerify(
        @Body
        request: AccountsRecoveryPhoneNumberVerifyPostRequest,
    ): Response<AccountsRecoveryPhoneNumberVerifyPostResponse>
}
