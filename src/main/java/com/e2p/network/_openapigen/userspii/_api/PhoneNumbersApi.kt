package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.ApiResponse
import rv.ActionDispatcher
import rv.Delete
import rv.Get
import rv.Post
import rv.Query

/**
 * Api declaration of the userspii phone numbers endpoints
 */
interface PhoneNumbersApi {
    /**
     * [openapi] /phoneNumbers
     * @param userIds
     * @param maxResults
     * @return nv.ApiResponse<com.e2p.network._openapigen.userspii._api.PhoneNumbersGetResponse>
     */
    @KotlinxSerializationApi
    @Get("/phoneNumbers")
    suspend fun getPhoneNumbers(
        @Query("UserId")
        userIds: List<Int>? = null,
        @Query("MaxResults")
        maxResults: Int? = null
    ): ApiResponse<PhoneNumbersGetResponse>

    /**
     * [openapi] /phoneNumbers
     * @param body
     * @return nv.ApiResponse<kotlin.Unit>
     */
    @KotlinxSerializationApi
    @Post("/phoneNumbers")
    suspend fun postPhoneNumbers(
        @ActionDispatcher
        body: PhoneNumbersPostRequest
    ): ApiResponse<Unit>

    /**
     * [openapi] /phoneNumbers
     * @param userId
     * @return nv.ApiResponse<kotlin.Unit>
     */
    @KotlinxSerializationApi
    @Delete("/phoneNumbers")
    suspend fun deletePhoneNumbers(
        @Query("UserId")
        userId: Int? = null
    ): ApiResponse<Unit>

}
