/*
 * Produces WelcomeUseCase for Dagger without caching. Each get() call reads both providers and
 * routes them through the static provideWelcomeUseCase, where the module method is called and its
 * result is null-checked.
 */
package com.aa.swipe.evvetra.feature.presentation.welcome.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.welcome.usecases.WelcomeUseCase;
import com.aa.swipe.evvetra.feature.presentation.welcome.usecases.WelcomeUseCaseImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Pairs an optional WelcomeUseCase override with the default WelcomeUseCaseImpl for
 * WelcomeModule.Companion.provideProfileUseCase.
 */
public final class WelcomeUseCaseFactory implements Factory<WelcomeUseCase> {
  /**
   * Optional replacement for the use case; this class only forwards it, and the module decides
   * between it and the default.
   */
  private final Provider<Optional<WelcomeUseCase>> overrideProvider;

  private final Provider<WelcomeUseCaseImpl> defaultProvider;

  private WelcomeUseCaseFactory(Provider<Optional<WelcomeUseCase>> overrideProvider,
      Provider<WelcomeUseCaseImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public WelcomeUseCase get() {
    // The override is fetched before the default because Java evaluates arguments left to right,
    // and the default is fetched on every call.
    return provideWelcomeUseCase(overrideProvider.get(), defaultProvider.get());
  }

  public static WelcomeUseCase provideWelcomeUseCase(Optional<WelcomeUseCase> override,
      WelcomeUseCaseImpl default_) {
    return Preconditions.checkNotNullFromProvides(WelcomeModule.Companion.provideProfileUseCase(override, default_));
  }
}
