package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.MatchesFilterCategory
import com.e2p.network._openapigen.affinitypresentation._enum.MatchesSortOrder
import com.e2p.network._openapigen.affinitypresentation._enum.PaginationType
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * No generated file held this interface. Its one call is the one MatchesInteractionsService
 * makes, with the parameters it names; the path and query names follow its siblings
 * (AffinityMatchesReceivedPendingStackApi, AffinityMatchesApi). Null parameters are left out of
 * the query string.
 */
interface AffinityMatchesReceivedPendingApi {
    @GET("/api/affinity/matches/receivedPending")
    @KotlinxSerializationApi
    suspend fun getAffinityMatchesReceivedPending(
        @Query("MinimumAge") minimumAge: Int? = null,
        @Query("MaximumAge") maximumAge: Int? = null,
        @Query("MaximumDistanceInMiles") maximumDistanceInMiles: Int? = null,
        @Query("Cursor") cursor: String? = null,
        @Query("PaginationType") paginationType: PaginationType? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("FilterCategory") filterCategory: MatchesFilterCategory? = null,
        @Query("FilterExecutionStrategy") filterExecutionStrategy: MatchesSortOrder? = null,
        @Query("IsPrioritySubstratePersonaIdFromUserContext") isPrioritySubstratePersonaIdFromUserContext: Boolean? = null,
        @Query("IsUserTier0Visible") isUserTier0Visible: Boolean? = null,
    ): Response<AffinityMatchesReceivedPendingGetResponse>
}
