package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * No generated file held this interface. Its one call is the one MatchesInteractionsService
 * makes; the path and query names follow its siblings (PresentationMatcheshistoryApi,
 * AffinityMatchesApi). Null parameters are left out of the query string.
 */
interface AffinityMatcheshistoryApi {
    @GET("/api/affinity/matcheshistory")
    @KotlinxSerializationApi
    suspend fun getAffinityMatcheshistory(
        @Query("TargetUserId") targetUserId: String? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
    ): Response<AffinityMatchesHistoryAffinityMatchesHistoryGetResponse>
}
