package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

/**
 * Takes the same paging arguments and returns the same FeedGetResponse as the member feed; only
 * the path adds /club.
 */
interface V1ApiMemberFeedClubApi {

    /**
     * Get club feed posts
     */
    @KotlinxSerializationApi
    @f_2("/services/evvetra/v1/api/member/feed/club")
    suspend fun getV1ApiMemberFeedClub(
        @t_2("pageIndex") pageIndex: Int? = null,
        @t_2("pageSize") pageSize: Int? = null,
    ): w_2<FeedGetResponse>?
}
