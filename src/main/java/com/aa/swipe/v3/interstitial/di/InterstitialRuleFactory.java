/*
 * Supplies an InterstitialTypeRecorder for injection. get fetches an optional override and an
 * InterstitialEventRecorder, then passes both to provide, which returns
 * InterstitialDiModule.provideInterstitialEventRecorder's result after a null check.
 */
package com.aa.swipe.v3.interstitial.di;

import com.aa.swipe.v3.interstitial.domain.InterstitialEventRecorder;
import com.aa.swipe.v3.interstitial.domain.InterstitialTypeRecorder;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialRuleFactory implements Factory<InterstitialTypeRecorder> {
  /**
   * Provides the Optional override passed straight to the module.
   */
  private final Provider<Optional<InterstitialTypeRecorder>> overrideProvider;

  private final Provider<InterstitialEventRecorder> defaultProvider;

  private InterstitialRuleFactory(
      Provider<Optional<InterstitialTypeRecorder>> overrideProvider,
      Provider<InterstitialEventRecorder> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterstitialTypeRecorder get() {
    // The default recorder is requested on every call, even if the override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static InterstitialTypeRecorder provide(Optional<InterstitialTypeRecorder> override,
      InterstitialEventRecorder defaultValue) {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(InterstitialDiModule.Companion.provideInterstitialEventRecorder(override, defaultValue));
  }
}
