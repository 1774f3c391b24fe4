package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

interface V1ApiCommunityApi {

    /**
     * communityId is optional here. In the feed calls it fills the path and must be given.
     */
    @KotlinxSerializationApi
    @f_2("/services/socialplaybook/v1/api/Community")
    public suspend fun getV1ApiCommunity(
        @t_2("communityId") communityId: Int? = null,
    ): w_2<CommunityGetResponse>
}
