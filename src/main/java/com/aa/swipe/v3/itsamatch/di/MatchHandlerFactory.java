/*
 * Provides a MatchMessageUseCase for injection. get gathers an optional override and a
 * SendMatchMessageUseCase from its providers and forwards them to provide. provide returns
 * ItsAMatchUseCaseModule.provideSendMatchMessageUseCase's result after Dagger's non-null check.
 */
package com.aa.swipe.v3.itsamatch.di;

import com.aa.swipe.v3.itsamatch.domain.usecase.MatchMessageUseCase;
import com.aa.swipe.v3.itsamatch.domain.usecase.SendMatchMessageUseCase;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchHandlerFactory implements Factory<MatchMessageUseCase> {
  /**
   * Optional override, forwarded unchanged whether present or empty.
   */
  private final Provider<Optional<MatchMessageUseCase>> overrideProvider;

  private final Provider<SendMatchMessageUseCase> defaultProvider;

  private MatchHandlerFactory(Provider<Optional<MatchMessageUseCase>> overrideProvider,
      Provider<SendMatchMessageUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public MatchMessageUseCase get() {
    // Both providers run on every call, so the default is built even when unused.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static MatchMessageUseCase provide(Optional<MatchMessageUseCase> override,
      SendMatchMessageUseCase defaultValue) {
    return Preconditions.checkNotNullFromProvides(ItsAMatchUseCaseModule.Companion.provideSendMatchMessageUseCase(override, defaultValue));
  }
}
