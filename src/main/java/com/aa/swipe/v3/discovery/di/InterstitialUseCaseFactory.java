/*
 * Dagger factory for InterstitialTrigger. Each get() takes the Optional override and an
 * InterstitialSelectionFlow from their providers and lets
 * UseCaseModule.Companion.overrideInterstitialUseCase choose. The result is null-checked before it
 * is returned.
 */
package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.discovery.domain.usecase.interstitial.InterstitialSelectionFlow;
import com.aa.swipe.v3.discovery.domain.usecase.interstitial.InterstitialTrigger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialUseCaseFactory implements Factory<InterstitialTrigger> {
  /**
   * An empty Optional is passed on as is; the choice happens only in the module.
   */
  private final Provider<Optional<InterstitialTrigger>> overrideProvider;

  private final Provider<InterstitialSelectionFlow> defaultProvider;

  private InterstitialUseCaseFactory(Provider<Optional<InterstitialTrigger>> overrideProvider,
      Provider<InterstitialSelectionFlow> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterstitialTrigger get() {
    return provideInterstitialTrigger(overrideProvider.get(), defaultProvider.get());
  }

  public static InterstitialTrigger provideInterstitialTrigger(
      Optional<InterstitialTrigger> override, InterstitialSelectionFlow selectionFlow) {
    // A null from the module becomes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideInterstitialUseCase(override, selectionFlow));
  }
}
