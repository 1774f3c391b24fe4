/*
 * Declares a Retrofit suspend call that PUTs an express-checkout opt-in request as the body, with
 * no response payload.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * Response type: Response<Unit>
 */
interface SubscriptionSettingsExpresscheckoutOptinApi {
    /**
     * With Response<Unit>, only the HTTP status tells success from failure, so callers must check
     * it.
     */
    @KotlinxSerializationApi
    @PUT( "/api/subscription/settings/expresscheckoutOptin")
    suspend fun putSubscriptionSettingsExpresscheckoutOptin(
        @Body request: ExpressCheckoutOptInPutRequest,
    ): Response<Unit>
}
