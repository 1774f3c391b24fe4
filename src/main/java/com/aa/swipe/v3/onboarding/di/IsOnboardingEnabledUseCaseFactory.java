/*
 * Supplies IsOnboardingEnabledUseCase to Dagger from an optional override and an AlwaysFalseCheck
 * default. Unlike the other onboarding factories here, createOverridden delegates to
 * OnboardingOverrideProvider.Companion.resolveOverride rather than to OnboardingModule. A null
 * result still makes checkNotNullFromProvides throw NullPointerException.
 */
package com.aa.swipe.v3.onboarding.di;

import java.util.Optional;

import com.aa.swipe.v3.onboarding.domain.usecase.AlwaysFalseCheck;
import com.aa.swipe.v3.onboarding.domain.usecase.IsOnboardingEnabledUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class IsOnboardingEnabledUseCaseFactory implements Factory<IsOnboardingEnabledUseCase> {
  private final Provider<Optional<IsOnboardingEnabledUseCase>> overrideProvider;

  /**
   * The default's concrete type is AlwaysFalseCheck; resolveOverride receives it as its second
   * argument.
   */
  private final Provider<AlwaysFalseCheck> defaultProvider;

  private IsOnboardingEnabledUseCaseFactory(
      Provider<Optional<IsOnboardingEnabledUseCase>> overrideProvider,
      Provider<AlwaysFalseCheck> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public IsOnboardingEnabledUseCase get() {
    // Both values are fetched before resolveOverride runs, so the default is obtained on every
    // call.
    return createOverridden(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static entry point: hands the override and the default to the module method and returns its
   * result through Preconditions.d.
   */
  public static IsOnboardingEnabledUseCase createOverridden(
      Optional<IsOnboardingEnabledUseCase> override, AlwaysFalseCheck defaultImpl) {
    return Preconditions.checkNotNullFromProvides(OnboardingOverrideProvider.Companion.resolveOverride(override, defaultImpl));
  }
}
