/*
 * Declares a Retrofit interface with one suspending PUT that sends an
 * ExpressCheckoutOptInPutRequest body; its Response<Unit> result carries only status and headers.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.PUT

public interface SubscriptionSettingsExpresscheckoutoptinApi {
  @KotlinxSerializationApi
  @PUT("/api/subscription/settings/expresscheckoutoptin")
  public suspend fun putSubscriptionSettingsExpresscheckoutoptin(@Body
      request: ExpressCheckoutOptInPutRequest): Response<Unit>
}
