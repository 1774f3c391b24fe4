/*
 * Supplies a DisplayEventRecorder for injection. get() fetches an optional override and a default
 * ShowDiscountInterstitialUseCase, and newInstance passes both to
 * UseCaseModule.Companion.overrideUseCaseU.
 */
package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.discovery.domain.usecase.DisplayEventRecorder;
import com.aa.swipe.v3.discovery.domain.usecase.ShowDiscountInterstitialUseCase;

public final class OverridableDiscoveryUseCaseFactory implements dagger.internal.Factory<DisplayEventRecorder> {
  private final dagger.internal.Provider<Optional<DisplayEventRecorder>> overrideProvider;

  private final dagger.internal.Provider<ShowDiscountInterstitialUseCase> defaultProvider;

  private OverridableDiscoveryUseCaseFactory(
      dagger.internal.Provider<Optional<DisplayEventRecorder>> overrideProvider,
      dagger.internal.Provider<ShowDiscountInterstitialUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public DisplayEventRecorder get() {
    // Neither provider result is cached, and the default is fetched even when an override exists.
    // Any cost of building ShowDiscountInterstitialUseCase is therefore paid on every call.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static DisplayEventRecorder newInstance(Optional<DisplayEventRecorder> override,
      ShowDiscountInterstitialUseCase defaultUseCase) {
    // A null returned by overrideUseCaseU throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.overrideUseCaseU(override, defaultUseCase));
  }
}
