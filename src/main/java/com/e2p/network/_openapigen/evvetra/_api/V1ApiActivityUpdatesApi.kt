/*
 * Fetches a PagedUpdates page from Activity/Updates, using the same paging convention as the likes
 * call.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface V1ApiActivityUpdatesApi {

    @KotlinxSerializationApi
    @GET("/services/socialplaybook/v1/api/Activity/Updates")
    public suspend fun getV1ApiActivityUpdates(
        @Query("pageIndex") pageIndex: Int? = 0,
        @Query("pageSize") pageSize: Int? = 20,
    ): Response<PagedUpdates>
}
