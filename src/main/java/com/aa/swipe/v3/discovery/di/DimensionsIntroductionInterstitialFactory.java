package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.interstitial.DimensionsIntroductionInterstitialUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.InterstitialUseCase;

/**
 * Turns a DimensionsIntroductionInterstitialUseCase into an InterstitialUseCase. The module call
 * decides which instance is returned.
 */
public final class DimensionsIntroductionInterstitialFactory implements vt.c_2<InterstitialUseCase> {
  private final vt.g_2<DimensionsIntroductionInterstitialUseCase> mapperProvider;

  private DimensionsIntroductionInterstitialFactory(
      vt.g_2<DimensionsIntroductionInterstitialUseCase> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public InterstitialUseCase get() {
    // The provider is queried on every call, and this class keeps no result of its own.
    return newInstance(mapperProvider.get());
  }

  public static InterstitialUseCase newInstance(DimensionsIntroductionInterstitialUseCase mapper) {
    return vt.f_2.d(UseCaseModule.Companion.provideDimensionsIntroductionInterstitial(mapper));
  }
}
