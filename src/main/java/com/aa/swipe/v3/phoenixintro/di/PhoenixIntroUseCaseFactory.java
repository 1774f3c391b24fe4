/*
 * Dagger factory for IntroStatusUseCase. get takes an Optional override and an
 * IntroEligibilityUseCase default from its providers and passes them through the static
 * provideUseCase to PhoenixIntroModule.Companion.provideIntroStatusUseCase, whose result must be
 * non-null.
 */
package com.aa.swipe.v3.phoenixintro.di;

import java.util.Optional;

import com.aa.swipe.v3.phoenixintro.domain.usecase.IntroEligibilityUseCase;
import com.aa.swipe.v3.phoenixintro.domain.usecase.IntroStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PhoenixIntroUseCaseFactory implements Factory<IntroStatusUseCase> {
  private final Provider<Optional<IntroStatusUseCase>> overrideProvider;

  private final Provider<IntroEligibilityUseCase> defaultProvider;

  private PhoenixIntroUseCaseFactory(Provider<Optional<IntroStatusUseCase>> overrideProvider,
      Provider<IntroEligibilityUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public IntroStatusUseCase get() {
    // Both providers are resolved before the module chooses, so the default is requested on every
    // call; nothing is cached between calls.
    return provideUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideUseCase Optional override use case.
   * @param defaultUseCase Default implementation.
   * @return Use case.
   */
  public static IntroStatusUseCase provideUseCase(Optional<IntroStatusUseCase> overrideUseCase,
      IntroEligibilityUseCase defaultUseCase) {
    // A null from the module surfaces here as a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(PhoenixIntroModule.Companion.provideIntroStatusUseCase(overrideUseCase, defaultUseCase));
  }
}
