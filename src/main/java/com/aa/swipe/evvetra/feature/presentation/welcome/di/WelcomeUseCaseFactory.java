package com.aa.swipe.evvetra.feature.presentation.welcome.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.welcome.usecases.WelcomeUseCase;
import com.aa.swipe.evvetra.feature.presentation.welcome.usecases.WelcomeUseCaseImpl;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Pairs an optional WelcomeUseCase override with the default WelcomeUseCaseImpl for
 * WelcomeModule.Companion.provideWelcomeUseCase.
 */
public final class WelcomeUseCaseFactory implements c_2<WelcomeUseCase> {
  private final g_2<Optional<WelcomeUseCase>> overrideProvider;

  private final g_2<WelcomeUseCaseImpl> defaultProvider;

  private WelcomeUseCaseFactory(g_2<Optional<WelcomeUseCase>> overrideProvider,
      g_2<WelcomeUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public WelcomeUseCase get() {
    // Each call queries both providers, so the default is requested even when an override is
    // present.
    return provideWelcomeUseCase(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so the wiring can be invoked without a factory instance.
   */
  public static WelcomeUseCase provideWelcomeUseCase(Optional<WelcomeUseCase> override,
      WelcomeUseCaseImpl default_) {
    return f_2.d(WelcomeModule.Companion.provideWelcomeUseCase(override, default_));
  }
}
