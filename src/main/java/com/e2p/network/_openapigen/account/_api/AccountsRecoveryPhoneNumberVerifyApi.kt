package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface AccountsRecoveryPhoneNumberVerifyApi {

    /**
     * Suspending call, so it must be invoked from a coroutine or another suspend function.
     */
    @KotlinxSerializationApi
    @o_2("/api/accounts/recovery/phoneNumber/verify")
    suspend fun postAccountsRecoveryPhoneNumberVerify(
        @a_2
        request: AccountsRecoveryPhoneNumberVerifyPostRequest,
    ): w_2<AccountsRecoveryPhoneNumberVerifyPostResponse>
}
