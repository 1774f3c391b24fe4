/*
 * Dagger factory for GetProfileDetailsWithHistoryUseCase. get resolves an Optional override and a
 * UserProfileUseCase default and passes them through provideFourthUseCase to
 * ProfileModule.Companion.provideProfileActionUseCase, whose result is returned.
 */
package com.aa.swipe.v3.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.profile.domain.usecase.GetProfileDetailsWithHistoryUseCase;
import com.aa.swipe.v3.profile.domain.usecase.UserProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileFourthUseCaseFactory implements Factory<GetProfileDetailsWithHistoryUseCase> {
  private final Provider<Optional<GetProfileDetailsWithHistoryUseCase>> overrideProvider;

  private final Provider<UserProfileUseCase> defaultProvider;

  private ProfileFourthUseCaseFactory(
      Provider<Optional<GetProfileDetailsWithHistoryUseCase>> overrideProvider,
      Provider<UserProfileUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetProfileDetailsWithHistoryUseCase get() {
    // Both providers are resolved on every call, so requesting the default is never skipped.
    return provideFourthUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideUseCase Override use case.
   * @param defaultUseCase Default use cases.
   */
  public static GetProfileDetailsWithHistoryUseCase provideFourthUseCase(
      Optional<GetProfileDetailsWithHistoryUseCase> overrideUseCase,
      UserProfileUseCase defaultUseCase) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideProfileActionUseCase(overrideUseCase, defaultUseCase));
  }
}
