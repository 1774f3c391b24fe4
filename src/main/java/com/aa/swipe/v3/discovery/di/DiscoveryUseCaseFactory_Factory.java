package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitialsSource;
import com.aa.swipe.v3.ixrilin.domain.facade.IxriLinInterstitialFacadeContract;

/**
 * Hands the facade to provideDiscoveryDeckInterstitialsSource. The facade provider is asked again
 * on every get(), so nothing is cached here.
 */
public final class DiscoveryUseCaseFactory_Factory implements vt.c_2<DiscoveryDeckInterstitialsSource> {
  private final vt.g_2<IxriLinInterstitialFacadeContract> facadeProvider;

  private DiscoveryUseCaseFactory_Factory(vt.g_2<IxriLinInterstitialFacadeContract> facadeProvider) {
    this.facadeProvider = facadeProvider;
  }

  @Override
  public DiscoveryDeckInterstitialsSource get() {
    return newInstance(facadeProvider.get());
  }

  public static DiscoveryDeckInterstitialsSource newInstance(
      IxriLinInterstitialFacadeContract facade) {
    return vt.f_2.d(UseCaseModule.Companion.provideDiscoveryDeckInterstitialsSource(facade));
  }
}
