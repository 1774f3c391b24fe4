/*
 * Declares the Retrofit endpoint that fetches popular users for matching through GET
 * /api/matches/popularusers.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.PopularUsersMatchType
import kotlin.time.Instant
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Interface defining the API for popular user matches.
 */
interface MatchesPopularusersApi {

    /**
     * Every parameter defaults to null, and Retrofit leaves null query values out of the URL, so a
     * caller sends only the filters and paging values it sets. A non-2xx reply comes back inside
     * the Response rather than as a thrown exception.
     */
    @KotlinxSerializationApi
    @GET("/api/matches/popularusers")
    suspend fun getMatchesPopularusers(
        @Query("MatchType") matchType: PopularUsersMatchType? = null,
        @Query("LastViewedDate") lastViewedDate: Instant? = null,
        @Query("MaxResults") maxResults: Int? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("RequiredNumberOfHiddenUsers") requiredNumberOfHiddenUsers: Int? = null,
        @Query("PopularityThreshold") popularityThreshold: Int? = null,
    ): Response<GetMatchesPopularUsersResponse>

}
