/*
 * Retrofit endpoint that POSTs a SelfieVerificationRefreshPostRequest to refresh verification
 * status and returns the typed reply.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SelfieverificationRefreshstatusApi {
    /**
     * Body is mandatory here; a non-2xx status leaves body() null and puts the payload in
     * errorBody().
     */
    @KotlinxSerializationApi
    @POST("/api/selfieverification/refreshstatus")
    suspend fun postSelfieverificationRefreshstatus(
        @Body request: SelfieVerificationRefreshPostRequest,
    ): Response<SelfieVerificationRefreshPostResponse>
}
