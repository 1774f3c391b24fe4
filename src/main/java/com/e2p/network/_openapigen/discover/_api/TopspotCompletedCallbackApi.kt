/*
 * Posts a completion callback to the topspot service, reusing the billing presentation request
 * type as its body.
 */
package com.e2p.network._openapigen.discover._api


import com.e2p.network._openapigen.billingpresentation._api.PostRequest
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

public interface TopspotCompletedCallbackApi {
    /**
     * Response<Unit> carries no decoded body, so callers judge success only by the status code.
     */
    @POST("/api/topspot/completedCallback")
    @KotlinxSerializationApi
    public suspend fun postTopspotCompletedCallback(@Body request: PostRequest): Response<Unit>
}
