package com.aa.swipe.v3.interstitial.di;

import app.interstitial.data.InterstitialDataSource;

import com.aa.swipe.v3.interstitial.data.repo.InterstitialRepositoryImpl;

import java.util.Optional;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies an InterstitialDataSource from an optional override and the InterstitialRepositoryImpl
 * default, through the interstitial DI module.
 */
public final class InterstitialSourceFactory implements c_2<InterstitialDataSource> {
  private final g_2<Optional<InterstitialDataSource>> overrideProvider;

  private final g_2<InterstitialRepositoryImpl> defaultProvider;

  private InterstitialSourceFactory(
      g_2<Optional<InterstitialDataSource>> overrideProvider,
      g_2<InterstitialRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterstitialDataSource get() {
    // Both providers are resolved on every call, even when the override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static InterstitialDataSource provide(Optional<InterstitialDataSource> override,
      InterstitialRepositoryImpl defaultValue) {
    // The module's result passes through f_2.d before it is returned.
    return f_2.d(InterstitialDiModule.Companion.provideInterstitialDataSource(override, defaultValue));
  }
}
