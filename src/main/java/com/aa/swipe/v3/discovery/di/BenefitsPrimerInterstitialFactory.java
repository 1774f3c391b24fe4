/*
 * Supplies an InterstitialUseCase to the Dagger graph. get() pulls a
 * BenefitsPrimerInterstitialUseCase from its provider and hands it to the static newInstance,
 * which converts it through UseCaseModule.Companion.mapInterstitialF.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.interstitial.BenefitsPrimerInterstitialUseCase;
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.InterstitialUseCase;

public final class BenefitsPrimerInterstitialFactory implements dagger.internal.Factory<InterstitialUseCase> {
  private final dagger.internal.Provider<BenefitsPrimerInterstitialUseCase> mapperProvider;

  private BenefitsPrimerInterstitialFactory(dagger.internal.Provider<BenefitsPrimerInterstitialUseCase> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public InterstitialUseCase get() {
    // Asks the provider anew on each call, because this factory keeps no instance of its own.
    return newInstance(mapperProvider.get());
  }

  public static InterstitialUseCase newInstance(BenefitsPrimerInterstitialUseCase mapper) {
    // checkNotNullFromProvides throws NullPointerException if mapInterstitialF returns null, so
    // get() never yields null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.mapInterstitialF(mapper));
  }
}
