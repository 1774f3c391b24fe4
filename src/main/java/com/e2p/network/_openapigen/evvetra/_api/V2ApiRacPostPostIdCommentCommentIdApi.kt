package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.o_2
import rv.s_2
import rv.t_2

/**
 * Same report shape as the post route, with commentId added to the path; reasonId is still a
 * required Int query value.
 */
interface V2ApiRacPostPostIdCommentCommentIdApi {

    /**
     * POST /services/evvetra/v2/api/Rac/post/{postId}/comment/{commentId}
     */
    @KotlinxSerializationApi
    @o_2("/services/evvetra/v2/api/Rac/post/{postId}/comment/{commentId}")
    suspend fun postV2ApiRacPostPostIdCommentCommentId(
        @s_2("postId") postId: Long,
        @s_2("commentId") commentId: Long,
        @t_2("reasonId") reasonId: Int,
    ): w_2<Unit>?
}
