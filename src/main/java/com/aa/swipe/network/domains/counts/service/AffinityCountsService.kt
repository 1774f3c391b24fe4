/*
 * Calls AffinityCountsApi through the base service's executeCall and maps the response with
 * AffinityCountsMapper through mapResult.
 */
package com.aa.swipe.network.domains.counts.service

import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.mapResult
import com.e2p.network._openapigen.affinitypresentation._api.AffinityCountsApi
import com.e2p.network._openapigen.affinitypresentation._api.CountsCountsGetResponse
import mappers.AffinityCountsMapper

class AffinityCountsService(api: javax.inject.Provider<AffinityCountsApi>) :
    BaseRetrofitService<AffinityCountsApi>(api) {
    /**
     * includeMatches is passed unchanged to getAffinityCounts. AffinityCountsProvider always
     * passes true.
     */
    suspend fun fetchCounts(includeMatches: Boolean) =
        executeCall { api.getAffinityCounts(includeMatches) }
            .mapResult(::mapResponse)

    private fun mapResponse(response: CountsCountsGetResponse) = AffinityCountsMapper.map(response)
}
