/*
 * Dagger factory for SwipeCountCheck. get() reads the Optional override and a
 * SwipeCountInterstitialCheck, and UseCaseModule.Companion.provideSwipeCountCheck chooses the
 * returned check, which is null-checked.
 */
package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.discovery.domain.usecase.SwipeCountCheck;
import com.aa.swipe.v3.discovery.domain.usecase.SwipeCountInterstitialCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscoveryUseCaseFactory implements Factory<SwipeCountCheck> {
  private final Provider<Optional<SwipeCountCheck>> overrideProvider;

  /**
   * Its value is requested on every get(), even when the override is present, because get() calls
   * both providers before the module sees either.
   */
  private final Provider<SwipeCountInterstitialCheck> defaultProvider;

  private DiscoveryUseCaseFactory(Provider<Optional<SwipeCountCheck>> overrideProvider,
      Provider<SwipeCountInterstitialCheck> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public SwipeCountCheck get() {
    return provideSwipeCountCheck(overrideProvider.get(), defaultProvider.get());
  }

  public static SwipeCountCheck provideSwipeCountCheck(Optional<SwipeCountCheck> override,
      SwipeCountInterstitialCheck defaultCheck) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.Companion.provideSwipeCountCheck(override, defaultCheck));
  }
}
