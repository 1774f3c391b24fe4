package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

public interface SubscriptionsSummaryApi {
  /**
   * Takes no arguments and shares its response type with the Google Play summary call.
   */
  @KotlinxSerializationApi
  @f_2("/api/subscriptions/summary")
  public suspend fun getSubscriptionsSummary(): w_2<SubscriptionsSummaryGetResponse>
}
