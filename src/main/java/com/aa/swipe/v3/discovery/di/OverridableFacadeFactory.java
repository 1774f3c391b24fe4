package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.facade.DiscoveryFacade;
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryFacadeImpl;
import java.util.Optional;

/**
 * Chooses between an optional DiscoveryFacade override and DiscoveryFacadeImpl inside
 * UseCaseModule.Companion.provideDiscoveryFacade.
 */
public final class OverridableFacadeFactory implements vt.c_2<DiscoveryFacade> {
  private final vt.g_2<Optional<DiscoveryFacade>> overrideProvider;

  private final vt.g_2<DiscoveryFacadeImpl> defaultProvider;

  private OverridableFacadeFactory(vt.g_2<Optional<DiscoveryFacade>> overrideProvider,
      vt.g_2<DiscoveryFacadeImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public DiscoveryFacade get() {
    // Both values are fetched on every call, override before default, whether or not the Optional
    // is empty.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static DiscoveryFacade newInstance(Optional<DiscoveryFacade> override,
      DiscoveryFacadeImpl defaultImpl) {
    return vt.f_2.d(UseCaseModule.Companion.provideDiscoveryFacade(override, defaultImpl));
  }
}
