/*
 * Dagger factory that gets a DiscoveryAdSwipeProgressRepository from its provider and hands it to
 * DiscoveryModule.Companion.provideDefaultRepository, returning the result as a
 * ProgressRepository.
 */
package com.aa.swipe.v3.discovery.di;

import com.aa.swipe.v3.discovery.domain.repo.DiscoveryAdSwipeProgressRepository;
import com.aa.swipe.v3.discovery.domain.repo.ProgressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DiscoveryRepositoryFactory implements Factory<ProgressRepository> {
  private final Provider<DiscoveryAdSwipeProgressRepository> defaultProvider;

  private DiscoveryRepositoryFactory(Provider<DiscoveryAdSwipeProgressRepository> defaultProvider) {
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ProgressRepository get() {
    // The provider is read on every call, and nothing is cached in this factory.
    return provideProgressRepository(defaultProvider.get());
  }

  public static ProgressRepository provideProgressRepository(
      DiscoveryAdSwipeProgressRepository progressRepository) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DiscoveryModule.Companion.provideDefaultRepository(progressRepository));
  }
}
