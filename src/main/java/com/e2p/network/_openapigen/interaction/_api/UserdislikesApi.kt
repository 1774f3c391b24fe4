package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface UserdislikesApi {
    /**
     * Suspending call; the response comes wrapped in w_2, never returned bare.
     */
    @o_2("/api/userdislikes")
    @KotlinxSerializationApi
    suspend fun postUserdislikes(@a_2 request: UserDislikesPostRequest): w_2<UserDislikesPostResponse>
}
