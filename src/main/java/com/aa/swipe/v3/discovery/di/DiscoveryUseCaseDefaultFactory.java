/*
 * Dagger factory for InterstitialFilter. Each get() passes the Optional override and an
 * InterstitialFilterUseCase to DiscoveryModule.Companion.overrideUseCase and returns its result
 * once checked for null.
 */
package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.discovery.domain.usecase.InterstitialFilter;
import com.aa.swipe.v3.discovery.domain.usecase.InterstitialFilterUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscoveryUseCaseDefaultFactory implements Factory<InterstitialFilter> {
  /**
   * May hold an empty Optional, which reaches the module unopened.
   */
  private final Provider<Optional<InterstitialFilter>> overrideProvider;

  private final Provider<InterstitialFilterUseCase> defaultProvider;

  private DiscoveryUseCaseDefaultFactory(
      Provider<Optional<InterstitialFilter>> overrideProvider,
      Provider<InterstitialFilterUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterstitialFilter get() {
    return provideInterstitialFilter(overrideProvider.get(), defaultProvider.get());
  }

  public static InterstitialFilter provideInterstitialFilter(
      Optional<InterstitialFilter> override, InterstitialFilterUseCase filterUseCase) {
    // checkNotNullFromProvides turns a null from the module into NullPointerException, so callers
    // never see null.
    return Preconditions.checkNotNullFromProvides(DiscoveryModule.Companion.overrideUseCase(override, filterUseCase));
  }
}
