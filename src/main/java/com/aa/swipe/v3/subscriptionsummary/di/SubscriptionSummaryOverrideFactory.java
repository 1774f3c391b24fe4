package com.aa.swipe.v3.subscriptionsummary.di;

import java.util.Optional;

import subscription.SubscriptionSummaryStore;
import com.aa.swipe.v3.subscriptionsummary.data.repo.SubscriptionSummaryRepository;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Exposes SubscriptionSummaryStore, with SubscriptionSummaryRepository passed to resolve as the
 * default.
 */
public final class SubscriptionSummaryOverrideFactory implements c_2<SubscriptionSummaryStore> {
  private final g_2<Optional<SubscriptionSummaryStore>> overrideProvider;

  private final g_2<SubscriptionSummaryRepository> defaultProvider;

  private SubscriptionSummaryOverrideFactory(
      g_2<Optional<SubscriptionSummaryStore>> overrideProvider,
      g_2<SubscriptionSummaryRepository> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public SubscriptionSummaryStore get() {
    // Both providers are read on each call, so the default repository is obtained even when an
    // override is present.
    return provideOverride(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so it can be used without an instance.
   */
  public static SubscriptionSummaryStore provideOverride(
      Optional<SubscriptionSummaryStore> override, SubscriptionSummaryRepository default_) {
    return f_2.d(SubscriptionSummaryFacadeModule.Companion.resolve(override, default_));
  }
}
