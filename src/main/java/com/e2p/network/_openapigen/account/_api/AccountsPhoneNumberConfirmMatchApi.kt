package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

public interface AccountsPhoneNumberConfirmMatchApi {
    /**
     * Callable only from a coroutine or another suspend function; the result type is w_2 of
     * PhoneNumberConfirmMatchResponse.
     */
    @KotlinxSerializationApi
    @o_2("/api/accounts/phoneNumber/confirmMatch")
    public suspend fun postAccountsPhoneNumberConfirmMatch(
        @a_2
        request: PhoneNumberConfirmMatchRequest
    ): w_2<PhoneNumberConfirmMatchResponse>
}
