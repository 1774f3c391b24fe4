package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.discover._enum.SortOrder
import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

/**
 * Same arguments as the mutual search, but MaxResults comes before PageOffset here, so positional
 * callers must follow this order.
 */
interface SearchReverseApi {

    @KotlinxSerializationApi
    @f_2("/api/search/reverse")
    suspend fun getSearchReverse(
        @t_2("OrderBy") orderBy: SortOrder? = null,
        @t_2("PageIndex") pageIndex: Int? = null,
        @t_2("PageSize") pageSize: Int? = null,
        @t_2("MaxResults") maxResults: Int? = null,
        @t_2("PageOffset") pageOffset: Int? = null,
    ): w_2<ReverseSearchGetResponse>
}
