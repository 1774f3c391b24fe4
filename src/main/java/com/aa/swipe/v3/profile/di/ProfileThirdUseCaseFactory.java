package com.aa.swipe.v3.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.profile.domain.usecase.GetSelfProfileDetailsUseCase;
import com.aa.swipe.v3.profile.domain.usecase.SelfProfileDetailsUseCaseImpl;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies GetSelfProfileDetailsUseCase; SelfProfileDetailsUseCaseImpl is the default candidate.
 */
public final class ProfileThirdUseCaseFactory implements c_2<GetSelfProfileDetailsUseCase> {
  private final g_2<Optional<GetSelfProfileDetailsUseCase>> overrideProvider;

  private final g_2<SelfProfileDetailsUseCaseImpl> defaultProvider;

  private ProfileThirdUseCaseFactory(
      g_2<Optional<GetSelfProfileDetailsUseCase>> overrideProvider,
      g_2<SelfProfileDetailsUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetSelfProfileDetailsUseCase get() {
    // Both get() calls run first, so the default is built even when an override is present.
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
    // f_2.d.
    return f_2.d(ProfileModule.Companion.provideGetSelfProfileDetailsUseCase(overrideUseCase, defaultUseCase));
  }
}
