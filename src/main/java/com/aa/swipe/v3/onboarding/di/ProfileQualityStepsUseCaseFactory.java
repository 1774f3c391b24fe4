/*
 * Supplies ProfileQualityStepsUseCase to Dagger. Each get reads an optional override and a
 * LoadProfileQualityStateUseCase default, and createOverridden hands both to
 * OnboardingModule.Companion.provideProfileQualityStepsUseCase, which picks the result.
 * checkNotNullFromProvides throws NullPointerException if that result is null.
 */
package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.LoadProfileQualityStateUseCase;
import com.aa.swipe.v3.onboarding.domain.usecase.ProfileQualityStepsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileQualityStepsUseCaseFactory implements Factory<ProfileQualityStepsUseCase> {
  private final Provider<Optional<ProfileQualityStepsUseCase>> overrideProvider;

  private final Provider<LoadProfileQualityStateUseCase> defaultProvider;

  private ProfileQualityStepsUseCaseFactory(Provider<Optional<ProfileQualityStepsUseCase>> overrideProvider,
      Provider<LoadProfileQualityStateUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ProfileQualityStepsUseCase get() {
    // The default is fetched on every call, whether or not the Optional holds an override.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  public static ProfileQualityStepsUseCase createOverridden(
      Optional<ProfileQualityStepsUseCase> override, LoadProfileQualityStateUseCase defaultImpl) {
    return Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.provideProfileQualityStepsUseCase(override, defaultImpl));
  }
}
