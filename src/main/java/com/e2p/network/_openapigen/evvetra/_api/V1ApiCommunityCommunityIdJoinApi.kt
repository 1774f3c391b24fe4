package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.o_2
import rv.s_2

interface V1ApiCommunityCommunityIdJoinApi {

    /**
     * Takes only the path id, and the Unit body type leaves no data to read on success.
     */
    @KotlinxSerializationApi
    @o_2("/services/evvetra/v1/api/Community/{communityId}/join")
    public suspend fun postV1ApiCommunityCommunityIdJoin(
        @s_2("communityId") communityId: Int,
    ): w_2<Unit>
}
