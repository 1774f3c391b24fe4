/*
 * Turns a StandardInterstitialUseCase into the InterstitialUseCase binding. get() obtains it from
 * its provider, and the static newInstance runs it through
 * UseCaseModule.Companion.mapInterstitialD.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.interstitial.InterstitialUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.StandardInterstitialUseCase;

public final class StandardInterstitialFactory implements dagger.internal.Factory<InterstitialUseCase> {
  private final dagger.internal.Provider<StandardInterstitialUseCase> mapperProvider;

  private StandardInterstitialFactory(dagger.internal.Provider<StandardInterstitialUseCase> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public InterstitialUseCase get() {
    // No instance is held here, and the provider is asked on every call.
    return newInstance(mapperProvider.get());
  }

  public static InterstitialUseCase newInstance(StandardInterstitialUseCase mapper) {
    // A null from mapInterstitialD raises NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.mapInterstitialD(mapper));
  }
}
