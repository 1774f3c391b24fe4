package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

interface HostaffiliatesApi {
    /**
     * The query key is the capitalised MaxResults, not the parameter name.
     */
    @KotlinxSerializationApi
    @f_2("/api/hostaffiliates")
    suspend fun getHostaffiliates(
        @t_2("MaxResults") maxResults: Int? = null
    ): w_2<HostAffiliatesCollectionResponseOfHostAffiliatesApiResult>
}
