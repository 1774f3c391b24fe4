/*
 * Declares a Retrofit call for location-based feed posts, paged like the other feeds. Location can
 * be passed as latitude and longitude, as a cityCode, or not at all. Every argument is optional,
 * and Retrofit drops null ones from the query string.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface V1ApiMemberFeedLocalApi {

    /**
     * Get feed posts based on location
     */
    @KotlinxSerializationApi
    @GET("/services/evvetra/v1/api/member/feed/local")
    suspend fun getV1ApiMemberFeedLocal(
        @Query("pageIndex") pageIndex: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("latitude") latitude: Double? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("cityCode") cityCode: Int? = null,
    ): Response<FeedGetResponse>
}
