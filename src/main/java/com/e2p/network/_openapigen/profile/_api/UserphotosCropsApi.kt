/*
 * Pages through a user's photo crops and replaces them with a PUT body. The GET offers index, size
 * and offset paging parameters, and any of them left null is absent from the request.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserphotosCropsApi {

    @GET("/api/userphotos/crops")
    @KotlinxSerializationApi
    suspend fun getUserphotosCrops(
        @Query("UserId") userId: kotlin.String? = null,
        @Query("MaxResults") maxResults: kotlin.Int? = null,
        @Query("PageIndex") pageIndex: kotlin.Int? = null,
        @Query("PageSize") pageSize: kotlin.Int? = null,
        @Query("PageOffset") pageOffset: kotlin.Int? = null,
        ): Response<PhotoCropsGetResponse>


    @PUT("/api/userphotos/crops")
    @KotlinxSerializationApi
    suspend fun putUserphotosCrops(
        @Body request: PhotoCropsPutRequest,
        ): Response<Unit>

}
