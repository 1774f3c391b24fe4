package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

interface V1ApiCommunityMembersApi {

    /**
     * Unlike the other paged calls, pageIndex and pageSize default to null, not 0 and 20.
     */
    @KotlinxSerializationApi
    @f_2("/services/socialplaybook/v1/api/Community/members")
    public suspend fun getV1ApiCommunityMembers(
        @t_2("communityId") communityId: Int? = null,
        @t_2("pageIndex") pageIndex: Int? = null,
        @t_2("pageSize") pageSize: Int? = null,
    ): w_2<CommunityMembersGetResponse>
}
