package com.aa.swipe.v3.itsamatch.di;

import com.aa.swipe.v3.itsamatch.domain.usecase.MatchMessageUseCase;
import com.aa.swipe.v3.itsamatch.domain.usecase.SendMatchMessageUseCase;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies a MatchMessageUseCase from an optional override and the SendMatchMessageUseCase
 * default, through ItsAMatchUseCaseModule.
 */
public final class MatchHandlerFactory implements c_2<MatchMessageUseCase> {
  private final g_2<Optional<MatchMessageUseCase>> overrideProvider;

  private final g_2<SendMatchMessageUseCase> defaultProvider;

  private MatchHandlerFactory(g_2<Optional<MatchMessageUseCase>> overrideProvider,
      g_2<SendMatchMessageUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public MatchMessageUseCase get() {
    // Both providers are resolved on every call, even when the override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so the value can be built without a factory instance.
   */
  public static MatchMessageUseCase provide(Optional<MatchMessageUseCase> override,
      SendMatchMessageUseCase defaultValue) {
    return f_2.d(ItsAMatchUseCaseModule.Companion.provideMatchMessageUseCase(override, defaultValue));
  }
}
