/*
 * Retrofit interface that POSTs an email request and returns the HTTP response carrying a boolean
 * match result.
 */
package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface AccountsEmailConfirmMatchApi {

    /**
     * Returning Response leaves HTTP status checks and a possibly null body to the caller.
     */
    @KotlinxSerializationApi
    @POST("/api/accounts/email/confirmMatch")
    public suspend fun postAccountsEmailConfirmMatch(
      @Body
      `request`: AccountsEmailConfirmMatchRequest,
    ): Response<AccountsEmailConfirmMatchResponse>
}
