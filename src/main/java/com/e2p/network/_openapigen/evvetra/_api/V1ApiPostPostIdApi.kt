package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.b_2
import rv.f_2
import rv.s_2

/**
 * Delete and get share one path and differ only in annotation and result: delete yields Unit and
 * get yields GetPostResponse.
 */
interface V1ApiPostPostIdApi {

    /**
     * Delete the specific post
     */
    @KotlinxSerializationApi
    @b_2("/services/evvetra/v1/api/Post/{postId}")
    suspend fun deleteV1ApiPostPostId(
        @s_2("postId") postId: Long,
    ): w_2<Unit>?

    /**
     * Get the specific post
     */
    @KotlinxSerializationApi
    @f_2("/services/evvetra/v1/api/Post/{postId}")
    suspend fun getV1ApiPostPostId(
        @s_2("postId") postId: Long,
    ): w_2<GetPostResponse>?
}
