package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface V1ApiDiscoverCommunitiesApi {

    /**
     * Shares the response type of the clubs call but takes no filter.
     */
    @KotlinxSerializationApi
    @f_2("/services/evvetra/v1/api/discover/communities")
    public suspend fun getV1ApiDiscoverCommunities(): w_2<CommunitiesGetResponse>
}
