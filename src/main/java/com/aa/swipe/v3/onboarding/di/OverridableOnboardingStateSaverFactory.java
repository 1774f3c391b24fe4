/*
 * Supplies an OnboardingStateSaver to Dagger. get() resolves an Optional override and a
 * SaveStateUseCase default. provideOnboardingStateSaver hands both to OnboardingModule.Companion
 * and returns its result after a non-null check that throws NullPointerException.
 */
package com.aa.swipe.v3.onboarding.di;

import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingStateSaver;
import com.aa.swipe.v3.onboarding.domain.usecase.SaveStateUseCase;

import java.util.Optional;

public final class OverridableOnboardingStateSaverFactory implements dagger.internal.Factory<OnboardingStateSaver> {
  private final dagger.internal.Provider<Optional<OnboardingStateSaver>> overrideProvider;

  private final dagger.internal.Provider<SaveStateUseCase> defaultProvider;

  private OverridableOnboardingStateSaverFactory(dagger.internal.Provider<Optional<OnboardingStateSaver>> overrideProvider,
      dagger.internal.Provider<SaveStateUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public OnboardingStateSaver get() {
    // Both values are fetched before the module call, so the default SaveStateUseCase is built
    // even if the Optional holds an override.
    return provideOnboardingStateSaver(overrideProvider.get(), defaultProvider.get());
  }

  public static OnboardingStateSaver provideOnboardingStateSaver(Optional<OnboardingStateSaver> override,
      SaveStateUseCase defaultUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.provideOnboardingStateSaver(override, defaultUseCase));
  }
}
