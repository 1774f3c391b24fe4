package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

interface V1ApiDiscoverClubsApi {

    /**
     * includeRecommended is a nullable Boolean defaulting to null, so leaving it out differs from
     * passing false.
     */
    @KotlinxSerializationApi
    @f_2("/services/evvetra/v1/api/discover/clubs")
    public suspend fun getV1ApiDiscoverClubs(
        @t_2("includeRecommended") includeRecommended: Boolean? = null,
    ): w_2<CommunitiesGetResponse>
}
