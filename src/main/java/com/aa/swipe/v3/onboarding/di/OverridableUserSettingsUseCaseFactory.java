/*
 * Supplies a UserSettingsUseCase to Dagger, with a FetchProfileUseCase as the default beside an
 * optional override. get() resolves both providers, and provideUserSettingsUseCase forwards them
 * to OnboardingModule.Companion, returning its result or throwing NullPointerException on null.
 */
package com.aa.swipe.v3.onboarding.di;

import com.aa.swipe.v3.onboarding.domain.usecase.FetchProfileUseCase;
import com.aa.swipe.v3.onboarding.domain.usecase.UserSettingsUseCase;

import java.util.Optional;

public final class OverridableUserSettingsUseCaseFactory implements dagger.internal.Factory<UserSettingsUseCase> {
  private final dagger.internal.Provider<Optional<UserSettingsUseCase>> overrideProvider;

  private final dagger.internal.Provider<FetchProfileUseCase> defaultProvider;

  private OverridableUserSettingsUseCaseFactory(dagger.internal.Provider<Optional<UserSettingsUseCase>> overrideProvider,
      dagger.internal.Provider<FetchProfileUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public UserSettingsUseCase get() {
    // Java evaluates arguments left to right, so the override provider is resolved before the
    // default, and any side effects of building them happen in that order.
    return provideUserSettingsUseCase(overrideProvider.get(), defaultProvider.get());
  }

  public static UserSettingsUseCase provideUserSettingsUseCase(Optional<UserSettingsUseCase> override,
      FetchProfileUseCase defaultUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(OnboardingModule.Companion.provideUserSettingsUseCase(override, defaultUseCase));
  }
}
