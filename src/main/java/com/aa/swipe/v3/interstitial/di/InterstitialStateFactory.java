/*
 * Provides an InterstitialDisplayTracker2 for injection. get obtains an optional override and an
 * InterstitialDisplayTracker from its providers. It passes them to provide, which returns
 * InterstitialDiModule.provideInterstitialDisplayTracker's result after Dagger's non-null check.
 */
package com.aa.swipe.v3.interstitial.di;

import com.aa.swipe.v3.interstitial.domain.InterstitialDisplayTracker;
import com.aa.swipe.v3.interstitial.domain.InterstitialDisplayTracker2;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialStateFactory implements Factory<InterstitialDisplayTracker2> {
  /**
   * Yields the Optional override, sent to the module even when empty.
   */
  private final Provider<Optional<InterstitialDisplayTracker2>> overrideProvider;

  private final Provider<InterstitialDisplayTracker> defaultProvider;

  private InterstitialStateFactory(
      Provider<Optional<InterstitialDisplayTracker2>> overrideProvider,
      Provider<InterstitialDisplayTracker> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterstitialDisplayTracker2 get() {
    // The default tracker is fetched on every call regardless of whether the override holds a
    // value.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static InterstitialDisplayTracker2 provide(
      Optional<InterstitialDisplayTracker2> override,
      InterstitialDisplayTracker defaultValue) {
    // A null return from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(InterstitialDiModule.Companion.provideInterstitialDisplayTracker(override, defaultValue));
  }
}
