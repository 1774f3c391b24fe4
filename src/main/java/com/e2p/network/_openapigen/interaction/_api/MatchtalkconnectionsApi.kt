/*
 * Retrofit calls that all target /api/matchtalkconnections and differ only by HTTP verb: GET lists
 * connections filtered and paged by query, POST and DELETE return no body, and PUT returns the
 * single resulting item. Each is a suspend function, so it must be called from a coroutine.
 */
package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.MatchTalkConnectionsInteractionDirection
import com.e2p.network._openapigen.interaction._enum.MatchTalkConnectionsInviteStatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit drops any query argument left null, and a list argument repeats its key per element, so
 * two ids give UserId=a&UserId=b.
 */
interface MatchtalkconnectionsApi {
    /**
     * A null UserId sends the DELETE with no query at all.
     */
    @KotlinxSerializationApi
    @DELETE("/api/matchtalkconnections")
    suspend fun deleteMatchtalkconnections(@Query("UserId") UserId: List<String>? = null): Response<Unit>?

    /**
     * Получить список соединений MatchTalk.
     */
    @KotlinxSerializationApi
    @GET("/api/matchtalkconnections")
    suspend fun getMatchtalkconnections(@Query("UserId") UserId: List<String>? = null, @Query("Status") Status: List<MatchTalkConnectionsInviteStatusResponse>? = null, @Query("Direction") Direction: MatchTalkConnectionsInteractionDirection? = null, @Query("PageIndex") PageIndex: Int? = null, @Query("PageSize") PageSize: Int? = null, @Query("PageOffset") PageOffset: Int? = null, @Query("MaxResults") MaxResults: Int? = null): Response<MatchTalkConnectionsGetResponse>?

    @KotlinxSerializationApi
    @POST("/api/matchtalkconnections")
    suspend fun postMatchtalkconnections(@Body request: MatchTalkConnectionsPostRequest): Response<Unit>?

    /**
     * senderUserId задаётся в query.
     */
    @KotlinxSerializationApi
    @PUT("/api/matchtalkconnections")
    suspend fun putMatchtalkconnections(@Query("senderUserId") senderUserId: String? = null, @Body request: MatchTalkConnectionsPutRequest): Response<MatchTalkConnectionsGetResponseItem>?

}
