/*
 * Retrofit contract reporting a pixel server callback through a suspend POST.
 */
package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserpixelsServerCallbackApi {

    @KotlinxSerializationApi
    @POST("/api/userpixels/serverCallback")
    suspend fun postUserpixelsServerCallback(
        @Body request: PixelsServerCallbackPostRequest
    ): Response<Unit>
}
