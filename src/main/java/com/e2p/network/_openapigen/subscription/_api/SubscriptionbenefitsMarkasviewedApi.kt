/*
 * Retrofit POST marking subscription benefits as viewed; it sends no body, and Response<Unit>
 * leaves callers only the status to check.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST

public
    interface SubscriptionbenefitsMarkasviewedApi {
  @POST(value = "/api/subscriptionbenefits/markasviewed")
  @KotlinxSerializationApi
  public suspend fun postSubscriptionbenefitsMarkasviewed(): Response<Unit>
}
