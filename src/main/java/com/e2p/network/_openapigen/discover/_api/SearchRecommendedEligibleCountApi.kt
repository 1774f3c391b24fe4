package com.e2p.network._openapigen.discover._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

/**
 * Takes no arguments and returns RecommendedSearchEligibleCountGetResponse.
 */
interface SearchRecommendedEligibleCountApi {

    @KotlinxSerializationApi
    @f_2("/api/search/recommendedEligibleCount")
    suspend fun getSearchRecommendedEligibleCount(): w_2<RecommendedSearchEligibleCountGetResponse>
}
