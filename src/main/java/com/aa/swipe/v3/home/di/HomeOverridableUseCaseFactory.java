/*
 * Supplies the GetHomeNavItemUseCase to inject, computed by
 * HomeModule.Companion.provideGetHomeNavItemUseCase from an optional override and the
 * DefaultGetHomeNavItemUseCase. get() resolves both providers and passes them through the static
 * method, where a null result throws.
 */
package com.aa.swipe.v3.home.di;

import com.aa.swipe.v3.home.domain.usecase.DefaultGetHomeNavItemUseCase;
import com.aa.swipe.v3.home.domain.usecase.GetHomeNavItemUseCase;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HomeOverridableUseCaseFactory implements Factory<GetHomeNavItemUseCase> {
  private final Provider<Optional<GetHomeNavItemUseCase>> overrideProvider;

  private final Provider<DefaultGetHomeNavItemUseCase> defaultProvider;

  private HomeOverridableUseCaseFactory(
      Provider<Optional<GetHomeNavItemUseCase>> overrideProvider,
      Provider<DefaultGetHomeNavItemUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetHomeNavItemUseCase get() {
    // The default is resolved even when the Optional holds an override, so its construction and
    // dependencies are paid on every call.
    return provideHomeOverridableUseCase(overrideProvider.get(), defaultProvider.get());
  }

  public static GetHomeNavItemUseCase provideHomeOverridableUseCase(
      Optional<GetHomeNavItemUseCase> override,
      DefaultGetHomeNavItemUseCase defaultUseCase) {
    return Preconditions.checkNotNullFromProvides(HomeModule.Companion.provideGetHomeNavItemUseCase(override, defaultUseCase));
  }
}
