package com.aa.swipe.v3.interstitial.di;

import com.aa.swipe.v3.interstitial.domain.InterstitialEligibilityChecker;
import com.aa.swipe.v3.interstitial.domain.PrefsInterstitialCondition;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies an InterstitialEligibilityChecker from an optional override and the
 * PrefsInterstitialCondition default, through the interstitial DI module.
 */
public final class InterstitialTrackerFactory implements c_2<InterstitialEligibilityChecker> {
  private final g_2<Optional<InterstitialEligibilityChecker>> overrideProvider;

  private final g_2<PrefsInterstitialCondition> defaultProvider;

  private InterstitialTrackerFactory(
      g_2<Optional<InterstitialEligibilityChecker>> overrideProvider,
      g_2<PrefsInterstitialCondition> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterstitialEligibilityChecker get() {
    // Both providers are resolved on every call, so the default is built even when an override is
    // present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static, so the value can be built without a factory instance.
   */
  public static InterstitialEligibilityChecker provide(
      Optional<InterstitialEligibilityChecker> override,
      PrefsInterstitialCondition defaultValue) {
    return f_2.d(InterstitialDiModule.Companion.provideInterstitialEligibilityChecker(override, defaultValue));
  }
}
