/*
 * Supplies an InterstitialDataSource for injection. get pulls an optional data source override and
 * an InterstitialRepositoryImpl from two providers and feeds them to provide. provide calls
 * InterstitialDiModule.provideInterstitialRepository and rejects a null return.
 */
package com.aa.swipe.v3.interstitial.di;

import app.interstitial.data.InterstitialDataSource;

import com.aa.swipe.v3.interstitial.data.repo.InterstitialRepositoryImpl;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialSourceFactory implements Factory<InterstitialDataSource> {
  /**
   * Optional override, forwarded unchanged whether present or empty.
   */
  private final Provider<Optional<InterstitialDataSource>> overrideProvider;

  private final Provider<InterstitialRepositoryImpl> defaultProvider;

  private InterstitialSourceFactory(
      Provider<Optional<InterstitialDataSource>> overrideProvider,
      Provider<InterstitialRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterstitialDataSource get() {
    // Both providers are asked on every call, so a repository instance is requested even when an
    // override exists.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static entry point callable without providers; a null from the module raises
   * NullPointerException.
   */
  public static InterstitialDataSource provide(Optional<InterstitialDataSource> override,
      InterstitialRepositoryImpl defaultValue) {
    // The module's result passes through Preconditions.d before it is returned.
    return Preconditions.checkNotNullFromProvides(InterstitialDiModule.Companion.provideInterstitialRepository(override, defaultValue));
  }
}
