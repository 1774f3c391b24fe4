package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.interstitial.InterstitialUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.PrimerInterstitialProvider;

/**
 * An InterstitialUseCase built from a PrimerInterstitialProvider, which is held under the field
 * name mapperProvider.
 */
public final class PrimerInterstitialProviderFactory implements vt.c_2<InterstitialUseCase> {
  private final vt.g_2<PrimerInterstitialProvider> mapperProvider;

  private PrimerInterstitialProviderFactory(vt.g_2<PrimerInterstitialProvider> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public InterstitialUseCase get() {
    // The provider is asked again on every call.
    return newInstance(mapperProvider.get());
  }

  public static InterstitialUseCase newInstance(PrimerInterstitialProvider mapper) {
    return vt.f_2.d(UseCaseModule.Companion.providePrimerInterstitialProvider(mapper));
  }
}
