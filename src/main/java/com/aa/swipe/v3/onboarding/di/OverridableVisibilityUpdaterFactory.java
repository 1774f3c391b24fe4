/*
 * Supplies a VisibilityUpdater to Dagger, with OnboardingVisibilityUseCaseImpl as the default and
 * an optional override. get() resolves both providers, and provideVisibilityUpdater passes them to
 * OnboardingModule.Companion. It returns the module's result once it passes a non-null check.
 */
package com.aa.swipe.v3.onboarding.di;

import com.aa.swipe.v3.onboarding.domain.usecase.OnboardingVisibilityUseCaseImpl;
import com.aa.swipe.v3.onboarding.domain.usecase.VisibilityUpdater;

import java.util.Optional;

public final class OverridableVisibilityUpdaterFactory implements dagger.internal.Factory<VisibilityUpdater> {
  private final dagger.internal.Provider<Optional<VisibilityUpdater>> overrideProvider;

  private final dagger.internal.Provider<OnboardingVisibilityUseCaseImpl> defaultProvider;

  private OverridableVisibilityUpdaterFactory(dagger.internal.Provider<Optional<VisibilityUpdater>> overrideProvider,
      dagger.internal.Provider<OnboardingVisibilityUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public VisibilityUpdater get() {
    // Both providers are resolved on every call, so a failure while building the default
    // propagates from here even if an override is present.
    return provideVisibilityUpdater(overrideProvider.get(), defaultProvider.get());
  }

  public static VisibilityUpdater provideVisibilityUpdater(Optional<VisibilityUpdater> override,
      OnboardingVisibilityUseCaseImpl defaultUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.provideVisibilityUpdater(override, defaultUseCase));
  }
}
