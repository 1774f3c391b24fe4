/*
 * Exposes a CoverageController built from a DiscoveryCoverageStore. get() resolves the store from
 * its provider, and the static newInstance passes it to provideLegacyInterstitialCoverageFacade on
 * LegacyInterstitialCoverageModule.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.facade.CoverageController;
import com.aa.swipe.v3.discovery.domain.facade.DiscoveryCoverageStore;

public final class LegacyInterstitialCoverageFacadeFactory implements dagger.internal.Factory<CoverageController> {
  private final dagger.internal.Provider<DiscoveryCoverageStore> defaultLegacyInterstitialCoverageFacadeProvider;

  private LegacyInterstitialCoverageFacadeFactory(
      dagger.internal.Provider<DiscoveryCoverageStore> defaultLegacyInterstitialCoverageFacadeProvider) {
    this.defaultLegacyInterstitialCoverageFacadeProvider = defaultLegacyInterstitialCoverageFacadeProvider;
  }

  @Override
  public CoverageController get() {
    // Fetches the store on every call, so each call reruns the module method.
    return newInstance(defaultLegacyInterstitialCoverageFacadeProvider.get());
  }

  public static CoverageController newInstance(DiscoveryCoverageStore defaultLegacyInterstitialCoverageFacade) {
    // The module is reached through its INSTANCE field rather than a Companion. A null result
    // still ends in NullPointerException from checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(LegacyInterstitialCoverageModule.INSTANCE.provideLegacyInterstitialCoverageFacade(defaultLegacyInterstitialCoverageFacade));
  }
}
