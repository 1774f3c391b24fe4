/*
 * Yields the LayoutDeckBuilder binding. get() pulls an optional override and an
 * AffinityDiscoveryProfileUseCase from their providers, and the static newInstance sends both to
 * UseCaseModule.Companion.overrideUseCaseM and rejects a null result.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.AffinityDiscoveryProfileUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.LayoutDeckBuilder;
import java.util.Optional;

/**
 * Yields a LayoutDeckBuilder. An optional override and AffinityDiscoveryProfileUseCase both reach
 * overrideUseCaseM, which makes the choice.
 */
public final class OverridableScopedUseCaseFactory implements dagger.internal.Factory<LayoutDeckBuilder> {
  private final dagger.internal.Provider<Optional<LayoutDeckBuilder>> overrideProvider;

  private final dagger.internal.Provider<AffinityDiscoveryProfileUseCase> defaultProvider;

  private OverridableScopedUseCaseFactory(
      dagger.internal.Provider<Optional<LayoutDeckBuilder>> overrideProvider,
      dagger.internal.Provider<AffinityDiscoveryProfileUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public LayoutDeckBuilder get() {
    // Argument order fixes the provider calls: override first and default second, both on every
    // invocation, before the module makes its choice.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static LayoutDeckBuilder newInstance(Optional<LayoutDeckBuilder> override,
      AffinityDiscoveryProfileUseCase defaultImpl) {
    // checkNotNullFromProvides throws NullPointerException on a null choice.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideUseCaseM(override, defaultImpl));
  }
}
