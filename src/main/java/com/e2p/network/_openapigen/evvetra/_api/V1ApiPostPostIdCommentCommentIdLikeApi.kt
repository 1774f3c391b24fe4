package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.b_2
import rv.o_2
import rv.s_2

/**
 * Liking and unliking share one path keyed by postId and commentId. Liking returns LikeResponse
 * and removing a like returns Unit, so only the like call gives a LikeResponse to read back.
 */
interface V1ApiPostPostIdCommentCommentIdLikeApi {

    /**
     * Remove like of the specific post comment
     */
    @KotlinxSerializationApi
    @b_2("/services/evvetra/v1/api/Post/{postId}/comment/{commentId}/like")
    suspend fun deleteV1ApiPostPostIdCommentCommentIdLike(
        @s_2("postId") postId: Long,
        @s_2("commentId") commentId: Long,
    ): w_2<Unit>?

    /**
     * Like the specific post comment
     */
    @KotlinxSerializationApi
    @o_2("/services/evvetra/v1/api/Post/{postId}/comment/{commentId}/like")
    suspend fun postV1ApiPostPostIdCommentCommentIdLike(
        @s_2("postId") postId: Long,
        @s_2("commentId") commentId: Long,
    ): w_2<LikeResponse>?
}
