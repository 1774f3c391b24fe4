package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.evvetra._enum.CommentsSortOrder
import nv.w_2
import rv.f_2
import rv.s_2
import rv.t_2

/**
 * Paging defaults to page 0 with 20 comments, and sort stays null unless a CommentsSortOrder is
 * given. Passing null explicitly replaces those defaults.
 */
interface V1ApiPostPostIdCommentsApi {

    /**
     * Get comments of the specific post
     */
    @KotlinxSerializationApi
    @f_2("/services/evvetra/v1/api/Post/{postId}/comments")
    suspend fun getV1ApiPostPostIdComments(
        @s_2("postId") postId: Long,
        @t_2("pageIndex") pageIndex: Int? = 0,
        @t_2("pageSize") pageSize: Int? = 20,
        @t_2("sort") sort: CommentsSortOrder? = null,
    ): w_2<GetPostCommentsResponse>?
}
