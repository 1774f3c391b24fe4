package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.s_2
import rv.t_2

interface V1ApiCommunityCommunityIdFeedApi {

    /**
     * communityId is non-null because it fills the {communityId} path segment; paging defaults to
     * 0 and 20.
     */
    @KotlinxSerializationApi
    @f_2("/services/evvetra/v1/api/Community/{communityId}/feed")
    public suspend fun getV1ApiCommunityCommunityIdFeed(
        @s_2("communityId") communityId: Int,
        @t_2("pageIndex") pageIndex: Int? = 0,
        @t_2("pageSize") pageSize: Int? = 20,
    ): w_2<FeedGetResponse>
}
