package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discover._enum.SortOrder
import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

/**
 * All arguments default to null. OrderBy takes SortOrder, the same enum the reverse and
 * more-like-this searches use.
 */
interface SearchMutualApi {

    @KotlinxSerializationApi
    @f_2("/api/search/mutual")
    suspend fun getSearchMutual(
        @t_2("OrderBy") orderBy: SortOrder? = null,
        @t_2("PageIndex") pageIndex: Int? = null,
        @t_2("PageSize") pageSize: Int? = null,
        @t_2("PageOffset") pageOffset: Int? = null,
        @t_2("MaxResults") maxResults: Int? = null,
    ): w_2<MutualSearchGetResponse>
}
