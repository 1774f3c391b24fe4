package com.aa.swipe.v3.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.profile.domain.usecase.GetSingleProfileDetailsUseCase;
import com.aa.swipe.v3.profile.domain.usecase.StickerUserProfilesUseCase;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies GetSingleProfileDetailsUseCase, with StickerUserProfilesUseCase as the default
 * candidate.
 */
public final class ProfileSixthUseCaseFactory implements c_2<GetSingleProfileDetailsUseCase> {
  private final g_2<Optional<GetSingleProfileDetailsUseCase>> overrideProvider;

  private final g_2<StickerUserProfilesUseCase> defaultProvider;

  private ProfileSixthUseCaseFactory(
      g_2<Optional<GetSingleProfileDetailsUseCase>> overrideProvider,
      g_2<StickerUserProfilesUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetSingleProfileDetailsUseCase get() {
    // Both candidates are resolved on each call, before any selection.
    return provideSixthUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Forwards the override Optional and the default to ProfileModule, which picks one.
   */
  public static GetSingleProfileDetailsUseCase provideSixthUseCase(
      Optional<GetSingleProfileDetailsUseCase> overrideUseCase,
      StickerUserProfilesUseCase defaultUseCase) {
    return f_2.d(ProfileModule.Companion.provideGetSingleProfileDetailsUseCase(overrideUseCase, defaultUseCase));
  }
}
