package com.aa.swipe.v3.itsamatch.di;

import com.aa.swipe.v3.itsamatch.domain.usecase.GetMatchProfileUseCase;
import com.aa.swipe.v3.itsamatch.domain.usecase.MatchProfileUseCase;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies a GetMatchProfileUseCase from an optional override and the MatchProfileUseCase default,
 * through ItsAMatchUseCaseModule.
 */
public final class MatchActionFactory implements c_2<GetMatchProfileUseCase> {
  private final g_2<Optional<GetMatchProfileUseCase>> overrideProvider;

  private final g_2<MatchProfileUseCase> defaultProvider;

  private MatchActionFactory(g_2<Optional<GetMatchProfileUseCase>> overrideProvider,
      g_2<MatchProfileUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetMatchProfileUseCase get() {
    // Both providers are resolved on every call, even when the override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so the value can be built without a factory instance.
   */
  public static GetMatchProfileUseCase provide(Optional<GetMatchProfileUseCase> override,
      MatchProfileUseCase defaultValue) {
    return f_2.d(ItsAMatchUseCaseModule.Companion.provideGetMatchProfileUseCase(override, defaultValue));
  }
}
