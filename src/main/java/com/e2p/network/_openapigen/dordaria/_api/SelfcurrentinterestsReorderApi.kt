/*
 * Retrofit suspend PUT that sends the reorder request as the body to
 * /api/selfcurrentinterests/reorder and decodes a reorder response, with the Response wrapper
 * itself nullable.
 */
package com.e2p.network._openapigen.dordaria._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

public interface SelfcurrentinterestsReorderApi {
    @KotlinxSerializationApi
    @PUT("/api/selfcurrentinterests/reorder")
    public suspend fun putSelfcurrentinterestsReorder(
        @Body request: SelfCurrentInterestsReorderPutRequest,
    ): Response<SelfCurrentInterestsReorderResponse>?
}
