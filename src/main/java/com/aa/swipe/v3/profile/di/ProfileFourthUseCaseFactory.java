package com.aa.swipe.v3.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.profile.domain.usecase.GetProfileDetailsWithHistoryUseCase;
import com.aa.swipe.v3.profile.domain.usecase.UserProfileUseCase;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies GetProfileDetailsWithHistoryUseCase, with UserProfileUseCase as the default candidate.
 */
public final class ProfileFourthUseCaseFactory implements c_2<GetProfileDetailsWithHistoryUseCase> {
  private final g_2<Optional<GetProfileDetailsWithHistoryUseCase>> overrideProvider;

  private final g_2<UserProfileUseCase> defaultProvider;

  private ProfileFourthUseCaseFactory(
      g_2<Optional<GetProfileDetailsWithHistoryUseCase>> overrideProvider,
      g_2<UserProfileUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetProfileDetailsWithHistoryUseCase get() {
    // The override Optional and the default are both resolved on every call.
    return provideFourthUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideUseCase Override use case.
   * @param defaultUseCase Default use cases.
   */
  public static GetProfileDetailsWithHistoryUseCase provideFourthUseCase(
      Optional<GetProfileDetailsWithHistoryUseCase> overrideUseCase,
      UserProfileUseCase defaultUseCase) {
    // ProfileModule decides which candidate is returned; this factory does no selection itself.
    return f_2.d(ProfileModule.Companion.provideGetProfileDetailsWithHistoryUseCase(overrideUseCase, defaultUseCase));
  }
}
