package com.aa.swipe.v3.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.profile.domain.usecase.FetchProfilesUseCase;
import com.aa.swipe.v3.profile.domain.usecase.GetPendingLikesUseCaseImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies FetchProfilesUseCase; GetPendingLikesUseCaseImpl is the default candidate passed to the
 * module.
 */
public final class ProfileOptionalUseCaseFactory implements c_2<FetchProfilesUseCase> {
  private final g_2<Optional<FetchProfilesUseCase>> overrideProvider;

  private final g_2<GetPendingLikesUseCaseImpl> defaultProvider;

  private ProfileOptionalUseCaseFactory(
      g_2<Optional<FetchProfilesUseCase>> overrideProvider,
      g_2<GetPendingLikesUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public FetchProfilesUseCase get() {
    // Both providers are resolved on every call, whether or not an override exists.
    return provideOptionalUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideUseCase Optional override use case.
   * @param defaultUseCase Default implementation.
   */
  public static FetchProfilesUseCase provideOptionalUseCase(
      Optional<FetchProfilesUseCase> overrideUseCase, GetPendingLikesUseCaseImpl defaultUseCase) {
    // The choice between override and default is made in ProfileModule, not here.
    return f_2.d(ProfileModule.Companion.provideFetchProfilesUseCase(overrideUseCase, defaultUseCase));
  }
}
