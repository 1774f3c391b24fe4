package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

/**
 * Both paging arguments default to null here, whereas the comments call defaults to page 0 and
 * size 20.
 */
interface V1ApiMemberFeedApi {

    /**
     * Get member feed
     */
    @KotlinxSerializationApi
    @f_2("/services/evvetra/v1/api/member/feed")
    suspend fun getV1ApiMemberFeed(
        @t_2("pageIndex") pageIndex: Int? = null,
        @t_2("pageSize") pageSize: Int? = null,
    ): w_2<FeedGetResponse>?
}
