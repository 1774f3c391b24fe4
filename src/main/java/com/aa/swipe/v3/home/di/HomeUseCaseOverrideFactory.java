package com.aa.swipe.v3.home.di;

import java.util.Optional;

import com.aa.swipe.v3.home.domain.usecase.DefaultGetHomeNavItemsUseCase;
import com.aa.swipe.v3.home.domain.usecase.GetHomeNavItemsUseCase;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Picks the GetHomeNavItemsUseCase from an optional override and the default implementation.
 */
public final class HomeUseCaseOverrideFactory implements c_2<GetHomeNavItemsUseCase> {
  private final g_2<Optional<GetHomeNavItemsUseCase>> overrideProvider;

  private final g_2<DefaultGetHomeNavItemsUseCase> defaultProvider;

  private HomeUseCaseOverrideFactory(g_2<Optional<GetHomeNavItemsUseCase>> overrideProvider,
      g_2<DefaultGetHomeNavItemsUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetHomeNavItemsUseCase get() {
    // Both providers are resolved on every call, so the default is built even when an override is
    // present.
    return provideHomeUseCase(overrideProvider.get(), defaultProvider.get());
  }

  public static GetHomeNavItemsUseCase provideHomeUseCase(
      Optional<GetHomeNavItemsUseCase> override,
      DefaultGetHomeNavItemsUseCase defaultUseCase) {
    return f_2.d(HomeModule.Companion.selectHomeUseCase(override, defaultUseCase));
  }
}
