package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.b_2
import rv.s_2

/**
 * Both ids are required Longs placed in the path; unlike removing a like, this delete returns
 * DeleteCommentResponse rather than Unit.
 */
interface V1ApiPostPostIdCommentCommentIdApi {

    /**
     * Delete the specific comment in the specific post
     */
    @KotlinxSerializationApi
    @b_2("/services/evvetra/v1/api/Post/{postId}/comment/{commentId}")
    suspend fun deleteV1ApiPostPostIdCommentCommentId(
        @s_2("postId") postId: Long,
        @s_2("commentId") commentId: Long,
    ): w_2<DeleteCommentResponse>?
}
