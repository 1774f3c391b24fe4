/*
 * Supplies a DiscoveryDeckInterstitialsSource. get() fetches an InterstitialTrigger from its
 * provider and passes it, via the static newInstance, to
 * UseCaseModule.Companion.bindInterstitialUseCase.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.DiscoveryDeckInterstitialsSource;
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.InterstitialTrigger;

public final class DiscoveryDeckInterstitialsSourceFactory implements dagger.internal.Factory<DiscoveryDeckInterstitialsSource> {
  private final dagger.internal.Provider<InterstitialTrigger> useCaseProvider;

  private DiscoveryDeckInterstitialsSourceFactory(dagger.internal.Provider<InterstitialTrigger> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DiscoveryDeckInterstitialsSource get() {
    return newInstance(useCaseProvider.get());
  }

  public static DiscoveryDeckInterstitialsSource newInstance(InterstitialTrigger useCase) {
    // If bindInterstitialUseCase returns null, checkNotNullFromProvides throws
    // NullPointerException instead of letting null enter the graph.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.bindInterstitialUseCase(useCase));
  }
}
