package com.aa.swipe.v3.interstitial.di;

import com.aa.swipe.v3.interstitial.domain.InterstitialDisplayTracker;
import com.aa.swipe.v3.interstitial.domain.InterstitialDisplayTracker2;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies an InterstitialDisplayTracker2 built by the interstitial DI module from an optional
 * override and an InterstitialDisplayTracker default.
 */
public final class InterstitialStateFactory implements c_2<InterstitialDisplayTracker2> {
  private final g_2<Optional<InterstitialDisplayTracker2>> overrideProvider;

  private final g_2<InterstitialDisplayTracker> defaultProvider;

  private InterstitialStateFactory(
      g_2<Optional<InterstitialDisplayTracker2>> overrideProvider,
      g_2<InterstitialDisplayTracker> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterstitialDisplayTracker2 get() {
    // Both providers are resolved on every call, even when the override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so the value can be built without a factory instance.
   */
  public static InterstitialDisplayTracker2 provide(
      Optional<InterstitialDisplayTracker2> override,
      InterstitialDisplayTracker defaultValue) {
    return f_2.d(InterstitialDiModule.Companion.provideInterstitialDisplayTracker(override, defaultValue));
  }
}
