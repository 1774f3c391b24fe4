package com.aa.swipe.v3.onboarding.di;

import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingVisibilityUseCaseImpl;
import com.aa.swipe.v3.onboarding.domain.usecase.VisibilityUpdater;

import java.util.Optional;

/**
 * Builds a VisibilityUpdater. OnboardingModule.Companion chooses between an optional override and
 * OnboardingVisibilityUseCaseImpl.
 */
public final class OverridableVisibilityUpdaterFactory implements vt.c_2<VisibilityUpdater> {
  private final vt.g_2<Optional<VisibilityUpdater>> overrideProvider;

  private final vt.g_2<OnboardingVisibilityUseCaseImpl> defaultProvider;

  private OverridableVisibilityUpdaterFactory(vt.g_2<Optional<VisibilityUpdater>> overrideProvider,
      vt.g_2<OnboardingVisibilityUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public VisibilityUpdater get() {
    // The default provider is called even when an override is present, because both arguments are
    // evaluated first.
    return provideVisibilityUpdater(overrideProvider.get(), defaultProvider.get());
  }

  public static VisibilityUpdater provideVisibilityUpdater(Optional<VisibilityUpdater> override,
      OnboardingVisibilityUseCaseImpl defaultUseCase) {
    return vt.f_2.d(OnboardingModule.Companion.provideVisibilityUpdater(override, defaultUseCase));
  }
}
