package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

/**
 * Paging only. PageOffset comes before MaxResults here but after it in other searches, so pass
 * these by name.
 */
interface SearchHighlightsApi {

    @KotlinxSerializationApi
    @f_2("/api/search/highlights")
    suspend fun getSearchHighlights(
        @t_2("PageIndex") pageIndex: Int? = null,
        @t_2("PageSize") pageSize: Int? = null,
        @t_2("PageOffset") pageOffset: Int? = null,
        @t_2("MaxResults") maxResults: Int? = null,
    ): w_2<HighlightsSearchGetResponse>
}
