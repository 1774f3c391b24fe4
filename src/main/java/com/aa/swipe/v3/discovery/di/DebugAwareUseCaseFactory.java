package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.CursorDeckLoader;
import com.aa.swipe.v3.discovery.domain.usecase.DefaultGetDiscoveryProfilesUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.MappedDiscoveryProfilesUseCase;
import java.util.Optional;

/**
 * Unlike the two-input factories, this one passes three candidates to provideCursorDeckLoader: an
 * optional override, DefaultGetDiscoveryProfilesUseCase and MappedDiscoveryProfilesUseCase.
 */
public final class DebugAwareUseCaseFactory implements vt.c_2<CursorDeckLoader> {
  private final vt.g_2<Optional<CursorDeckLoader>> overrideProvider;

  private final vt.g_2<DefaultGetDiscoveryProfilesUseCase> defaultProvider;

  private final vt.g_2<MappedDiscoveryProfilesUseCase> debugProvider;

  private DebugAwareUseCaseFactory(vt.g_2<Optional<CursorDeckLoader>> overrideProvider,
      vt.g_2<DefaultGetDiscoveryProfilesUseCase> defaultProvider,
      vt.g_2<MappedDiscoveryProfilesUseCase> debugProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
    this.debugProvider = debugProvider;
  }

  @Override
  public CursorDeckLoader get() {
    // Java evaluates the arguments left to right, so the override, default and debug providers are
    // always queried in that order, and all three on every call.
    return newInstance(overrideProvider.get(), defaultProvider.get(), debugProvider.get());
  }

  public static CursorDeckLoader newInstance(Optional<CursorDeckLoader> override,
      DefaultGetDiscoveryProfilesUseCase defaultImpl, MappedDiscoveryProfilesUseCase debugImpl) {
    return vt.f_2.d(UseCaseModule.Companion.provideCursorDeckLoader(override, defaultImpl, debugImpl));
  }
}
