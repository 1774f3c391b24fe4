/*
 * Builds a DiscoveryDeckInterstitialsSource for injection. It fetches an
 * IxriLinInterstitialFacadeContract from its provider and passes it to
 * UseCaseModule.Companion.bindIxriLinFacade. newInstance does the same for a facade the caller
 * already holds.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitialsSource;
import com.aa.swipe.v3.ixrilin.domain.facade.IxriLinInterstitialFacadeContract;

/**
 * Hands the facade to bindIxriLinFacade. The facade provider is asked again
 * on every get(), so nothing is cached here.
 */
public final class DiscoveryUseCaseFactory_Factory implements dagger.internal.Factory<DiscoveryDeckInterstitialsSource> {
  private final dagger.internal.Provider<IxriLinInterstitialFacadeContract> facadeProvider;

  private DiscoveryUseCaseFactory_Factory(dagger.internal.Provider<IxriLinInterstitialFacadeContract> facadeProvider) {
    this.facadeProvider = facadeProvider;
  }

  @Override
  public DiscoveryDeckInterstitialsSource get() {
    return newInstance(facadeProvider.get());
  }

  public static DiscoveryDeckInterstitialsSource newInstance(
      IxriLinInterstitialFacadeContract facade) {
    // If bindIxriLinFacade returns null, this throws NullPointerException, so callers never
    // receive a null source.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.bindIxriLinFacade(facade));
  }
}
