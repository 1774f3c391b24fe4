package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.PopularUsersMatchType
import kotlin.time.Instant
import nv.w_2
import rv.f_2
import rv.t_2

/**
 * Interface defining the API for popular user matches.
 */
interface MatchesPopularusersApi {

    /**
     * Every argument defaults to null, so callers name only the filters they set. The quoted names
     * are what go out, so renaming a Kotlin parameter leaves the request unchanged.
     */
    @KotlinxSerializationApi
    @f_2("/api/matches/popularusers")
    suspend fun getMatchesPopularusers(
        @t_2("MatchType") matchType: PopularUsersMatchType? = null,
        @t_2("LastViewedDate") lastViewedDate: Instant? = null,
        @t_2("MaxResults") maxResults: Int? = null,
        @t_2("PageIndex") pageIndex: Int? = null,
        @t_2("PageSize") pageSize: Int? = null,
        @t_2("PageOffset") pageOffset: Int? = null,
        @t_2("RequiredNumberOfHiddenUsers") requiredNumberOfHiddenUsers: Int? = null,
        @t_2("PopularityThreshold") popularityThreshold: Int? = null,
    ): w_2<GetMatchesPopularUsersResponse>

}
