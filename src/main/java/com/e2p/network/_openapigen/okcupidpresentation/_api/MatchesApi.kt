package com.e2p.network._openapigen.okcupidpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.okcupidpresentation._enum.MatchesSortOrder
import com.e2p.network._openapigen.okcupidpresentation._enum.OkCupidMatchType
import com.e2p.network._openapigen.okcupidpresentation._enum.PaginationType
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Response

/**
 * Every filter and paging argument is optional and defaults to null, so callers name only what
 * they set. The query keys are the PascalCase strings in the annotations, not the Kotlin parameter
 * names. Renaming a parameter leaves the request unchanged, while editing a key string changes
 * what the server receives.
 */
public interface MatchesApi {

    /**
     * Gets OkCupid matches
     *
     * @param includeLocation  (optional)
     * @param includeUserRank  (optional)
     * @param matchType OkCupid match type (optional)
     * @param sortOrder  (optional)
     * @param cursor Pagination cursor (optional)
     * @param paginationType  (optional)
     * @param pageIndex  (optional)
     * @param pageSize  (optional)
     * @param pageOffset  (optional)
     * @param maxResults  (optional)
     * @return OkCupidMatchesGetResponse
     */
    @KotlinxSerializationApi
    @GET("/api/okcupid/matches")
    public suspend fun getMatches(
        @Query(value = "IncludeLocation") includeLocation: kotlin.Boolean? = null,
        @Query(value = "IncludeUserRank") includeUserRank: kotlin.Boolean? = null,
        @Query(value = "MatchType") matchType: OkCupidMatchType? = null,
        @Query(value = "SortOrder") sortOrder: MatchesSortOrder? = null,
        @Query(value = "Cursor") cursor: kotlin.String? = null,
        @Query(value = "PaginationType") paginationType: PaginationType? = null,
        @Query(value = "PageIndex") pageIndex: kotlin.Int? = null,
        @Query(value = "PageSize") pageSize: kotlin.Int? = null,
        @Query(value = "PageOffset") pageOffset: kotlin.Int? = null,
        @Query(value = "MaxResults") maxResults: kotlin.Int? = null
    ): Response<OkCupidMatchesGetResponse>

}
