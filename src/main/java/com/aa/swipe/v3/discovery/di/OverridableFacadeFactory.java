/*
 * Resolves the DiscoveryFacade binding from two candidates, an optional override and
 * DiscoveryFacadeImpl. get() obtains both from their providers. newInstance passes them together
 * to the module method and returns whatever it selects after a null check.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.facade.DiscoveryFacade;
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryFacadeImpl;
import java.util.Optional;

/**
 * Chooses between an optional DiscoveryFacade override and DiscoveryFacadeImpl inside
 * UseCaseModule.Companion.overrideFacadeA.
 */
public final class OverridableFacadeFactory implements dagger.internal.Factory<DiscoveryFacade> {
  /**
   * An Optional, so the module method can test whether an override exists.
   */
  private final dagger.internal.Provider<Optional<DiscoveryFacade>> overrideProvider;

  private final dagger.internal.Provider<DiscoveryFacadeImpl> defaultProvider;

  private OverridableFacadeFactory(dagger.internal.Provider<Optional<DiscoveryFacade>> overrideProvider,
      dagger.internal.Provider<DiscoveryFacadeImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public DiscoveryFacade get() {
    // Left-to-right evaluation queries the override provider first and the default provider
    // second. The default is requested even when an override is present.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static DiscoveryFacade newInstance(Optional<DiscoveryFacade> override,
      DiscoveryFacadeImpl defaultImpl) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideFacadeA(override, defaultImpl));
  }
}
