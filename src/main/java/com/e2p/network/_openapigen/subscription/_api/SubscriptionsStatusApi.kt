/*
 * Declares a Retrofit GET that fetches the subscription status, optionally filtered by user.
 */
package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.SubscriptionsStatusGetResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

public interface SubscriptionsStatusApi {
    /**
     * userId goes in the UserId query parameter and is left off the URL when null; callers check
     * the Response before reading the body.
     */
    @KotlinxSerializationApi
    @GET("/api/subscriptions/status")
    public suspend fun getSubscriptionsStatus(
        @Query("UserId")
        userId: String? = null
    ): Response<SubscriptionsStatusGetResponse>
}
