/*
 * Produces a PremiumAccessCheck. get() resolves the optional override and a
 * SimplifiedSwipeV2EnabledUseCase from their providers, and the static newInstance passes both on
 * and null-checks whatever comes back.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.PremiumAccessCheck;
import com.aa.swipe.v3.discovery.domain.usecase.SimplifiedSwipeV2EnabledUseCase;
import java.util.Optional;

/**
 * Yields a PremiumAccessCheck. The optional override and SimplifiedSwipeV2EnabledUseCase are both
 * handed to overrideUseCaseR, which chooses.
 */
public final class OverridableLoadUseCaseFactory implements dagger.internal.Factory<PremiumAccessCheck> {
  /**
   * Wrapped in Optional so that overrideUseCaseR can test for the absence of an override.
   */
  private final dagger.internal.Provider<Optional<PremiumAccessCheck>> overrideProvider;

  private final dagger.internal.Provider<SimplifiedSwipeV2EnabledUseCase> defaultProvider;

  private OverridableLoadUseCaseFactory(dagger.internal.Provider<Optional<PremiumAccessCheck>> overrideProvider,
      dagger.internal.Provider<SimplifiedSwipeV2EnabledUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public PremiumAccessCheck get() {
    // The default is requested from its provider even when the override is present, because both
    // arguments are evaluated before the call.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static PremiumAccessCheck newInstance(Optional<PremiumAccessCheck> override,
      SimplifiedSwipeV2EnabledUseCase defaultImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideUseCaseR(override, defaultImpl));
  }
}
