package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.o_2
import rv.s_2
import rv.t_2

/**
 * reasonId is a required Int query value, postId is a Long path segment, and the result is Unit.
 */
interface V2ApiRacPostPostIdApi {

    /**
     * POST /services/evvetra/v2/api/Rac/post/{postId}
     */
    @KotlinxSerializationApi
    @o_2("/services/evvetra/v2/api/Rac/post/{postId}")
    suspend fun postV2ApiRacPostPostId(
        @s_2("postId") postId: Long,
        @t_2("reasonId") reasonId: Int,
    ): w_2<Unit>?
}
