package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

/**
 * Takes no arguments; its path sits beneath the highlights search path.
 */
interface SearchHighlightsCountsApi {

    @KotlinxSerializationApi
    @f_2("/api/search/highlights/counts")
    suspend fun getSearchHighlightsCounts(): w_2<HighlightsSearchCountsGetResponse>
}
