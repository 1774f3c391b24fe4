/*
 * Declares Retrofit suspend calls that post lists of user photo items to one endpoint, choosing
 * the server's schema through the Accept-Version header.
 */
package com.aa.swipe.network.domains.photos

import com.aa.swipe.network.domains.photos.model.UserPhotosV2PostRequestItem
import com.aa.swipe.network.domains.photos.model.UserPhotosV2PostResponse
import com.aa.swipe.network.domains.photos.model.UserPhotosV3PostRequestItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PhotosApi {
    @Headers("Accept-Version: 2")
    @POST("/api/userphotos")
    suspend fun postUserPhotos(
        @Body items: List<UserPhotosV2PostRequestItem>,
    ): Response<UserPhotosV2PostResponse>

    /**
     * Same path as the version 2 call; only the header and item type change, and the reply still
     * decodes as the V2 response.
     */
    @Headers("Accept-Version: 3")
    @POST("/api/userphotos")
    suspend fun postUserPhotosV3(
        @Body items: List<UserPhotosV3PostRequestItem>,
    ): Response<UserPhotosV2PostResponse>
}
