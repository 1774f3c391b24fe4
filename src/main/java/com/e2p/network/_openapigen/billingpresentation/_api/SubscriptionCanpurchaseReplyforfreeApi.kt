/*
 * Declares one parameterless Retrofit GET whose body decodes to a Boolean; non-2xx statuses come
 * back in the Response rather than as exceptions.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface SubscriptionCanpurchaseReplyforfreeApi {

    @GET("/api/subscription/canpurchase/replyforfree")
    @KotlinxSerializationApi
    suspend fun getSubscriptionCanpurchaseReplyforfree(
    ): Response<Boolean>
}
