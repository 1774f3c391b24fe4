/*
 * Dagger factory that supplies the SubscriptionSummaryStore from an optional override and a
 * default SubscriptionSummaryRepository. get reads both providers and calls provideOverride, which
 * hands them to SubscriptionSummaryFacadeModule.Companion.resolve and throws through
 * checkNotNullFromProvides on a null result.
 */
package com.aa.swipe.v3.subscriptionsummary.di;

import java.util.Optional;

import subscription.SubscriptionSummaryStore;
import com.aa.swipe.v3.subscriptionsummary.data.repo.SubscriptionSummaryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionSummaryOverrideFactory implements Factory<SubscriptionSummaryStore> {
  private final Provider<Optional<SubscriptionSummaryStore>> overrideProvider;

  private final Provider<SubscriptionSummaryRepository> defaultProvider;

  private SubscriptionSummaryOverrideFactory(
      Provider<Optional<SubscriptionSummaryStore>> overrideProvider,
      Provider<SubscriptionSummaryRepository> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public SubscriptionSummaryStore get() {
    // The default repository is read on each call, even when an override is present.
    return provideOverride(overrideProvider.get(), defaultProvider.get());
  }

  public static SubscriptionSummaryStore provideOverride(
      Optional<SubscriptionSummaryStore> override, SubscriptionSummaryRepository default_) {
    return Preconditions.checkNotNullFromProvides(SubscriptionSummaryFacadeModule.Companion.resolve(override, default_));
  }
}
