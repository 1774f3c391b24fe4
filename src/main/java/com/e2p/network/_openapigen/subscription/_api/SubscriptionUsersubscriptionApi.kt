/*
 * Declares a parameterless Retrofit suspend GET that fetches the user's subscription display
 * status.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

/**
 * Response type: Response<DisplayUserSubscriptionStatusDisplaySubscriptionStatusGetResponse>
 */
interface SubscriptionUsersubscriptionApi {
    /**
     * HTTP errors come back inside Response rather than being thrown, so callers check
     * isSuccessful before reading the body.
     */
    @KotlinxSerializationApi
    @GET( "/api/subscription/usersubscription")
    suspend fun getSubscriptionUsersubscription(
    ): Response<DisplayUserSubscriptionStatusDisplaySubscriptionStatusGetResponse>
}
