/*
 * Dagger factory that builds the SubscriptionSummaryRepository from an ExpiringCache of
 * SubscriptionSummary2 and a DispatcherProvider. get reads both providers and passes the values to
 * provideRepository, which calls SubscriptionSummaryModule.INSTANCE.createRepository and throws
 * through checkNotNullFromProvides if that returns null.
 */
package com.aa.swipe.v3.subscriptionsummary.di;

import app.subscription.SubscriptionSummary2;
import com.aa.swipe.v3.common.cache.ExpiringCache;
import com.aa.swipe.v3.subscriptionsummary.data.repo.SubscriptionSummaryRepository;
import coroutine.dispatch.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionSummaryRepositoryFactory implements Factory<SubscriptionSummaryRepository> {
  private final Provider<ExpiringCache<SubscriptionSummary2>> memCacheProvider;

  /**
   * The field is named scope but holds a provider of DispatcherProvider.
   */
  private final Provider<DispatcherProvider> scopeProvider;

  private SubscriptionSummaryRepositoryFactory(
      Provider<ExpiringCache<SubscriptionSummary2>> memCacheProvider,
      Provider<DispatcherProvider> scopeProvider) {
    this.memCacheProvider = memCacheProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public SubscriptionSummaryRepository get() {
    // The cache and dispatcher are read fresh on each get, and the factory keeps no repository
    // between calls.
    return provideRepository(memCacheProvider.get(), scopeProvider.get());
  }

  public static SubscriptionSummaryRepository provideRepository(
      ExpiringCache<SubscriptionSummary2> memCache, DispatcherProvider scope) {
    return Preconditions.checkNotNullFromProvides(SubscriptionSummaryModule.INSTANCE.createRepository(memCache, scope));
  }
}
