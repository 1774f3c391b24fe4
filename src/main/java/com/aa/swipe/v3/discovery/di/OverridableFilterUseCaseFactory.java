/*
 * Supplies a SwipeEligibilityCheck from an optional override and a DiscoverySwipeEnabledUseCase
 * default. get() fetches both and the static newInstance forwards them, and the result is
 * null-checked before it is returned.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.DiscoverySwipeEnabledUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.SwipeEligibilityCheck;
import java.util.Optional;

/**
 * Yields a SwipeEligibilityCheck. The choice between the optional override and
 * DiscoverySwipeEnabledUseCase is made in overrideUseCaseO.
 */
public final class OverridableFilterUseCaseFactory implements dagger.internal.Factory<SwipeEligibilityCheck> {
  private final dagger.internal.Provider<Optional<SwipeEligibilityCheck>> overrideProvider;

  private final dagger.internal.Provider<DiscoverySwipeEnabledUseCase> defaultProvider;

  private OverridableFilterUseCaseFactory(dagger.internal.Provider<Optional<SwipeEligibilityCheck>> overrideProvider,
      dagger.internal.Provider<DiscoverySwipeEnabledUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public SwipeEligibilityCheck get() {
    // Both providers are invoked on every call, override before default, whichever candidate
    // overrideUseCaseO later returns.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static SwipeEligibilityCheck newInstance(Optional<SwipeEligibilityCheck> override,
      DiscoverySwipeEnabledUseCase defaultImpl) {
    // A null from overrideUseCaseO causes NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideUseCaseO(override, defaultImpl));
  }
}
