package com.aa.swipe.v3.interstitial.di;

import com.aa.swipe.v3.interstitial.domain.InterstitialNameSaver;
import com.aa.swipe.v3.interstitial.domain.InterstitialShownStore;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies an InterstitialShownStore from an optional override and an InterstitialNameSaver
 * default, through the interstitial DI module.
 */
public final class InterstitialDisplayFactory implements c_2<InterstitialShownStore> {
  private final g_2<Optional<InterstitialShownStore>> overrideProvider;

  private final g_2<InterstitialNameSaver> defaultProvider;

  private InterstitialDisplayFactory(
      g_2<Optional<InterstitialShownStore>> overrideProvider,
      g_2<InterstitialNameSaver> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterstitialShownStore get() {
    // Both providers are resolved on every call, even when the override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static InterstitialShownStore provide(Optional<InterstitialShownStore> override,
      InterstitialNameSaver defaultValue) {
    // The module's result passes through f_2.d before it is returned.
    return f_2.d(InterstitialDiModule.Companion.provideInterstitialShownStore(override, defaultValue));
  }
}
