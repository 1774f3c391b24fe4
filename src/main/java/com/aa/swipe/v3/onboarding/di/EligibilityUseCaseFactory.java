/*
 * Supplies EligibilityUseCase to Dagger from an optional override and an EmailVerificationUseCase
 * default. Both are read from providers on each get and passed through createOverridden to
 * OnboardingModule.Companion.provideEligibilityUseCase. The module method makes the choice, and
 * checkNotNullFromProvides throws NullPointerException if it returns null.
 */
package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.EligibilityUseCase;
import com.aa.swipe.v3.onboarding.domain.usecase.EmailVerificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EligibilityUseCaseFactory implements Factory<EligibilityUseCase> {
  private final Provider<Optional<EligibilityUseCase>> overrideProvider;

  private final Provider<EmailVerificationUseCase> defaultProvider;

  private EligibilityUseCaseFactory(Provider<Optional<EligibilityUseCase>> overrideProvider,
      Provider<EmailVerificationUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public EligibilityUseCase get() {
    // The default provider is queried even when an override is present, since both values are read
    // before the module method runs.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  public static EligibilityUseCase createOverridden(Optional<EligibilityUseCase> override,
      EmailVerificationUseCase defaultImpl) {
    return Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.provideEligibilityUseCase(override, defaultImpl));
  }
}
