/*
 * Declares a Retrofit suspend endpoint that POSTs a GreenFlagsPostRequest and returns the full
 * Response, so callers check the status and a possibly null body.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface GreenflagsApi {
    @KotlinxSerializationApi
    @POST("/api/greenflags")
    suspend fun postGreenflags(@Body request: GreenFlagsPostRequest):
            Response<GreenFlagsPostResponse>
}
