/*
 * Supplies the GetHomeNavItemsUseCase to inject, computed by
 * HomeModule.Companion.provideHomeUseCase from an optional override and the
 * DefaultGetHomeNavItemsUseCase. get() resolves both providers and forwards them to the static
 * method, which rejects a null result.
 */
package com.aa.swipe.v3.home.di;

import java.util.Optional;

import com.aa.swipe.v3.home.domain.usecase.DefaultGetHomeNavItemsUseCase;
import com.aa.swipe.v3.home.domain.usecase.GetHomeNavItemsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HomeUseCaseOverrideFactory implements Factory<GetHomeNavItemsUseCase> {
  private final Provider<Optional<GetHomeNavItemsUseCase>> overrideProvider;

  private final Provider<DefaultGetHomeNavItemsUseCase> defaultProvider;

  private HomeUseCaseOverrideFactory(Provider<Optional<GetHomeNavItemsUseCase>> overrideProvider,
      Provider<DefaultGetHomeNavItemsUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetHomeNavItemsUseCase get() {
    // An empty Optional is passed through as is; this class makes no choice of its own and leaves
    // that entirely to the module method.
    return provideHomeUseCase(overrideProvider.get(), defaultProvider.get());
  }

  public static GetHomeNavItemsUseCase provideHomeUseCase(
      Optional<GetHomeNavItemsUseCase> override,
      DefaultGetHomeNavItemsUseCase defaultUseCase) {
    return Preconditions.checkNotNullFromProvides(HomeModule.Companion.provideHomeUseCase(override, defaultUseCase));
  }
}
