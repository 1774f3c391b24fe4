package com.aa.swipe.v3.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.profile.domain.usecase.CurrentInterestsSource;
import com.aa.swipe.v3.profile.domain.usecase.GetSelfCurrentInterestsUseCase;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies CurrentInterestsSource, with GetSelfCurrentInterestsUseCase as the fallback candidate.
 */
public final class ProfileSecondUseCaseFactory implements c_2<CurrentInterestsSource> {
  private final g_2<Optional<CurrentInterestsSource>> overrideProvider;

  private final g_2<GetSelfCurrentInterestsUseCase> defaultProvider;

  private ProfileSecondUseCaseFactory(
      g_2<Optional<CurrentInterestsSource>> overrideProvider,
      g_2<GetSelfCurrentInterestsUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public CurrentInterestsSource get() {
    // Both the override Optional and the default instance are built on each call.
    return provideSecondUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideUseCase Override use case.
   * @param defaultUseCase Use case default.
   */
  public static CurrentInterestsSource provideSecondUseCase(
      Optional<CurrentInterestsSource> overrideUseCase,
      GetSelfCurrentInterestsUseCase defaultUseCase) {
    // ProfileModule picks the implementation; this class only forwards both candidates.
    return f_2.d(ProfileModule.Companion.provideCurrentInterestsSource(overrideUseCase, defaultUseCase));
  }
}
