/*
 * Declares a Retrofit interface that reads subscription settings with GET and updates them with
 * PUT. The PUT sends an AutoRenewStatusRequest body and yields Response<Unit>, so only its status
 * matters.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

public interface SubscriptionSettingsApi {
  @KotlinxSerializationApi
  @GET("/api/subscription/settings")
  public suspend fun getSubscriptionSettings(): Response<SubscriptionSettingsGetResponse>

  @KotlinxSerializationApi
  @PUT("/api/subscription/settings")
  public suspend fun putSubscriptionSettings(@Body request: AutoRenewStatusRequest):
      Response<Unit>
}
