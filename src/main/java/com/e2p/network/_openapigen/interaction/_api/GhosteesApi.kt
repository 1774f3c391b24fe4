package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.t_2

public interface GhosteesApi {
    /**
     * All four paging arguments default to null, so callers may pass any subset or none.
     */
    @KotlinxSerializationApi
    @f_2("/api/ghostees")
    public suspend fun getGhostees(
        @t_2("MaxResults")
        maxResults: Int? = null,
        @t_2("PageIndex")
        pageIndex: Int? = null,
        @t_2("PageSize")
        pageSize: Int? = null,
        @t_2("PageOffset")
        pageOffset: Int? = null,
    ): w_2<GhosteesGetResponse>
}
