/*
 * Retrofit service declaring one suspend POST to the approve path with no request body, returning
 * the wrapped Response.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST



interface SelfieverificationApproveApi {
    /**
     * The Response wrapper returns HTTP error codes for the caller to inspect instead of throwing
     * them.
     */
    @KotlinxSerializationApi
    @POST("/api/selfieverification/approve")
    suspend fun postSelfieverificationApprove(
    ): Response<ApproveSelfieVerificationPostResponse?>
}
