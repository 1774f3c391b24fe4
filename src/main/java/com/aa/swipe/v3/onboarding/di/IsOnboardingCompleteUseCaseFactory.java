/*
 * Supplies IsOnboardingCompleteUseCase to Dagger. get reads an optional override and a
 * NotificationsEnabledCheck default, and createOverridden passes them to
 * OnboardingModule.Companion.provideIsOnboardingCompleteUseCase, which picks the result.
 * checkNotNullFromProvides throws NullPointerException when that result is null, so get never
 * yields null.
 */
package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.IsOnboardingCompleteUseCase;
import com.aa.swipe.v3.onboarding.domain.usecase.NotificationsEnabledCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class IsOnboardingCompleteUseCaseFactory implements Factory<IsOnboardingCompleteUseCase> {
  private final Provider<Optional<IsOnboardingCompleteUseCase>> overrideProvider;

  private final Provider<NotificationsEnabledCheck> defaultProvider;

  private IsOnboardingCompleteUseCaseFactory(
      Provider<Optional<IsOnboardingCompleteUseCase>> overrideProvider,
      Provider<NotificationsEnabledCheck> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public IsOnboardingCompleteUseCase get() {
    // Each call reads both providers anew, so any scoping of the two values comes from their
    // providers, not from this factory.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  public static IsOnboardingCompleteUseCase createOverridden(
      Optional<IsOnboardingCompleteUseCase> override, NotificationsEnabledCheck defaultImpl) {
    return Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.provideIsOnboardingCompleteUseCase(override, defaultImpl));
  }
}
