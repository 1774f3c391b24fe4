package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Api declaration of the userspii phone numbers endpoints
 */
interface PhoneNumbersApi {
    /**
     * [openapi] /phoneNumbers
     * @param userIds
     * @param maxResults
     * @return Response<com.e2p.network._openapigen.userspii._api.PhoneNumbersGetResponse>
     */
    @KotlinxSerializationApi
    @GET("/phoneNumbers")
    suspend fun getPhoneNumbers(
        @Query("UserId")
        userIds: List<Int>? = null,
        @Query("MaxResults")
        maxResults: Int? = null
    ): Response<PhoneNumbersGetResponse>

    /**
     * [openapi] /phoneNumbers
     * @param body
     * @return Response<kotlin.Unit>
     */
    @KotlinxSerializationApi
    @POST("/phoneNumbers")
    suspend fun postPhoneNumbers(
        @Body
        body: PhoneNumbersPostRequest
    ): Response<Unit>

    /**
     * [openapi] /phoneNumbers
     * @param userId
     * @return Response<kotlin.Unit>
     */
    @KotlinxSerializationApi
    @DELETE("/phoneNumbers")
    suspend fun deletePhoneNumbers(
        @Query("UserId")
        userId: Int? = null
    ): Response<Unit>

}
