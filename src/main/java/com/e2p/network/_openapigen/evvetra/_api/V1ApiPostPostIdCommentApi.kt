package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.s_2
import rv.o_2

/**
 * postId goes into the path and PostCommentRequest into the body; both are required and have no
 * defaults.
 */
interface V1ApiPostPostIdCommentApi {

    /**
     * Create a post comment
     *
     * @param request - http body
     */
    @KotlinxSerializationApi
    @o_2("/services/evvetra/v1/api/Post/{postId}/comment")
    suspend fun postV1ApiPostPostIdComment(
        @s_2("postId") postId: Long,
        @a_2 request: PostCommentRequest,
    ): w_2<PostCommentResponse>?
}
