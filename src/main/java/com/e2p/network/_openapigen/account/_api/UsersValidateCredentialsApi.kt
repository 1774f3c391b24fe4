package com.e2p.network._openapigen.account._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

/**
 * The method is suspending, so it can only be called from a coroutine or another suspend function.
 */
interface UsersValidateCredentialsApi {
    @KotlinxSerializationApi
    @o_2("/api/users/validateCredentials")
    suspend fun postUsersValidateCredentials(
        @a_2 request: UsersValidateCredentialsCredentialsRequest,
    ): w_2<UsersValidateCredentialsGetResponse>
}
