/*
 * Dagger factory for GetSingleProfileDetailsUseCase. get resolves an Optional override and a
 * StickerUserProfilesUseCase default, and provideSixthUseCase passes both to
 * ProfileModule.Companion.provideProfileLoadUseCase.
 */
package com.aa.swipe.v3.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.profile.domain.usecase.GetSingleProfileDetailsUseCase;
import com.aa.swipe.v3.profile.domain.usecase.StickerUserProfilesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileSixthUseCaseFactory implements Factory<GetSingleProfileDetailsUseCase> {
  private final Provider<Optional<GetSingleProfileDetailsUseCase>> overrideProvider;

  private final Provider<StickerUserProfilesUseCase> defaultProvider;

  private ProfileSixthUseCaseFactory(
      Provider<Optional<GetSingleProfileDetailsUseCase>> overrideProvider,
      Provider<StickerUserProfilesUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetSingleProfileDetailsUseCase get() {
    // The default is requested on every call, even when an override is present, because both
    // providers are resolved before the module chooses.
    return provideSixthUseCase(overrideProvider.get(), defaultProvider.get());
  }

  public static GetSingleProfileDetailsUseCase provideSixthUseCase(
      Optional<GetSingleProfileDetailsUseCase> overrideUseCase,
      StickerUserProfilesUseCase defaultUseCase) {
    // A null from the module throws a NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideProfileLoadUseCase(overrideUseCase, defaultUseCase));
  }
}
