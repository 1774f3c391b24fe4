/*
 * Supplies a CurrentlyShownInterstitialNameProvider for injection. get reads an optional override
 * and a CurrentlyShownInterstitialNameStore from two providers and hands both to the static
 * provide. provide delegates to InterstitialDiModule and rejects a null result.
 */
package com.aa.swipe.v3.interstitial.di;

import com.aa.swipe.v3.interstitial.domain.CurrentlyShownInterstitialNameProvider;
import com.aa.swipe.v3.interstitial.domain.CurrentlyShownInterstitialNameStore;

import java.util.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class InterstitialConfigFactory implements Factory<CurrentlyShownInterstitialNameProvider> {
  /**
   * Yields the Optional override, which is forwarded unchanged, even when empty.
   */
  private final Provider<Optional<CurrentlyShownInterstitialNameProvider>> overrideProvider;

  private final Provider<CurrentlyShownInterstitialNameStore> defaultProvider;

  private InterstitialConfigFactory(
      Provider<Optional<CurrentlyShownInterstitialNameProvider>> overrideProvider,
      Provider<CurrentlyShownInterstitialNameStore> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public CurrentlyShownInterstitialNameProvider get() {
    // Both providers are queried on every call, so a default store is obtained even when an
    // override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Public and static so it can be called without providers. It throws NullPointerException if the
   * module method returns null.
   */
  public static CurrentlyShownInterstitialNameProvider provide(
      Optional<CurrentlyShownInterstitialNameProvider> override,
      CurrentlyShownInterstitialNameStore defaultValue) {
    // The module's result passes through Preconditions.d before it is returned.
    return Preconditions.checkNotNullFromProvides(InterstitialDiModule.Companion.provideCurrentlyShownInterstitialNameProvider(override, defaultValue));
  }
}
