/*
 * Supplies a GetCurrentUserUseCase for injection. get fetches an optional override and an
 * AffinityCurrentUserUseCase and hands them to provide. provide returns
 * ItsAMatchUseCaseModule.provideDismissMatchUseCase's result once Dagger confirms it is not null.
 */
package com.aa.swipe.v3.itsamatch.di;

import com.aa.swipe.v3.itsamatch.domain.usecase.AffinityCurrentUserUseCase;
import com.aa.swipe.v3.itsamatch.domain.usecase.GetCurrentUserUseCase;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchPolicyFactory implements Factory<GetCurrentUserUseCase> {
  /**
   * Yields the Optional override sent straight to the module.
   */
  private final Provider<Optional<GetCurrentUserUseCase>> overrideProvider;

  private final Provider<AffinityCurrentUserUseCase> defaultProvider;

  private MatchPolicyFactory(Provider<Optional<GetCurrentUserUseCase>> overrideProvider,
      Provider<AffinityCurrentUserUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetCurrentUserUseCase get() {
    // The default provider is queried on each call regardless of the override's presence.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static entry usable without providers; a null module result raises NullPointerException.
   */
  public static GetCurrentUserUseCase provide(Optional<GetCurrentUserUseCase> override,
      AffinityCurrentUserUseCase defaultValue) {
    return Preconditions.checkNotNullFromProvides(ItsAMatchUseCaseModule.Companion.provideDismissMatchUseCase(override, defaultValue));
  }
}
