package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.LoadProfileQualityStateUseCase;
import com.aa.swipe.v3.onboarding.domain.usecase.ProfileQualityStepsUseCase;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The default here is a LoadProfileQualityStateUseCase; the override is an optional
 * ProfileQualityStepsUseCase.
 */
public final class ProfileQualityStepsUseCaseFactory implements c_2<ProfileQualityStepsUseCase> {
  private final g_2<Optional<ProfileQualityStepsUseCase>> overrideProvider;

  private final g_2<LoadProfileQualityStateUseCase> defaultProvider;

  private ProfileQualityStepsUseCaseFactory(g_2<Optional<ProfileQualityStepsUseCase>> overrideProvider,
      g_2<LoadProfileQualityStateUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ProfileQualityStepsUseCase get() {
    // Both providers are called on every get(), so the default is built even when it is not
    // needed.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  public static ProfileQualityStepsUseCase createOverridden(
      Optional<ProfileQualityStepsUseCase> override, LoadProfileQualityStateUseCase defaultImpl) {
    return f_2.d(OnboardingModule.Companion.provideProfileQualityStepsUseCase(override, defaultImpl));
  }
}
