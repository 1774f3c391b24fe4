/*
 * Provides a CursorDeckLoader by gathering an optional override and two concrete loaders and
 * letting UseCaseModule.Companion.overrideUseCaseK decide which result to expose. get() draws
 * every input from its own provider and passes them to the static newInstance, which can also be
 * called directly with ready-made arguments.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.CursorDeckLoader;
import com.aa.swipe.v3.discovery.domain.usecase.DefaultGetDiscoveryProfilesUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.MappedDiscoveryProfilesUseCase;
import java.util.Optional;

/**
 * Unlike the two-input factories, this one passes three candidates to overrideUseCaseK: an
 * optional override, DefaultGetDiscoveryProfilesUseCase and MappedDiscoveryProfilesUseCase.
 */
public final class DebugAwareUseCaseFactory implements dagger.internal.Factory<CursorDeckLoader> {
  /**
   * Delivers the override wrapped in Optional, so overrideUseCaseK can tell whether one is
   * present.
   */
  private final dagger.internal.Provider<Optional<CursorDeckLoader>> overrideProvider;

  private final dagger.internal.Provider<DefaultGetDiscoveryProfilesUseCase> defaultProvider;

  private final dagger.internal.Provider<MappedDiscoveryProfilesUseCase> debugProvider;

  private DebugAwareUseCaseFactory(dagger.internal.Provider<Optional<CursorDeckLoader>> overrideProvider,
      dagger.internal.Provider<DefaultGetDiscoveryProfilesUseCase> defaultProvider,
      dagger.internal.Provider<MappedDiscoveryProfilesUseCase> debugProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
    this.debugProvider = debugProvider;
  }

  @Override
  public CursorDeckLoader get() {
    // Java's left-to-right argument order queries all three providers before overrideUseCaseK
    // runs: override first, then default, then debug. None of them is skipped when an override
    // exists.
    return newInstance(overrideProvider.get(), defaultProvider.get(), debugProvider.get());
  }

  public static CursorDeckLoader newInstance(Optional<CursorDeckLoader> override,
      DefaultGetDiscoveryProfilesUseCase defaultImpl, MappedDiscoveryProfilesUseCase debugImpl) {
    // Rejects a null result from overrideUseCaseK with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideUseCaseK(override, defaultImpl, debugImpl));
  }
}
