/*
 * Retrofit service declaring one suspend POST that sends a SelfieVerificationPostRequest as its
 * body.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST



interface SelfieverificationJalvoliaApi {
    /**
     * The Response wrapper returns non-2xx replies for the caller to inspect instead of throwing
     * them.
     */
    @KotlinxSerializationApi
    @POST("/api/selfieverification/jalvolia")
    suspend fun postSelfieverificationJalvolia(
        @Body request: SelfieVerificationPostRequest,
    ): Response<SelfieVerificationPostResponse?>
}
