/*
 * Resolves the IxriLinInterstitialFacadeContract that discovery code receives. get() pulls the
 * optional override and the default IxriLinInterstitialFacade from their providers. newInstance
 * then lets UseCaseModule.Companion.overrideIxriLinFacade pick the result and rejects a null one.
 */
package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.ixrilin.domain.facade.IxriLinInterstitialFacade;
import com.aa.swipe.v3.ixrilin.domain.facade.IxriLinInterstitialFacadeContract;

/**
 * Supplies the facade from an optional override and a default IxriLinInterstitialFacade.
 * Both are passed to overrideIxriLinFacade.
 */
public final class IxriLinFacadeFactory implements dagger.internal.Factory<IxriLinInterstitialFacadeContract> {
  private final dagger.internal.Provider<Optional<IxriLinInterstitialFacadeContract>> overrideProvider;

  private final dagger.internal.Provider<IxriLinInterstitialFacade> defaultProvider;

  private IxriLinFacadeFactory(
      dagger.internal.Provider<Optional<IxriLinInterstitialFacadeContract>> overrideProvider,
      dagger.internal.Provider<IxriLinInterstitialFacade> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public IxriLinInterstitialFacadeContract get() {
    // Both providers are called on every get(), so a default facade is requested even when an
    // override is present. The choice between the two happens only inside overrideIxriLinFacade.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static IxriLinInterstitialFacadeContract newInstance(
      Optional<IxriLinInterstitialFacadeContract> override,
      IxriLinInterstitialFacade defaultFacade) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideIxriLinFacade(override, defaultFacade));
  }
}
