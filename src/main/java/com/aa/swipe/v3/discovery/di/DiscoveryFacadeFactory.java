/*
 * Dagger factory exposing a DiscoveryAdsFacade as a DiscoveryBannerFacade. get() passes the
 * provider's value to DiscoveryModule.Companion.provideDefaultFacade and returns what it yields.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.facade.DiscoveryAdsFacade;
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryBannerFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscoveryFacadeFactory implements Factory<DiscoveryBannerFacade> {
  private final Provider<DiscoveryAdsFacade> defaultProvider;

  private DiscoveryFacadeFactory(Provider<DiscoveryAdsFacade> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public DiscoveryBannerFacade get() {
    // There is no override input here, and the provider is read again on each call.
    return provideBannerFacade(defaultProvider.get());
  }

  public static DiscoveryBannerFacade provideBannerFacade(DiscoveryAdsFacade facadeImpl) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(DiscoveryModule.Companion.provideDefaultFacade(facadeImpl));
  }
}
