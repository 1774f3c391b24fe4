package com.aa.swipe.v3.profile.di;

import com.aa.swipe.v3.profile.domain.usecase.SpotlightProfileUseCase;

import java.util.Optional;

import com.aa.swipe.v3.profile.domain.usecase.GetProfileDetailsListUseCase;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies GetProfileDetailsListUseCase; SpotlightProfileUseCase is the default candidate.
 */
public final class ProfileFifthUseCaseFactory implements c_2<GetProfileDetailsListUseCase> {
  private final g_2<Optional<GetProfileDetailsListUseCase>> overrideProvider;

  private final g_2<SpotlightProfileUseCase> defaultProvider;

  private ProfileFifthUseCaseFactory(
      g_2<Optional<GetProfileDetailsListUseCase>> overrideProvider,
      g_2<SpotlightProfileUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetProfileDetailsListUseCase get() {
    // Both providers are asked on every call, even when the override is present.
    return provideFifthUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideUseCase Override use case.
   * @param defaultUseCase Default use cases.
   */
  public static GetProfileDetailsListUseCase provideFifthUseCase(
      Optional<GetProfileDetailsListUseCase> overrideUseCase,
      SpotlightProfileUseCase defaultUseCase) {
    // The choice is made in ProfileModule; the result then passes through f_2.d.
    return f_2.d(ProfileModule.Companion.provideGetProfileDetailsListUseCase(overrideUseCase, defaultUseCase));
  }
}
