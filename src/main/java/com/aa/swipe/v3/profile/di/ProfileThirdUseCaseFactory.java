/*
 * Dagger factory for GetSelfProfileDetailsUseCase. get resolves an Optional override and a
 * SelfProfileDetailsUseCaseImpl default and forwards them via provideThirdUseCase to
 * ProfileModule.Companion.provideProfileUpdateUseCase. The static method can be called directly
 * with already-built arguments, skipping the providers.
 */
package com.aa.swipe.v3.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.profile.domain.usecase.GetSelfProfileDetailsUseCase;
import com.aa.swipe.v3.profile.domain.usecase.SelfProfileDetailsUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileThirdUseCaseFactory implements Factory<GetSelfProfileDetailsUseCase> {
  private final Provider<Optional<GetSelfProfileDetailsUseCase>> overrideProvider;

  private final Provider<SelfProfileDetailsUseCaseImpl> defaultProvider;

  private ProfileThirdUseCaseFactory(
      Provider<Optional<GetSelfProfileDetailsUseCase>> overrideProvider,
      Provider<SelfProfileDetailsUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetSelfProfileDetailsUseCase get() {
    // Each call resolves both providers, so the default implementation is requested even when the
    // override is present, and this factory keeps no instance between calls.
    return provideThirdUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideUseCase Optional override use case.
   * @param defaultUseCase Default implementation of self profile details.
   */
  public static GetSelfProfileDetailsUseCase provideThirdUseCase(
      Optional<GetSelfProfileDetailsUseCase> overrideUseCase,
      SelfProfileDetailsUseCaseImpl defaultUseCase) {
    // Selection between override and default is left to ProfileModule; the result passes through
    // Preconditions.d.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideProfileUpdateUseCase(overrideUseCase, defaultUseCase));
  }
}
