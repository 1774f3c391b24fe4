package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.b_2
import rv.o_2
import rv.s_2

/**
 * Mirrors the comment like routes at post level: a like returns LikeResponse, a removal returns
 * Unit, and postId is a required Long.
 */
interface V1ApiPostPostIdLikeApi {

    /**
     * Remove like of the specific post
     */
    @KotlinxSerializationApi
    @b_2("/services/evvetra/v1/api/Post/{postId}/like")
    suspend fun deleteV1ApiPostPostIdLike(
        @s_2("postId") postId: Long,
    ): w_2<Unit>?

    /**
     * Like the specific post
     */
    @KotlinxSerializationApi
    @o_2("/services/evvetra/v1/api/Post/{postId}/like")
    suspend fun postV1ApiPostPostIdLike(
        @s_2("postId") postId: Long,
    ): w_2<LikeResponse>?
}
