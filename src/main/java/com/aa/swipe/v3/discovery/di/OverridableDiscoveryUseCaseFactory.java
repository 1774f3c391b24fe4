package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.discovery.domain.usecase.DisplayEventRecorder;
import com.aa.swipe.v3.discovery.domain.usecase.ShowDiscountInterstitialUseCase;

/**
 * Supplies the DisplayEventRecorder from an optional override, with a
 * ShowDiscountInterstitialUseCase as the default.
 */
public final class OverridableDiscoveryUseCaseFactory implements vt.c_2<DisplayEventRecorder> {
  private final vt.g_2<Optional<DisplayEventRecorder>> overrideProvider;

  private final vt.g_2<ShowDiscountInterstitialUseCase> defaultProvider;

  private OverridableDiscoveryUseCaseFactory(
      vt.g_2<Optional<DisplayEventRecorder>> overrideProvider,
      vt.g_2<ShowDiscountInterstitialUseCase> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public DisplayEventRecorder get() {
    // The default use case is always obtained, even if the override holds a value.
    return newInstance(overrideProvider.get(), defaultProvider.get());
  }

  public static DisplayEventRecorder newInstance(Optional<DisplayEventRecorder> override,
      ShowDiscountInterstitialUseCase defaultUseCase) {
    return vt.f_2.d(UseCaseModule.Companion.provideDisplayEventRecorder(override, defaultUseCase));
  }
}
