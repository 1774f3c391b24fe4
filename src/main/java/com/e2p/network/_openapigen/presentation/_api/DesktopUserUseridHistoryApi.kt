package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * User History
 *
 * Get desktop member user history information
 *
 */
internal interface DesktopUserUseridHistoryApi {

    /**
     * Only userId is required. The four paging values default to null and are passed as they are
     * given. Nothing here derives one from another or checks that they agree.
     */
    @GET("/api/desktop/user/{userid}/history")
    @KotlinxSerializationApi
    suspend fun getDesktopUserUseridHistory(

        // - UserId
        @Path("userid") userId: String,

        // - Page Identifier
        @Query("PageIndex") pageIndex: Int? = null,

        // - Your Page Size
        @Query("PageSize") pageSize: Int? = null,

        // - Your Page Offset
        @Query("PageOffset") pageOffset: Int? = null,

        // - Max Results Value
        @Query("MaxResults") maxResults: Int? = null,

    ): Response<UserHistoryDesktopGetResponse>
}
