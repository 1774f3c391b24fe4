/*
 * Creates a DiscoveryDeckInterstitialsSource from a DispatcherProvider. get() obtains the
 * DispatcherProvider, and the static newInstance passes it to
 * UseCaseModule.Companion.provideScopedUseCase.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitialsSource;
import coroutine.dispatch.DispatcherProvider;

public final class ScopedUseCaseFactory implements dagger.internal.Factory<DiscoveryDeckInterstitialsSource> {
  private final dagger.internal.Provider<DispatcherProvider> scopeProvider;

  private ScopedUseCaseFactory(dagger.internal.Provider<DispatcherProvider> scopeProvider) {
    this.scopeProvider = scopeProvider;
  }

  @Override
  public DiscoveryDeckInterstitialsSource get() {
    // Each call asks for the DispatcherProvider again.
    return newInstance(scopeProvider.get());
  }

  public static DiscoveryDeckInterstitialsSource newInstance(DispatcherProvider scope) {
    // If provideScopedUseCase returns null, checkNotNullFromProvides throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.provideScopedUseCase(scope));
  }
}
