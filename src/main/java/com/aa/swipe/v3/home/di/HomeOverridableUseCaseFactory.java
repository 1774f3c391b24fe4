package com.aa.swipe.v3.home.di;

import com.aa.swipe.v3.home.domain.usecase.DefaultGetHomeNavItemUseCase;
import com.aa.swipe.v3.home.domain.usecase.GetHomeNavItemUseCase;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Picks the single-item GetHomeNavItemUseCase from an optional override and its default.
 */
public final class HomeOverridableUseCaseFactory implements c_2<GetHomeNavItemUseCase> {
  private final g_2<Optional<GetHomeNavItemUseCase>> overrideProvider;

  private final g_2<DefaultGetHomeNavItemUseCase> defaultProvider;

  private HomeOverridableUseCaseFactory(
      g_2<Optional<GetHomeNavItemUseCase>> overrideProvider,
      g_2<DefaultGetHomeNavItemUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetHomeNavItemUseCase get() {
    // Both providers are resolved on every call, so the default is built even when an override is
    // present.
    return provideHomeOverridableUseCase(overrideProvider.get(), defaultProvider.get());
  }

  public static GetHomeNavItemUseCase provideHomeOverridableUseCase(
      Optional<GetHomeNavItemUseCase> override,
      DefaultGetHomeNavItemUseCase defaultUseCase) {
    return f_2.d(HomeModule.Companion.selectHomeOverridableUseCase(override, defaultUseCase));
  }
}
