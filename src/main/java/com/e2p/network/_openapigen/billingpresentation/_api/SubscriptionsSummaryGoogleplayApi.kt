package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

public interface SubscriptionsSummaryGoogleplayApi {
  @KotlinxSerializationApi
  @f_2("/api/subscriptions/summary/googleplay")
  public suspend
      /**
       * Returns the same SubscriptionsSummaryGetResponse type as getSubscriptionsSummary, so both
       * decode identically.
       */
      fun getSubscriptionsSummaryGoogleplay(): w_2<SubscriptionsSummaryGetResponse>
}
