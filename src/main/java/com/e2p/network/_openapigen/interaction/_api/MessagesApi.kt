package com.e2p.network._openapigen.interaction._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.interaction._enum.MessagesMessageSort
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * All three calls share one path and differ only by verb. Retrofit leaves out any query argument
 * that is null, so getMessages() with no arguments sends a bare GET. A list passed as messageId
 * becomes one repeated parameter per element: listOf(3, 7) gives MessageId=3&MessageId=7.
 * deleteMessages without userId sends no parameter at all.
 */
interface MessagesApi {
    /**
     * Deletes messages.
     * 
     * @param userId (optional) The user id whose messages you want removed
     */
    @DELETE("/api/messages")
    @KotlinxSerializationApi
    suspend fun deleteMessages(@Query("UserId") userId: String? = null): Response<Unit>?

    /**
     * Returns a list of messages.
     * 
     * @param userId (optional) The userid whose messages you want to pull.
     * @param sortBy (optional) The order of messages you want retrieved.
     * @param messageId (optional) An optional list of message ids to retrieve
     * @param sinceMessageId (optional) Allows you to pull all messages after (newer than) the messageId specified.
     * @param pageIndex (optional) Index of the page to be returned
     * @param pageSize (optional) Page size to be returned
     * @param pageOffset (optional) The offset used in skipping records and then returning page size only.
     * @param maxResults (optional) Absolute max records per query
     */
    @GET("/api/messages")
    @KotlinxSerializationApi
    suspend fun getMessages(
        @Query("UserId") userId: String? = null,
        @Query("SortBy") sortBy: MessagesMessageSort? = null,
        @Query("MessageId") messageId: List<Int>? = null,
        @Query("SinceMessageId") sinceMessageId: Int? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<MessagesGetResponse>?

    /**
     * Post a new message.
     * 
     * @param request The definition of message you want posted
     */
    @POST("/api/messages")
    @KotlinxSerializationApi
    suspend fun postMessages(
        @Body request: MessagesPostRequest,
    ): Response<MessagesPostResponse>?
}
