/*
 * Supplies an InterstitialEligibilityChecker for injection. get reads an optional checker override
 * and a PrefsInterstitialCondition from two providers and passes them to provide. provide returns
 * InterstitialDiModule.providePrefsInterstitialCondition's result once it is confirmed non-null.
 */
package com.aa.swipe.v3.interstitial.di;

import com.aa.swipe.v3.interstitial.domain.InterstitialEligibilityChecker;
import com.aa.swipe.v3.interstitial.domain.PrefsInterstitialCondition;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialTrackerFactory implements Factory<InterstitialEligibilityChecker> {
  /**
   * Optional override source; its value is handed to the module without inspection.
   */
  private final Provider<Optional<InterstitialEligibilityChecker>> overrideProvider;

  private final Provider<PrefsInterstitialCondition> defaultProvider;

  private InterstitialTrackerFactory(
      Provider<Optional<InterstitialEligibilityChecker>> overrideProvider,
      Provider<PrefsInterstitialCondition> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterstitialEligibilityChecker get() {
    // Each call queries both providers, so the default condition is obtained even when an override
    // is supplied.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Callable statically without providers; throws NullPointerException if the module yields null.
   */
  public static InterstitialEligibilityChecker provide(
      Optional<InterstitialEligibilityChecker> override,
      PrefsInterstitialCondition defaultValue) {
    return Preconditions.checkNotNullFromProvides(InterstitialDiModule.Companion.providePrefsInterstitialCondition(override, defaultValue));
  }
}
