package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.o_2
import rv.s_2

/**
 * postId is a Long, as in every Post route here; the call sends no body and its result carries
 * Unit.
 */
interface V1ApiPostMarkPostViewedPostIdApi {

    /**
     * Mark post as seen
     */
    @KotlinxSerializationApi
    @o_2("/services/evvetra/v1/api/Post/MarkPostViewed/{postId}")
    suspend fun postV1ApiPostMarkPostViewedPostId(
        @s_2("postId") postId: Long,
    ): w_2<Unit>?
}
