package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.o_2
import rv.s_2

interface UserUserIdForwardEmailApi {

    /**
     * userId fills the {userId} path segment; the call takes no other input.
     */
    @o_2("/api/user/{userId}/forward/email")
    @KotlinxSerializationApi
    suspend fun postUserUserIdForwardEmail(
        @s_2("userId") userId: String,
    ): w_2<Unit>

}
