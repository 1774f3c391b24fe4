package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.o_2

/**
 * Both methods share one path and take no arguments; only the result type differs.
 */
interface UsersSubmitProfileApi {
    @KotlinxSerializationApi
    @f_2("/api/users/submitProfile")
    suspend fun getUsersSubmitProfile(
    ): w_2<SubmitProfileGetResponse>

    @KotlinxSerializationApi
    @o_2("/api/users/submitProfile")
    suspend fun postUsersSubmitProfile(
    ): w_2<Unit>
}
