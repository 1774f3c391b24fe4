package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface V1ApiInteractionUserLikesApi {

    /**
     * Returns UserLikesPostResponse, which is named differently from the response types of the
     * other interaction calls.
     */
    @KotlinxSerializationApi
    @o_2("/services/socialplaybook/v1/api/Interaction/UserLikes")
    public suspend fun postV1ApiInteractionUserLikes(
        @a_2 request: UserLikesRequest,
    ): w_2<UserLikesPostResponse>
}
