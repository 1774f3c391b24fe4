package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.p_2

public interface AccountsPhoneNumberApi {
    /**
     * Suspends, so callers need a coroutine; the result type is w_2 of Unit.
     */
    @KotlinxSerializationApi
    @p_2("/api/accounts/phoneNumber")
    public suspend fun putAccountsPhoneNumber(
        @a_2
        request: AccountsPhoneNumberPutRequest
    ): w_2<Unit>
}
