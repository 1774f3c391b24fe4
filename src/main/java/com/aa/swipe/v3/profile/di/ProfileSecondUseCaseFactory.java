/*
 * Dagger factory for CurrentInterestsSource. get resolves an Optional override and a
 * GetSelfCurrentInterestsUseCase default and forwards them through provideSecondUseCase to
 * ProfileModule.Companion.provideProfileQueryUseCase. checkNotNullFromProvides throws a
 * NullPointerException on a null result.
 */
package com.aa.swipe.v3.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.profile.domain.usecase.CurrentInterestsSource;
import com.aa.swipe.v3.profile.domain.usecase.GetSelfCurrentInterestsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileSecondUseCaseFactory implements Factory<CurrentInterestsSource> {
  private final Provider<Optional<CurrentInterestsSource>> overrideProvider;

  private final Provider<GetSelfCurrentInterestsUseCase> defaultProvider;

  private ProfileSecondUseCaseFactory(
      Provider<Optional<CurrentInterestsSource>> overrideProvider,
      Provider<GetSelfCurrentInterestsUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public CurrentInterestsSource get() {
    // Both providers are resolved anew on each call, so the default is always requested and no
    // instance is retained by this factory.
    return provideSecondUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideUseCase Override use case.
   * @param defaultUseCase Use case default.
   */
  public static CurrentInterestsSource provideSecondUseCase(
      Optional<CurrentInterestsSource> overrideUseCase,
      GetSelfCurrentInterestsUseCase defaultUseCase) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideProfileQueryUseCase(overrideUseCase, defaultUseCase));
  }
}
