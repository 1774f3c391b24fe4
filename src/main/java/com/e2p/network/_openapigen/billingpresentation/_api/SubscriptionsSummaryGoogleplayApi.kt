/*
 * Retrofit suspend GET of the Google Play subscriptions summary, decoded into the same
 * SubscriptionsSummaryGetResponse type that SubscriptionsSummaryApi returns.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



public interface SubscriptionsSummaryGoogleplayApi {
  @KotlinxSerializationApi
  @GET("/api/subscriptions/summary/googleplay")
  public suspend
      fun getSubscriptionsSummaryGoogleplay(): Response<SubscriptionsSummaryGetResponse>
}
