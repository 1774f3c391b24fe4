/*
 * Dagger factory with no inputs that obtains the subscription-summary ExpiringCache from
 * SubscriptionSummaryModule.INSTANCE.createMemCache on every get, rejecting a null result.
 */
package com.aa.swipe.v3.subscriptionsummary.di;

import app.subscription.SubscriptionSummary2;
import com.aa.swipe.v3.common.cache.ExpiringCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionSummaryCacheFactory implements Factory<ExpiringCache<SubscriptionSummary2>> {
  @Override
  public ExpiringCache<SubscriptionSummary2> get() {
    return provideCache();
  }

  public static ExpiringCache<SubscriptionSummary2> provideCache() {
    return Preconditions.checkNotNullFromProvides(SubscriptionSummaryModule.INSTANCE.createMemCache());
  }
}
