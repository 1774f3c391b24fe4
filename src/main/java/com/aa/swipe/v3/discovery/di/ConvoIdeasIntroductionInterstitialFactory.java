/*
 * Yields an InterstitialUseCase built from a ConvoIdeasIntroductionRule. get() takes the rule from
 * its provider, and the static newInstance maps it through
 * UseCaseModule.Companion.mapInterstitialB.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.usecase.interstitial.ConvoIdeasIntroductionRule;
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.InterstitialUseCase;

public final class ConvoIdeasIntroductionInterstitialFactory implements dagger.internal.Factory<InterstitialUseCase> {
  private final dagger.internal.Provider<ConvoIdeasIntroductionRule> mapperProvider;

  private ConvoIdeasIntroductionInterstitialFactory(dagger.internal.Provider<ConvoIdeasIntroductionRule> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public InterstitialUseCase get() {
    // Resolves the rule on every call instead of caching it in the factory.
    return newInstance(mapperProvider.get());
  }

  public static InterstitialUseCase newInstance(ConvoIdeasIntroductionRule mapper) {
    // Fails with NullPointerException via checkNotNullFromProvides when mapInterstitialB yields
    // null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.mapInterstitialB(mapper));
  }
}
