package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

public interface AccountsPhoneNumberApi {
    /**
     * Suspends, so callers need a coroutine; the result type is Response of Unit.
     */
    @KotlinxSerializationApi
    @PUT("/api/accounts/phoneNumber")
    public suspend fun putAccountsPhoneNumber(
        @Body
        request: AccountsPhoneNumberPutRequest
    ): Response<Unit>
}
