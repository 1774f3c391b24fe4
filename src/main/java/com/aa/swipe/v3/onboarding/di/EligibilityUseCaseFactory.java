package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.EligibilityUseCase;
import com.aa.swipe.v3.onboarding.domain.usecase.EmailVerificationUseCase;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The default is an EmailVerificationUseCase; the override is an optional EligibilityUseCase.
 */
public final class EligibilityUseCaseFactory implements c_2<EligibilityUseCase> {
  private final g_2<Optional<EligibilityUseCase>> overrideProvider;

  private final g_2<EmailVerificationUseCase> defaultProvider;

  private EligibilityUseCaseFactory(g_2<Optional<EligibilityUseCase>> overrideProvider,
      g_2<EmailVerificationUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public EligibilityUseCase get() {
    // The default is requested on every call, even when an override is present.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  public static EligibilityUseCase createOverridden(Optional<EligibilityUseCase> override,
      EmailVerificationUseCase defaultImpl) {
    return f_2.d(OnboardingModule.Companion.provideEligibilityUseCase(override, defaultImpl));
  }
}
