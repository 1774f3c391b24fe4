/*
 * Declares two Retrofit suspend calls on the same matches summary path. Both decode into the same
 * paged summary response: the GET takes its filters as query parameters and the POST takes a
 * request body.
 */
package com.e2p.network._openapigen.interaction._api
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.Response


public interface MatchesSummaryApi {
     @GET("/api/matches/summary")
    @com.e2p.network._openapigen.generics.KotlinxSerializationApi
    suspend fun getMatchesSummary(
        @Query("UserId") userIds: kotlin.collections.List<String?>? = null,
        @Query("MaxResults") maxResults: Int? = null,
        @Query("IncludeCanSendMessage") includeCanSendMessage: Boolean? = null,
        @Query("IncludeCanSendLikes") includeCanSendLikes: Boolean? = null
    ): Response<com.e2p.network._openapigen.interaction._api.MatchesSummaryGetResponseOfMatchesSummaryGetResponseItem?>?

     @POST("/api/matches/summary")
    @com.e2p.network._openapigen.generics.KotlinxSerializationApi
    suspend fun postMatchesSummary(
        @Body request: com.e2p.network._openapigen.interaction._api.MatchesSummaryPostRequest
    ): Response<com.e2p.network._openapigen.interaction._api.MatchesSummaryGetResponseOfMatchesSummaryGetResponseItem?>?
}
