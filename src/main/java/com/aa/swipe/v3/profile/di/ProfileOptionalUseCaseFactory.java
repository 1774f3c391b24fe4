/*
 * Dagger factory for FetchProfilesUseCase. get resolves an Optional override and a
 * GetPendingLikesUseCaseImpl default and hands them through provideOptionalUseCase to
 * ProfileModule.Companion.provideProfileUseCase. A null from the module becomes a
 * NullPointerException via checkNotNullFromProvides.
 */
package com.aa.swipe.v3.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.profile.domain.usecase.FetchProfilesUseCase;
import com.aa.swipe.v3.profile.domain.usecase.GetPendingLikesUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileOptionalUseCaseFactory implements Factory<FetchProfilesUseCase> {
  private final Provider<Optional<FetchProfilesUseCase>> overrideProvider;

  private final Provider<GetPendingLikesUseCaseImpl> defaultProvider;

  private ProfileOptionalUseCaseFactory(
      Provider<Optional<FetchProfilesUseCase>> overrideProvider,
      Provider<GetPendingLikesUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public FetchProfilesUseCase get() {
    // Both providers are asked on each call, so the default is requested even when the override
    // ends up used, and no result is cached here.
    return provideOptionalUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideUseCase Optional override use case.
   * @param defaultUseCase Default implementation.
   */
  public static FetchProfilesUseCase provideOptionalUseCase(
      Optional<FetchProfilesUseCase> overrideUseCase, GetPendingLikesUseCaseImpl defaultUseCase) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideProfileUseCase(overrideUseCase, defaultUseCase));
  }
}
