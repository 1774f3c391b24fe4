package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.s_2
import rv.t_2

interface V1ApiCommunityCommunityIdFeedClubApi {

    /**
     * The three location filters default to null and are not tied together here, so one coordinate
     * can be sent without the other; paging defaults stay 0 and 20.
     */
    @KotlinxSerializationApi
    @f_2("/services/evvetra/v1/api/Community/{communityId}/feed/club")
    public suspend fun getV1ApiCommunityCommunityIdFeedClub(
        @s_2("communityId") communityId: Int,
        @t_2("cityCode") cityCode: Int? = null,
        @t_2("latitude") latitude: Double? = null,
        @t_2("longitude") longitude: Double? = null,
        @t_2("pageIndex") pageIndex: Int? = 0,
        @t_2("pageSize") pageSize: Int? = 20,
    ): w_2<FeedGetResponse>
}
