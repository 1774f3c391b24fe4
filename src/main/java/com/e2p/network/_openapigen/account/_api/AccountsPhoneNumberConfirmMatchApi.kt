package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface AccountsPhoneNumberConfirmMatchApi {
    /**
     * Callable only from a coroutine or another suspend function; the result type is Response of
     * PhoneNumberConfirmMatchResponse.
     */
    @KotlinxSerializationApi
    @POST("/api/accounts/phoneNumber/confirmMatch")
    public suspend fun postAccountsPhoneNumberConfirmMatch(
        @Body
        request: PhoneNumberConfirmMatchRequest
    ): Response<PhoneNumberConfirmMatchResponse>
}
