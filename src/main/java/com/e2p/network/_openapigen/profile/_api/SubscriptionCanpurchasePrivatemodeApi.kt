/*
 * Retrofit endpoint asking whether private mode can be purchased; the whole reply body is decoded
 * as a single Boolean.
 */
package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface SubscriptionCanpurchasePrivatemodeApi {
    @KotlinxSerializationApi
    @GET("/api/subscription/canpurchase/privatemode")
    suspend fun getSubscriptionCanpurchasePrivatemode(
    ): Response<Boolean>
}
