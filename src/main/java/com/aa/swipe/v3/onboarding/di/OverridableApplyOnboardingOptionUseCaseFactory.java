/*
 * Supplies an ApplyOnboardingOptionUseCase to Dagger from an optional override and a
 * SelectOptionUseCase default. get() resolves both providers on every call and hands them to the
 * static method. That method lets OnboardingModule.Companion produce the result and throws
 * NullPointerException if the module returns null.
 */
package com.aa.swipe.v3.onboarding.di;

import com.aa.swipe.v3.onboarding.domain.usecase.ApplyOnboardingOptionUseCase;
import com.aa.swipe.v3.onboarding.domain.usecase.SelectOptionUseCase;

import java.util.Optional;

public final class OverridableApplyOnboardingOptionUseCaseFactory implements dagger.internal.Factory<ApplyOnboardingOptionUseCase> {
  private final dagger.internal.Provider<Optional<ApplyOnboardingOptionUseCase>> overrideProvider;

  private final dagger.internal.Provider<SelectOptionUseCase> defaultProvider;

  private OverridableApplyOnboardingOptionUseCaseFactory(
      dagger.internal.Provider<Optional<ApplyOnboardingOptionUseCase>> overrideProvider,
      dagger.internal.Provider<SelectOptionUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ApplyOnboardingOptionUseCase get() {
    // Both providers are resolved before the module call, so the default is built even when the
    // Optional holds an override.
    return provideApplyOnboardingOptionUseCase(overrideProvider.get(), defaultProvider.get());
  }

  public static ApplyOnboardingOptionUseCase provideApplyOnboardingOptionUseCase(
      Optional<ApplyOnboardingOptionUseCase> override, SelectOptionUseCase defaultUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.provideApplyOnboardingOptionUseCase(override, defaultUseCase));
  }
}
