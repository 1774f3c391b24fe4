/*
 * Supplies AddCurrentInterestUseCase to Dagger by pairing an optional override with the
 * AddCurrentInterestUseCaseImpl default. get reads both providers and forwards the values to
 * createOverridden, whose call into OnboardingModule.Companion decides which one to use. A null
 * result makes checkNotNullFromProvides throw NullPointerException.
 */
package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.AddCurrentInterestUseCase;
import com.aa.swipe.v3.onboarding.domain.usecase.dordaRia.AddCurrentInterestUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AddCurrentInterestUseCaseFactory implements Factory<AddCurrentInterestUseCase> {
  /**
   * The Optional may be empty; how an empty one is handled is left to
   * provideAddCurrentInterestUseCase.
   */
  private final Provider<Optional<AddCurrentInterestUseCase>> overrideProvider;

  private final Provider<AddCurrentInterestUseCaseImpl> defaultProvider;

  private AddCurrentInterestUseCaseFactory(Provider<Optional<AddCurrentInterestUseCase>> overrideProvider,
      Provider<AddCurrentInterestUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public AddCurrentInterestUseCase get() {
    // Fetches both values on each call, so the default is obtained even when an override is
    // present.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static helper that passes the override and the default straight to the module method and wraps
   * the result with Preconditions.d.
   */
  public static AddCurrentInterestUseCase createOverridden(
      Optional<AddCurrentInterestUseCase> override, AddCurrentInterestUseCaseImpl defaultImpl) {
    return Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.provideAddCurrentInterestUseCase(override, defaultImpl));
  }
}
