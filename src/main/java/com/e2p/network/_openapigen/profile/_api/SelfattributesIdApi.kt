/*
 * Retrofit interface for updating one self attribute by id under API version 1.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface SelfattributesIdApi {
    /**
     * Retrofit URL-encodes the id into the path, and the body type matches the collection PUT.
     */
    @KotlinxSerializationApi
    @Headers("Accept-Version: 1")
    @PUT("/api/selfattributes/{id}")
    suspend fun putSelfattributesId(
        @Path("id") id: String,
        @Body request: SelfAttributesPutRequest,
    ): Response<Unit>
}
