/*
 * Retrofit service with a single POST to /pii/lookUpBestEffort that sends the request object as
 * the body and returns the raw Response.
 */
package com.e2p.network._openapigen.userspii._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface PiiLookUpBestEffortApi {
    @POST("/pii/lookUpBestEffort")
    @KotlinxSerializationApi
    suspend fun postPiiLookUpBestEffort(@Body request: LookUpBestEffortPostRequest): Response<LookUpBestEffortPostResponse>
}
