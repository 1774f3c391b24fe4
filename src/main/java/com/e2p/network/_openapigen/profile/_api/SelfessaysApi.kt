/*
 * Declares Retrofit calls that delete, list, create and update self-essays on one /api/selfessays
 * path, with the HTTP verb choosing the call. Each call suspends and returns a Response, so the
 * caller must check the status itself.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import com.e2p.network._openapigen.profile._enum.AttributeType
import retrofit2.http.DELETE
import retrofit2.http.Query
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Body
import retrofit2.http.PUT

interface SelfessaysApi {
    @KotlinxSerializationApi
    @DELETE("/api/selfessays")
    suspend fun deleteSelfessays(@Query("AttributeType") attributeType: AttributeType? = null, ): Response<Unit>

    /**
     * Each list element is sent as its own repeated query parameter, and null filters are omitted.
     */
    @KotlinxSerializationApi
    @GET("/api/selfessays")
    suspend fun getSelfessays(@Query("UserId") userId: kotlin.collections.List<kotlin.String>? = null, @Query("AttributeType") attributeType: kotlin.collections.List<AttributeType>? = null, @Query("IsApproved") isApproved: kotlin.Boolean? = null, @Query("MaxResults") maxResults: kotlin.Int? = null, ): Response<SelfEssaysCollectionResponseOfSelfEssaysGetResponseItem>

    @KotlinxSerializationApi
    @POST("/api/selfessays")
    suspend fun postSelfessays(@Body selfEssaysPostRequest: SelfEssaysPostRequest, ): Response<Unit>

    /**
     * This query key is lowercase attributeType and takes a plain Int, whereas the delete and get
     * calls use AttributeType under the key AttributeType.
     */
    @KotlinxSerializationApi
    @PUT("/api/selfessays")
    suspend fun putSelfessays(@Query("attributeType") attributeType: kotlin.Int? = null, @Body selfEssaysPutRequest: SelfEssaysPutRequest, ): Response<Unit>
}
