/*
 * Declares a Retrofit suspend call that fetches sticky users from the matches endpoint. It takes
 * query parameters for index, offset or cursor paging, a result cap and a notes flag.
 */
package com.e2p.network._openapigen.interaction._api
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Response


public interface MatchesStickyusersApi {
     @GET("/api/matches/stickyusers")
    @com.e2p.network._openapigen.generics.KotlinxSerializationApi
    suspend fun getMatchesStickyusers(
        @Query("PaginationType") material: com.e2p.network._openapigen.interaction._enum.PaginationType? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("Cursor") cursor: String? = null,
        @Query("MaxResults") maxResults: Int? = null,
        @Query("IncludeNotes") includeNotes: Boolean? = null
    ): Response<com.e2p.network._openapigen.interaction._api.MatchesStickyUsersGetResponse?>?
}
