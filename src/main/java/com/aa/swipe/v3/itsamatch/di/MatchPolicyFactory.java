package com.aa.swipe.v3.itsamatch.di;

import com.aa.swipe.v3.itsamatch.domain.usecase.AffinityCurrentUserUseCase;
import com.aa.swipe.v3.itsamatch.domain.usecase.GetCurrentUserUseCase;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies a GetCurrentUserUseCase from an optional override and the AffinityCurrentUserUseCase
 * default, through ItsAMatchUseCaseModule.
 */
public final class MatchPolicyFactory implements c_2<GetCurrentUserUseCase> {
  private final g_2<Optional<GetCurrentUserUseCase>> overrideProvider;

  private final g_2<AffinityCurrentUserUseCase> defaultProvider;

  private MatchPolicyFactory(g_2<Optional<GetCurrentUserUseCase>> overrideProvider,
      g_2<AffinityCurrentUserUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GetCurrentUserUseCase get() {
    // Both providers are resolved on every call, even when the override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so the value can be built without a factory instance.
   */
  public static GetCurrentUserUseCase provide(Optional<GetCurrentUserUseCase> override,
      AffinityCurrentUserUseCase defaultValue) {
    return f_2.d(ItsAMatchUseCaseModule.Companion.provideGetCurrentUserUseCase(override, defaultValue));
  }
}
