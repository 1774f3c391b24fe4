/*
 * Declares one Retrofit POST that serializes the request object into the body and expects no
 * response content.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SubscriptionConfirmationTrackViewsApi {

    /**
     * The body type is Unit, so callers learn the outcome only from the Response status.
     */
    @POST("/api/subscription/confirmation/trackViews")
    @KotlinxSerializationApi
    suspend fun postSubscriptionConfirmationTrackViews(
        @Body request: ConfirmationTrackViewsPostRequest,
    ): Response<Unit>
}
