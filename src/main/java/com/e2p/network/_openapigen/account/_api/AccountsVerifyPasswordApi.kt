package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

public interface AccountsVerifyPasswordApi {
    /**
     * The result type is nullable, so callers must handle a null return as well as the wrapped
     * response.
     */
    @o_2("/api/accounts/verifyPassword")
    @KotlinxSerializationApi
    public suspend fun postAccountsVerifyPassword(
        @a_2
        request: AccountVerifyPasswordVerifyPasswordRequest,
    ): w_2<AccountVerifyPasswordVerifyPasswordResponse>?
}
