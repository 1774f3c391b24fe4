package com.aa.swipe.v3.interstitial.di;

import com.aa.swipe.v3.interstitial.domain.CurrentlyShownInterstitialNameProvider;
import com.aa.swipe.v3.interstitial.domain.CurrentlyShownInterstitialNameStore;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies a CurrentlyShownInterstitialNameProvider built by the interstitial DI module from an
 * optional override and the store default.
 */
public final class InterstitialConfigFactory implements c_2<CurrentlyShownInterstitialNameProvider> {
  private final g_2<Optional<CurrentlyShownInterstitialNameProvider>> overrideProvider;

  private final g_2<CurrentlyShownInterstitialNameStore> defaultProvider;

  private InterstitialConfigFactory(
      g_2<Optional<CurrentlyShownInterstitialNameProvider>> overrideProvider,
      g_2<CurrentlyShownInterstitialNameStore> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public CurrentlyShownInterstitialNameProvider get() {
    // Both providers are resolved on every call, so the default is built even when an override is
    // present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static CurrentlyShownInterstitialNameProvider provide(
      Optional<CurrentlyShownInterstitialNameProvider> override,
      CurrentlyShownInterstitialNameStore defaultValue) {
    // The module's result passes through f_2.d before it is returned.
    return f_2.d(InterstitialDiModule.Companion.provideCurrentlyShownInterstitialNameProvider(override, defaultValue));
  }
}
