/*
 * Dagger factory for InterstitialRepository. On each get() the Optional override and an
 * InterstitialStateRepository are read from their providers and passed to
 * DiscoveryModule.Companion.overrideRepository, whose result is null-checked and returned.
 */
package com.aa.swipe.v3.discovery.di;

import java.util.Optional;

import com.aa.swipe.v3.discovery.domain.repo.InterstitialRepository;
import com.aa.swipe.v3.discovery.domain.repo.InterstitialStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscoveryRepoOverrideFactory implements Factory<InterstitialRepository> {
  /**
   * The Optional may be empty and is passed on unopened, so this class never decides between the
   * two.
   */
  private final Provider<Optional<InterstitialRepository>> overrideProvider;

  private final Provider<InterstitialStateRepository> defaultProvider;

  private DiscoveryRepoOverrideFactory(
      Provider<Optional<InterstitialRepository>> overrideProvider,
      Provider<InterstitialStateRepository> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public InterstitialRepository get() {
    return provideInterstitialRepository(overrideProvider.get(), defaultProvider.get());
  }

  public static InterstitialRepository provideInterstitialRepository(
      Optional<InterstitialRepository> override, InterstitialStateRepository stateRepository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DiscoveryModule.Companion.overrideRepository(override, stateRepository));
  }
}
