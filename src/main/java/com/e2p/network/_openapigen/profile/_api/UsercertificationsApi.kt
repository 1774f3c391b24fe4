/*
 * Reads, patches and creates user certifications through one endpoint using Retrofit suspend
 * calls. Each call returns the raw Response, so callers check the status themselves rather than
 * catching HTTP errors. The leading slash resolves the path from the base URL's host root.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface UsercertificationsApi {

    @GET("/api/usercertifications")
    @KotlinxSerializationApi
    suspend fun getUsercertifications(
        @Query("MaxResults") maxResults: kotlin.Int? = null,
        @Query("UserId") userId: kotlin.collections.List<kotlin.String>? = null,
        @Query("PrivateView") privateView: kotlin.Boolean? = null,
        ): Response<UserCertificationsCollectionResponseOfUserCertificationsGetResponseItem>


    @PATCH("/api/usercertifications")
    @KotlinxSerializationApi
    suspend fun patchUsercertifications(
        @Query("certificateId") certificateId: kotlin.String? = null,
        @Body operations: kotlin.collections.List<OperationOfUserCertificationsGetResponseItem>? = null,
        ): Response<Unit>


    @POST("/api/usercertifications")
    @KotlinxSerializationApi
    suspend fun postUsercertifications(
        @Body request: UserCertificationsPostRequest,
        ): Response<Unit>

}
