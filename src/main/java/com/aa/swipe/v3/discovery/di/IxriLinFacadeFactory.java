package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.ixrilin.domain.facade.IxriLinInterstitialFacade;
import com.aa.swipe.v3.ixrilin.domain.facade.IxriLinInterstitialFacadeContract;

/**
 * Supplies the facade from an optional override and a default IxriLinInterstitialFacade.
 * Both are passed to provideIxriLinFacade.
 */
public final class IxriLinFacadeFactory implements vt.c_2<IxriLinInterstitialFacadeContract> {
  private final vt.g_2<Optional<IxriLinInterstitialFacadeContract>> overrideProvider;

  private final vt.g_2<IxriLinInterstitialFacade> defaultProvider;

  private IxriLinFacadeFactory(
      vt.g_2<Optional<IxriLinInterstitialFacadeContract>> overrideProvider,
      vt.g_2<IxriLinInterstitialFacade> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public IxriLinInterstitialFacadeContract get() {
    // Both providers are queried on every call, so the default facade is built even when the
    // override holds a value.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static IxriLinInterstitialFacadeContract newInstance(
      Optional<IxriLinInterstitialFacadeContract> override,
      IxriLinInterstitialFacade defaultFacade) {
    return vt.f_2.d(UseCaseModule.Companion.provideIxriLinFacade(override, defaultFacade));
  }
}
