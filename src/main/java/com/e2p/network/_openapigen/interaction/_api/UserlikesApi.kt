package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface UserlikesApi {
    /**
     * Request and response use the V2 models although the path has no version segment.
     */
    @o_2("/api/userlikes")
    @KotlinxSerializationApi
    suspend fun postUserlikes(@a_2 request: UserLikesV2PostRequest): w_2<UserLikesV2PostResponse>
}
