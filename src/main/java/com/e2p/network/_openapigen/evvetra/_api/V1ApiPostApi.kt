/*
 * Declares a multipart Retrofit upload that creates a post under the socialplaybook service path,
 * while most calls in this package use evvetra. Each form field is its own part, named with a
 * dotted key such as Post.Content, CropSpec.Left or UserLocation.CityCode. Retrofit skips any part
 * whose argument is null, so the crop and location fields can be omitted.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface V1ApiPostApi {

    /**
     * Create a post
     */
    @KotlinxSerializationApi
    @Multipart
    @POST("/services/socialplaybook/v1/api/Post")
    suspend fun postV1ApiPost(
        @Part("Post.CommunityId") postCommunityId: Int? = null,
        @Part("Post.Content") postContent: RequestBody? = null,
        @Part file: MultipartBody.Part? = null,
        @Part("CropSpec.Left") cropSpecLeft: Int? = null,
        @Part("CropSpec.Top") cropSpecTop: Int? = null,
        @Part("CropSpec.Width") cropSpecWidth: Int? = null,
        @Part("CropSpec.Height") cropSpecHeight: Int? = null,
        @Part("UserLocation.Latitude") userLocationLatitude: Double? = null,
        @Part("UserLocation.Longitude") userLocationLongitude: Double? = null,
        @Part("UserLocation.CityCode") userLocationCityCode: Int? = null,
    ): Response<CreatePostResponse>
}
