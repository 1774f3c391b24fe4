/*
 * Dagger factory for GetProfileDetailsListUseCase. get resolves an Optional override and a
 * SpotlightProfileUseCase default, and provideFifthUseCase forwards both to
 * ProfileModule.Companion.provideProfileRewindUseCase. The static method is usable without the
 * providers when the arguments are already built.
 */
package com.aa.swipe.v3.profile.di;

import com.aa.swipe.v3.profile.domain.usecase.SpotlightProfileUseCase;

import java.util.Optional;

import com.aa.swipe.v3.profile.domain.usecase.GetProfileDetailsListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileFifthUseCaseFactory implements Factory<GetProfileDetailsListUseCase> {
  private final Provider<Optional<GetProfileDetailsListUseCase>> overrideProvider;

  private final Provider<SpotlightProfileUseCase> defaultProvider;

  private ProfileFifthUseCaseFactory(
      Provider<Optional<GetProfileDetailsListUseCase>> overrideProvider,
      Provider<SpotlightProfileUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetProfileDetailsListUseCase get() {
    // Each get resolves both providers afresh, so the default is requested whether or not the
    // override is used, and no instance is retained.
    return provideFifthUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideUseCase Override use case.
   * @param defaultUseCase Default use cases.
   */
  public static GetProfileDetailsListUseCase provideFifthUseCase(
      Optional<GetProfileDetailsListUseCase> overrideUseCase,
      SpotlightProfileUseCase defaultUseCase) {
    // The choice is made in ProfileModule; the result then passes through Preconditions.d.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideProfileRewindUseCase(overrideUseCase, defaultUseCase));
  }
}
