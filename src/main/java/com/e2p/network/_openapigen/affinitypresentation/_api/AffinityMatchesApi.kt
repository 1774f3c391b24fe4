package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.AffinityMatchType
import com.e2p.network._openapigen.affinitypresentation._enum.PaginationType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



/**
 * The Suppress list turns off naming and style checks on this interface's backticked names and
 * long single-line signature. Every parameter of getAffinityMatches defaults to null, so callers
 * pass by name only the filters and paging values they need. Because the function is suspend, it
 * must be called from a coroutine.
 */
@Suppress("unused", "enumEntryName", "RemoveRedundantBackticks", "ImportOrdering", "UnusedImport", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "PropertyName", "LocalVariableName")
interface `AffinityMatchesApi` {
    /**
     * Loads affinity matches.
     *
     * @param `matchType` - filter on the requested type
     * @param `includePendingMatches` Flag to indicate if pending matches should be loaded
     * @param `includePendingNotes` Flag to indicate if pending notes should be loaded
     * @param `includePendingInboundMessages` Flag to indicate if pending inbound messages should be loaded
     * @param `includeSelfieVerificationStatus` Flag to indicate if match selfie verification status should be loaded
     * @param `cursor` The next cursor to execute
     * @param `paginationType`
     * @param `pageIndex` The page index of the results.
     * @param `pageSize` The page size of the results
     * @param `pageOffset` The offset to start results from
     * @param `maxResults` The maximum results to return.
     */
    @KotlinxSerializationApi
    @GET("/api/affinity/matches")
    public suspend fun getAffinityMatches(@Query("MatchType") `matchType`: AffinityMatchType? = null, @Query("IncludePendingMatches") `includePendingMatches`: Boolean? = null, @Query("IncludePendingNotes") `includePendingNotes`: Boolean? = null, @Query("IncludePendingInboundMessages") `includePendingInboundMessages`: Boolean? = null, @Query("IncludeSelfieVerificationStatus") `includeSelfieVerificationStatus`: Boolean? = null, @Query("Cursor") `cursor`: String? = null, @Query("PaginationType") `paginationType`: PaginationType? = null, @Query("PageIndex") `pageIndex`: Int? = null, @Query("PageSize") `pageSize`: Int? = null, @Query("PageOffset") `pageOffset`: Int? = null, @Query("MaxResults") `maxResults`: Int? = null): Response<GetResponse>
}
