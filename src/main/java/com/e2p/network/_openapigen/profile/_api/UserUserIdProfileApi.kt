package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.s_2
import rv.t_2

interface UserUserIdProfileApi {

    /**
     * enrichLocation goes out under the capitalized name "EnrichLocation"; omitting it passes
     * null.
     */
    @f_2("/api/user/{userId}/profile")
    @KotlinxSerializationApi
    suspend fun getUserUserIdProfile(
        @s_2("userId") userId: String,
        @t_2("EnrichLocation") enrichLocation: Boolean? = null,
    ): w_2<ObsoleteUserProfileGetResponse>

}
