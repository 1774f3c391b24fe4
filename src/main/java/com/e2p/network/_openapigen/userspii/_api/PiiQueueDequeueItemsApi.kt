/*
 * Single Retrofit GET against /piiQueue/dequeueItems.
 */
package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query



interface PiiQueueDequeueItemsApi {
    /**
     * Null arguments are omitted; a list of ids is sent as repeated UserId parameters, so an empty
     * list sends none.
     */
    @GET("/piiQueue/dequeueItems")
    @KotlinxSerializationApi
    suspend fun getPiiQueueDequeueItems(
        @Query("UserId") userIds: List<Int>? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<UserRawValueGetResponse>
}
