package com.aa.swipe.v3.subscriptionsummary.di;

import app.subscription.SubscriptionSummary2;
import com.aa.swipe.v3.common.cache.ExpiringCache;
import com.aa.swipe.v3.subscriptionsummary.data.repo.SubscriptionSummaryRepository;
import coroutine.dispatch.DispatcherProvider;
import vt.c_2;
import vt.f_2;
import vt.g_2;

public final class SubscriptionSummaryRepositoryFactory implements c_2<SubscriptionSummaryRepository> {
  private final g_2<ExpiringCache<SubscriptionSummary2>> memCacheProvider;

  /**
   * Holds a DispatcherProvider, which is handed to createRepository as scope.
   */
  private final g_2<DispatcherProvider> scopeProvider;

  private SubscriptionSummaryRepositoryFactory(
      g_2<ExpiringCache<SubscriptionSummary2>> memCacheProvider,
      g_2<DispatcherProvider> scopeProvider) {
    this.memCacheProvider = memCacheProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SubscriptionSummaryRepository get() {
    // The cache provider is read on every call, so repositories share a cache only if that
    // provider returns the same one.
    return provideRepository(memCacheProvider.get(), scopeProvider.get());
  }

  public static SubscriptionSummaryRepository provideRepository(
      ExpiringCache<SubscriptionSummary2> memCache, DispatcherProvider scope) {
    return f_2.d(SubscriptionSummaryModule.INSTANCE.createRepository(memCache, scope));
  }
}
