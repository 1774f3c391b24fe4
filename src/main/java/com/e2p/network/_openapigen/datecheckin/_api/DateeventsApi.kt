/*
 * Declares Retrofit suspend calls that list, create, update and delete date events on /dateevents.
 * Every argument goes out as a URL query parameter, not a request body. Retrofit leaves out any
 * argument that is null, so callers choose which filters or fields to send. Only the GET and POST
 * calls decode a response body.
 */
package com.e2p.network._openapigen.datecheckin._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import kotlin.time.Instant
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

public interface DateeventsApi {
    /**
     * The leading slash resolves the path against the host root, which drops any path segment in
     * the Retrofit base URL.
     */
    @GET("/dateevents")
    @KotlinxSerializationApi
    public suspend fun getDateevents(
        @Query("UserId") userId: String? = null,
        @Query("OtherUserId") otherUserId: String? = null,
    ): Response<DateCheckinDateEventsGetResponse>

    @POST("/dateevents")
    @KotlinxSerializationApi
    public suspend fun postDateevents(
        @Query("UserId") userId: String? = null,
        @Query("OtherUserId") otherUserId: String? = null,
        @Query("OtherUserName") otherUserName: String? = null,
        @Query("Location") location: String? = null,
        @Query("DateTime") dateTime: Instant? = null,
    ): Response<DateCheckinDateEventsPostResponse>

    @PUT("/dateevents")
    @KotlinxSerializationApi
    public suspend fun putDateevents(
        @Query("DateEventId") dateEventId: Long? = null,
        @Query("UserId") userId: String? = null,
        @Query("OtherUserName") otherUserName: String? = null,
        @Query("Location") location: String? = null,
        @Query("DateTime") dateTime: Instant? = null,
    ): Response<Unit>

    @DELETE("/dateevents")
    @KotlinxSerializationApi
    public suspend fun deleteDateevents(
        @Query("UserId") userId: String? = null,
        @Query("DateEventId") dateEventId: Long? = null,
    ): Response<Unit>
}
