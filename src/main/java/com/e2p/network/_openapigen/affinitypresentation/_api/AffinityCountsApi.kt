/*
 * Declares the Retrofit GET for the affinity counters, with an optional flag that asks for matches
 * counts to be included.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Gets the counters, optionally including the matches counts.
 */
public interface AffinityCountsApi {
    /**
     * When includeMatchesCounts is left at its null default, Retrofit leaves the
     * IncludeMatchesCounts query parameter out of the URL entirely.
     */
    @KotlinxSerializationApi
    @GET(value = "/api/affinity/counts")
    public suspend fun getAffinityCounts(@Query("IncludeMatchesCounts")
    includeMatchesCounts: Boolean? = null): Response<CountsCountsGetResponse>
}
