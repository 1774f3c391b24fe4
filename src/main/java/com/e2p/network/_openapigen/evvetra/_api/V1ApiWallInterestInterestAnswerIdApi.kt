/*
 * Declares Retrofit calls on one interest answer, addressed by its Int id in the path. DELETE
 * removes the answer and returns no body. PUT sends an InterestCaptionRequest body and returns an
 * InterestCaptionResponse.
 */
package com.e2p.network._openapigen.evvetra._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * These two calls use the evvetra path, while the wall interest read calls use socialplaybook.
 */
interface V1ApiWallInterestInterestAnswerIdApi {

    /**
     * Delete the specific interest answer
     */
    @KotlinxSerializationApi
    @DELETE("/services/evvetra/v1/api/Wall/interest/{interestAnswerId}")
    suspend fun deleteV1ApiWallInterestInterestAnswerId(
        @Path("interestAnswerId") interestAnswerId: Int,
    ): Response<Unit>?

    /**
     * Update the specific interest answer
     *
     * @param request - http body
     */
    @KotlinxSerializationApi
    @PUT("/services/evvetra/v1/api/Wall/interest/{interestAnswerId}")
    suspend fun putV1ApiWallInterestInterestAnswerId(
        @Path("interestAnswerId") interestAnswerId: Int,
        @Body request: InterestCaptionRequest,
    ): Response<InterestCaptionResponse>?
}
