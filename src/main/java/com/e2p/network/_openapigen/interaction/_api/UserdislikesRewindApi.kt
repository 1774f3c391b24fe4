package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface UserdislikesRewindApi {
    /**
     * Path nests under the userdislikes path but is a separate interface.
     */
    @o_2("/api/userdislikes/rewind")
    @KotlinxSerializationApi
    suspend fun postUserdislikesRewind(@a_2 request: UserDislikesRewindPostRequest): w_2<UserDislikeRewindPostResponse>
}
