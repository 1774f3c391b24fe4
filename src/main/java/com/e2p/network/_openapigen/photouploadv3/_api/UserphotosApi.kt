/*
 * Declares the Retrofit endpoint that uploads user photos as a multipart POST to /api/userphotos,
 * requesting API version 3 and returning a nullable parsed response.
 */
package com.e2p.network._openapigen.photouploadv3._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UserphotosApi {
    @KotlinxSerializationApi
    @Headers("Accept-Version: 3")
    @Multipart
    @POST("/api/userphotos")
    suspend fun postUserphotos(@Part parts: List<MultipartBody.Part?>): Response<UserPhotosPostResponse?>
}
