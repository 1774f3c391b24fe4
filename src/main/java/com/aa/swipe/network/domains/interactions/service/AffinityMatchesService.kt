/*
 * Fetches matches for a section group by passing the request to the affinity network API's
 * getMatchesByCategory, running that call inside the base service's executeCall so the result
 * comes back as an ApiResponse.
 */
package com.aa.swipe.network.domains.interactions.service

import com.aa.swipe.network.affinitynetwork.AffinityNetworkApi
import com.aa.swipe.network.affinitynetwork.model.MatchesBySectionGroupPostRequestDto
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.e2p.network._openapigen.affinitypresentation._api.AffinityMatchesBySectionGroupPostResponse

class AffinityMatchesService(api: javax.inject.Provider<AffinityNetworkApi>) : BaseRetrofitService<AffinityNetworkApi>(api) {

    suspend fun fetchMatchesBySectionGroup(
        request: MatchesBySectionGroupPostRequestDto,
    ): ApiResponse<AffinityMatchesBySectionGroupPostResponse> {
        return executeCall {
            // The request is forwarded unchanged.
            getApi().getMatchesByCategory(request)
        }
    }
}
