/*
 * Declares Retrofit suspend calls that read a page of admin messages and post a new admin message,
 * each returning the raw Response for status checks.
 */
package com.e2p.network._openapigen.experts._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

public interface AdminMessagesApi {
    /**
     * Retrofit leaves out any query argument passed as null, so callers can send any mix of user
     * and paging filters.
     */
    @KotlinxSerializationApi
    @GET("/admin/messages")
    public suspend fun getAdminMessages(
        @Query("UserId") userId: String? = null,
        @Query("MaxResults") maxResults: Int? = null,
        @Query("PageIndex") pageIndex: Int? = null,
        @Query("PageSize") pageSize: Int? = null,
        @Query("PageOffset") pageOffset: Int? = null,
    ): Response<AdminMessageGetResponses>

    /**
     * The Unit body means callers only learn the outcome from the response status.
     */
    @KotlinxSerializationApi
    @POST("/admin/messages")
    public suspend fun postAdminMessages(
        @Body request: AdminMessagePostRequest,
    ): Response<Unit>
}
