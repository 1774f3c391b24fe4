/*
 * Declares two Retrofit calls on /api/presentation/selfattributes: a PUT carrying one request
 * object with Accept-Version 1, and a POST carrying a list of items with Accept-Version 2.
 */
package com.e2p.network._openapigen.presentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface PresentationSelfattributesApi {
    /**
     * A null attributeType is left out of the query string, and Response<Unit> gives the caller
     * only the status and headers.
     */
    @PUT("/api/presentation/selfattributes")
    @Headers("Accept-Version: 1")
    @KotlinxSerializationApi
    suspend fun putPresentationSelfattributes(
        @Query("attributeType") attributeType: Int? = null,
        @Body request: PresentationSelfAttributesPutRequest
    ): Response<Unit>
    
    @POST("/api/presentation/selfattributes")
    @Headers("Accept-Version: 2")
    @KotlinxSerializationApi
    suspend fun postPresentationSelfattributes(
        @Body request: List<PresentationSelfAttributesV2PostRequestItem>
    ): Response<Unit>
}
