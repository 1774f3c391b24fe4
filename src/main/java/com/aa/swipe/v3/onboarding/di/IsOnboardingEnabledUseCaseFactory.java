package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.AlwaysFalseCheck;
import com.aa.swipe.v3.onboarding.domain.usecase.IsOnboardingEnabledUseCase;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Pairs an optional override with an AlwaysFalseCheck default; both are fetched on every get().
 */
public final class IsOnboardingEnabledUseCaseFactory implements c_2<IsOnboardingEnabledUseCase> {
  private final g_2<Optional<IsOnboardingEnabledUseCase>> overrideProvider;

  private final g_2<AlwaysFalseCheck> defaultProvider;

  private IsOnboardingEnabledUseCaseFactory(
      g_2<Optional<IsOnboardingEnabledUseCase>> overrideProvider,
      g_2<AlwaysFalseCheck> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public IsOnboardingEnabledUseCase get() {
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static entry point: hands the override and the default to the module method and returns its
   * result through f_2.d.
   */
  public static IsOnboardingEnabledUseCase createOverridden(
      Optional<IsOnboardingEnabledUseCase> override, AlwaysFalseCheck defaultImpl) {
    return f_2.d(OnboardingOverrideProvider.Companion.provideIsOnboardingEnabledUseCase(override, defaultImpl));
  }
}
