package com.aa.swipe.v3.onboarding.di;

import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingStateSaver;
import com.aa.swipe.v3.onboarding.domain.usecase.SaveStateUseCase;

import java.util.Optional;

/**
 * Builds an OnboardingStateSaver from an optional override and a SaveStateUseCase default.
 * OnboardingModule.Companion does the choosing.
 */
public final class OverridableOnboardingStateSaverFactory implements vt.c_2<OnboardingStateSaver> {
  private final vt.g_2<Optional<OnboardingStateSaver>> overrideProvider;

  private final vt.g_2<SaveStateUseCase> defaultProvider;

  private OverridableOnboardingStateSaverFactory(vt.g_2<Optional<OnboardingStateSaver>> overrideProvider,
      vt.g_2<SaveStateUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public OnboardingStateSaver get() {
    // Both providers are called on every get(), so SaveStateUseCase is always constructed.
    return provideOnboardingStateSaver(overrideProvider.get(), defaultProvider.get());
  }

  public static OnboardingStateSaver provideOnboardingStateSaver(Optional<OnboardingStateSaver> override,
      SaveStateUseCase defaultUseCase) {
    return vt.f_2.d(OnboardingModule.Companion.provideOnboardingStateSaver(override, defaultUseCase));
  }
}
