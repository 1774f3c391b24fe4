package com.aa.swipe.v3.interstitial.di;

import com.aa.swipe.v3.interstitial.domain.InterstitialEventRecorder;
import com.aa.swipe.v3.interstitial.domain.InterstitialTypeRecorder;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies an InterstitialTypeRecorder from an optional override and an InterstitialEventRecorder
 * default, through the interstitial DI module.
 */
public final class InterstitialRuleFactory implements c_2<InterstitialTypeRecorder> {
  private final g_2<Optional<InterstitialTypeRecorder>> overrideProvider;

  private final g_2<InterstitialEventRecorder> defaultProvider;

  private InterstitialRuleFactory(
      g_2<Optional<InterstitialTypeRecorder>> overrideProvider,
      g_2<InterstitialEventRecorder> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterstitialTypeRecorder get() {
    // Both providers are resolved on every call, even when the override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so the value can be built without a factory instance.
   */
  public static InterstitialTypeRecorder provide(Optional<InterstitialTypeRecorder> override,
      InterstitialEventRecorder defaultValue) {
    return f_2.d(InterstitialDiModule.Companion.provideInterstitialTypeRecorder(override, defaultValue));
  }
}
