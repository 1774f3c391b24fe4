/*
 * Declares suspend Retrofit calls that read and replace the caller's profile visibility; both
 * return the raw Response, so callers must check HTTP success themselves.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface MyProfileVisibilityApi {

    @KotlinxSerializationApi
    @GET("/api/my/profile/visibility")
    suspend fun getMyProfileVisibility(): Response<ObsoleteMyProfileVisibilityGetResponse>

    /**
     * Response<Unit> means no body is read; success shows only in the status code.
     */
    @KotlinxSerializationApi
    @PUT("/api/my/profile/visibility")
    suspend fun putMyProfileVisibility(
        @Body request: ObsoleteMyProfileVisibilityPutRequest
    ): Response<Unit>
}
