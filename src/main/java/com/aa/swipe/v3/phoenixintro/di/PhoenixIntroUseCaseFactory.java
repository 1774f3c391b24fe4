package com.aa.swipe.v3.phoenixintro.di;

import java.util.Optional;

import com.aa.swipe.v3.phoenixintro.domain.usecase.IntroEligibilityUseCase;
import com.aa.swipe.v3.phoenixintro.domain.usecase.IntroStatusUseCase;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies IntroStatusUseCase. The private constructor leaves provideUseCase as the only entry
 * point from outside.
 */
public final class PhoenixIntroUseCaseFactory implements c_2<IntroStatusUseCase> {
  private final g_2<Optional<IntroStatusUseCase>> overrideProvider;

  private final g_2<IntroEligibilityUseCase> defaultProvider;

  private PhoenixIntroUseCaseFactory(g_2<Optional<IntroStatusUseCase>> overrideProvider,
      g_2<IntroEligibilityUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public IntroStatusUseCase get() {
    // Both providers are resolved on every call, even when an override is present.
    return provideUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideUseCase Optional override use case.
   * @param defaultUseCase Default implementation.
   * @return Use case.
   */
  public static IntroStatusUseCase provideUseCase(Optional<IntroStatusUseCase> overrideUseCase,
      IntroEligibilityUseCase defaultUseCase) {
    // Choosing between the override and the default is left to PhoenixIntroModule. This class only
    // forwards both.
    return f_2.d(PhoenixIntroModule.Companion.provideIntroStatusUseCase(overrideUseCase, defaultUseCase));
  }
}
