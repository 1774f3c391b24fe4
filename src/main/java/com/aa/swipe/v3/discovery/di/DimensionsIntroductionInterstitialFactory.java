/*
 * Maps a DimensionsIntroductionInterstitialUseCase into the InterstitialUseCase binding. get()
 * takes the input from its provider, and the static newInstance runs it through
 * UseCaseModule.Companion.mapInterstitialC.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.interstitial.DimensionsIntroductionInterstitialUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.InterstitialUseCase;

public final class DimensionsIntroductionInterstitialFactory implements dagger.internal.Factory<InterstitialUseCase> {
  private final dagger.internal.Provider<DimensionsIntroductionInterstitialUseCase> mapperProvider;

  private DimensionsIntroductionInterstitialFactory(
      dagger.internal.Provider<DimensionsIntroductionInterstitialUseCase> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public InterstitialUseCase get() {
    // The provider is consulted on each call, and no result is stored in this factory.
    return newInstance(mapperProvider.get());
  }

  public static InterstitialUseCase newInstance(DimensionsIntroductionInterstitialUseCase mapper) {
    // checkNotNullFromProvides makes a null from mapInterstitialC fail at once with
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.mapInterstitialC(mapper));
  }
}
