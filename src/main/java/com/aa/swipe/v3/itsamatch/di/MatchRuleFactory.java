package com.aa.swipe.v3.itsamatch.di;

import com.aa.swipe.v3.itsamatch.domain.usecase.GetMatchSummaryUseCase;
import com.aa.swipe.v3.itsamatch.domain.usecase.MatchSummaryUseCase;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies a GetMatchSummaryUseCase from an optional override and the MatchSummaryUseCase default,
 * through ItsAMatchUseCaseModule.
 */
public final class MatchRuleFactory implements c_2<GetMatchSummaryUseCase> {
  private final g_2<Optional<GetMatchSummaryUseCase>> overrideProvider;

  private final g_2<MatchSummaryUseCase> defaultProvider;

  private MatchRuleFactory(g_2<Optional<GetMatchSummaryUseCase>> overrideProvider,
      g_2<MatchSummaryUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetMatchSummaryUseCase get() {
    // Both providers are resolved on every call, even when the override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static GetMatchSummaryUseCase provide(Optional<GetMatchSummaryUseCase> override,
      MatchSummaryUseCase defaultValue) {
    // The module's result passes through f_2.d before it is returned.
    return f_2.d(ItsAMatchUseCaseModule.Companion.provideGetMatchSummaryUseCase(override, defaultValue));
  }
}
