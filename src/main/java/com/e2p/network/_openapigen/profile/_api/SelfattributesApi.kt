/*
 * Retrofit interface for /api/selfattributes with a version 2 GET and POST and a version 1 PUT.
 * Each suspend call returns a Retrofit Response, so callers check the HTTP status themselves.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.profile._enum.AttributeType
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

internal interface SelfattributesApi {
    /**
     * Lists are sent as repeated UserId and AttributeType keys, and null arguments are left out of
     * the URL.
     */
    @KotlinxSerializationApi
    @Headers("Accept-Version: 2")
    @GET("/api/selfattributes")
    suspend fun getSelfattributes(
        @Query("UserId") userIds: List<String>? = null,
        @Query("AttributeType") attributeTypes: List<AttributeType>? = null,
        @Query("MaxResults") maxResults: Int? = null,
    ): Response<SelfAttributesV2CollectionResponseOfSelfAttributesV2GetResponseItem>

    /**
     * The body is a JSON array of items, not a single object.
     */
    @KotlinxSerializationApi
    @Headers("Accept-Version: 2")
    @POST("/api/selfattributes")
    suspend fun postSelfattributes(@Body request: List<SelfAttributesV2PostRequestItem>): Response<Unit>

    /**
     * The attributeType filter here is a raw Int under a lowercase key, unlike the GET's enum
     * list.
     */
    @KotlinxSerializationApi
    @Headers("Accept-Version: 1")
    @PUT("/api/selfattributes")
    suspend fun putSelfattributes(
        @Query("attributeType") attributeType: Int? = null,
        @Body request: SelfAttributesPutRequest,
    ): Response<Unit>
}
