/*
 * Fetches a page of spotlight results from the network API, running the request through the base
 * service's executeCall and converting the result with toSpotlightResponse via mapResult.
 */
package com.aa.swipe.network.domains.spotlight.service

import com.aa.swipe.network.affinitynetwork.AffinityNetworkApi
import com.aa.swipe.network.domains.spotlight.model.SpotlightResponse
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.network.retrofit.BaseRetrofitService
import com.aa.swipe.network.retrofit.mapResult
import javax.inject.Provider
import app.spotlight.mapping.toSpotlightResponse

class SpotlightSearchRepository(api: Provider<AffinityNetworkApi>) : BaseRetrofitService<AffinityNetworkApi>(api) {
    /**
     * All four paging arguments may be null and are passed unchanged to getSpotlight, with the API
     * instance obtained through getApi on each call.
     */
    suspend fun fetchSpotlight(
        pageIndex: Int?,
        pageSize: Int?,
        pageOffset: Int?,
        maxResults: Int?,
    ): ApiResponse<SpotlightResponse> = executeCall { getApi().getSpotlight(pageIndex, pageSize, pageOffset, maxResults) }.mapResult { it.toSpotlightResponse() }
}
