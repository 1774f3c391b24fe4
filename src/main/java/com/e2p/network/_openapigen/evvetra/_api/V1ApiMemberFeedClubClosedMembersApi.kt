package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

/**
 * The fixed path is the only input, with no paging or id arguments; the result is
 * CommunityMembersGetResponse rather than a feed.
 */
interface V1ApiMemberFeedClubClosedMembersApi {

    /**
     * GET /services/evvetra/v1/api/member/feed/club/closed/members
     */
    @KotlinxSerializationApi
    @f_2("/services/evvetra/v1/api/member/feed/club/closed/members")
    suspend fun getV1ApiMemberFeedClubClosedMembers(): w_2<CommunityMembersGetResponse>?
}
