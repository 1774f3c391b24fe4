package com.aa.swipe.v3.subscriptionsummary.di;

import app.subscription.SubscriptionSummary2;
import com.aa.swipe.v3.common.cache.ExpiringCache;
import vt.c_2;
import vt.f_2;

public final class SubscriptionSummaryCacheFactory implements c_2<ExpiringCache<SubscriptionSummary2>> {
  @Override
  public ExpiringCache<SubscriptionSummary2> get() {
    // Calls createMemCache on every get; this factory holds no field to reuse a cache.
    return provideCache();
  }

  public static ExpiringCache<SubscriptionSummary2> provideCache() {
    return f_2.d(SubscriptionSummaryModule.INSTANCE.createMemCache());
  }
}
