/*
 * Maps a PrimerInterstitialProvider into the InterstitialUseCase binding. get() fetches it from
 * its provider, and the static newInstance runs it through
 * UseCaseModule.Companion.mapInterstitialG.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.interstitial.InterstitialUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.PrimerInterstitialProvider;

public final class PrimerInterstitialProviderFactory implements dagger.internal.Factory<InterstitialUseCase> {
  private final dagger.internal.Provider<PrimerInterstitialProvider> mapperProvider;

  private PrimerInterstitialProviderFactory(dagger.internal.Provider<PrimerInterstitialProvider> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public InterstitialUseCase get() {
    // A fresh provider lookup happens on every call.
    return newInstance(mapperProvider.get());
  }

  public static InterstitialUseCase newInstance(PrimerInterstitialProvider mapper) {
    // checkNotNullFromProvides turns a null from mapInterstitialG into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.mapInterstitialG(mapper));
  }
}
