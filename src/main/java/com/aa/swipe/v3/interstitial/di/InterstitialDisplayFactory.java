/*
 * Builds an InterstitialShownStore for injection from an optional override and an
 * InterstitialNameSaver default. get pulls both from providers and routes them through provide,
 * which calls InterstitialDiModule.provideInterstitialNameSaver and null-checks the result.
 */
package com.aa.swipe.v3.interstitial.di;

import com.aa.swipe.v3.interstitial.domain.InterstitialNameSaver;
import com.aa.swipe.v3.interstitial.domain.InterstitialShownStore;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialDisplayFactory implements Factory<InterstitialShownStore> {
  /**
   * Source of the Optional override; an empty Optional reaches the module as is.
   */
  private final Provider<Optional<InterstitialShownStore>> overrideProvider;

  private final Provider<InterstitialNameSaver> defaultProvider;

  private InterstitialDisplayFactory(
      Provider<Optional<InterstitialShownStore>> overrideProvider,
      Provider<InterstitialNameSaver> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterstitialShownStore get() {
    // Calls defaultProvider.get on each request, whether or not the override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Throws NullPointerException when the module returns null instead of returning it.
   */
  public static InterstitialShownStore provide(Optional<InterstitialShownStore> override,
      InterstitialNameSaver defaultValue) {
    // The module's result passes through Preconditions.d before it is returned.
    return Preconditions.checkNotNullFromProvides(InterstitialDiModule.Companion.provideInterstitialNameSaver(override, defaultValue));
  }
}
