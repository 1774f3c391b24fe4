package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import httpclient.ApiResponse
import httpapi.Get
import httpapi.Query

/**
 * Gets the counters, optionally including the matches counts.
 */
public interface AffinityCountsApi {
    /**
     * The flag goes out as query parameter "IncludeMatchesCounts", and its null default lets
     * callers leave it out.
     */
    @KotlinxSerializationApi
    @Get(value = "/api/affinity/counts")
    public suspend fun getAffinityCounts(@Query("IncludeMatchesCounts")
    includeMatchesCounts: Boolean? = null): ApiResponse<CountsCountsGetResponse>
}
