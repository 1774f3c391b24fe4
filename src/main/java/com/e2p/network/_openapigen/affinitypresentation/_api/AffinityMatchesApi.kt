package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.AffinityMatchType
import com.e2p.network._openapigen.affinitypresentation._enum.PaginationType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.t_2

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
     * @param `includeSelfieVerificationStatus` Flag to indicate if match selfie verification status should be loaded
     * @param `cursor` The next cursor to execute
     * @param `paginationType`
     * @param `pageIndex` The page index of the results.
     * @param `pageSize` The page size of the results
     * @param `pageOffset` The offset to start results from
     * @param `maxResults` The maximum results to return.
     */
    @KotlinxSerializationApi
    @f_2("/api/affinity/matches")
    public suspend fun getAffinityMatches(@t_2("MatchType") `matchType`: AffinityMatchType? = null, @t_2("IncludePendingMatches") `includePendingMatches`: Boolean? = null, @t_2("IncludePendingNotes") `includePendingNotes`: Boolean? = null, @t_2("IncludeSelfieVerificationStatus") `includeSelfieVerificationStatus`: Boolean? = null, @t_2("Cursor") `cursor`: String? = null, @t_2("PaginationType") `paginationType`: PaginationType? = null, @t_2("PageIndex") `pageIndex`: Int? = null, @t_2("PageSize") `pageSize`: Int? = null, @t_2("PageOffset") `pageOffset`: Int? = null, @t_2("MaxResults") `maxResults`: Int? = null): w_2<GetResponse>
}
