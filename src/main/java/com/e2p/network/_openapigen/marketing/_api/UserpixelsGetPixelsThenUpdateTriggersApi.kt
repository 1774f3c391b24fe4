/*
 * Retrofit contract for one suspend POST that sends a get-then-update-triggers request.
 */
package com.e2p.network._openapigen.marketing._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserpixelsGetPixelsThenUpdateTriggersApi {

    @KotlinxSerializationApi
    @POST("/api/userpixels/getPixelsThenUpdateTriggers")
    suspend fun postUserpixelsGetPixelsThenUpdateTriggers(
        @Body request: PixelsGetThenUpdateTriggersPostRequest
    ): Response<CollectionResponseOfPixelResponse>
}
