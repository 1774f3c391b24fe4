package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.o_2
import rv.s_2

interface V1ApiCommunityCommunityIdLeaveApi {

    /**
     * Mirrors join, with the same path id and Unit result but a different final segment.
     */
    @KotlinxSerializationApi
    @o_2("/services/evvetra/v1/api/Community/{communityId}/leave")
    public suspend fun postV1ApiCommunityCommunityIdLeave(
        @s_2("communityId") communityId: Int,
    ): w_2<Unit>
}
