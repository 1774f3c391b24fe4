/*
 * Provides a GetMatchSummaryUseCase for injection. get pulls an optional override and a
 * MatchSummaryUseCase from two providers and passes both to provide. provide calls
 * ItsAMatchUseCaseModule.provideGetMatchPhotosUseCase and returns its result after a non-null
 * check.
 */
package com.aa.swipe.v3.itsamatch.di;

import com.aa.swipe.v3.itsamatch.domain.usecase.GetMatchSummaryUseCase;
import com.aa.swipe.v3.itsamatch.domain.usecase.MatchSummaryUseCase;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchRuleFactory implements Factory<GetMatchSummaryUseCase> {
  /**
   * Optional override; an empty value reaches the module unchanged.
   */
  private final Provider<Optional<GetMatchSummaryUseCase>> overrideProvider;

  private final Provider<MatchSummaryUseCase> defaultProvider;

  private MatchRuleFactory(Provider<Optional<GetMatchSummaryUseCase>> overrideProvider,
      Provider<MatchSummaryUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetMatchSummaryUseCase get() {
    // Both providers are asked on every call, so a default instance is obtained even when an
    // override exists.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * A null from the module surfaces here as NullPointerException.
   */
  public static GetMatchSummaryUseCase provide(Optional<GetMatchSummaryUseCase> override,
      MatchSummaryUseCase defaultValue) {
    // The module's result passes through Preconditions.d before it is returned.
    return Preconditions.checkNotNullFromProvides(ItsAMatchUseCaseModule.Companion.provideGetMatchPhotosUseCase(override, defaultValue));
  }
}
