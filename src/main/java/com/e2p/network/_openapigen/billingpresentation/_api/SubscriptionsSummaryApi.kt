/*
 * Retrofit suspend GET of the subscriptions summary, returning the raw Response so callers inspect
 * HTTP status and body themselves.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



public interface SubscriptionsSummaryApi {
  @KotlinxSerializationApi
  @GET("/api/subscriptions/summary")
  public suspend fun getSubscriptionsSummary(): Response<SubscriptionsSummaryGetResponse>
}
