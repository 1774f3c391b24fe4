/*
 * Supplies a GetMatchProfileUseCase for injection. get pulls an optional override and a
 * MatchProfileUseCase from two providers and passes both to provide. provide returns
 * ItsAMatchUseCaseModule.provideGetMatchUseCase's result after a null check.
 */
package com.aa.swipe.v3.itsamatch.di;

import com.aa.swipe.v3.itsamatch.domain.usecase.GetMatchProfileUseCase;
import com.aa.swipe.v3.itsamatch.domain.usecase.MatchProfileUseCase;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchActionFactory implements Factory<GetMatchProfileUseCase> {
  /**
   * Optional override, passed to the module as received.
   */
  private final Provider<Optional<GetMatchProfileUseCase>> overrideProvider;

  private final Provider<MatchProfileUseCase> defaultProvider;

  private MatchActionFactory(Provider<Optional<GetMatchProfileUseCase>> overrideProvider,
      Provider<MatchProfileUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetMatchProfileUseCase get() {
    // The default use case is requested on every call, even if an override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * A null module result throws NullPointerException instead of being returned.
   */
  public static GetMatchProfileUseCase provide(Optional<GetMatchProfileUseCase> override,
      MatchProfileUseCase defaultValue) {
    return Preconditions.checkNotNullFromProvides(ItsAMatchUseCaseModule.Companion.provideGetMatchUseCase(override, defaultValue));
  }
}
