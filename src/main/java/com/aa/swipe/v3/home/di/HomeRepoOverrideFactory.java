/*
 * Supplies the HomeRepository to inject, computed by HomeModule.Companion.provideHomeRepository
 * from an optional override and the HomeRepositoryImpl default. The static method null-checks
 * whatever comes back.
 */
package com.aa.swipe.v3.home.di;

import java.util.Optional;

import com.aa.swipe.v3.home.domain.repo.HomeRepository;
import com.aa.swipe.v3.home.domain.repo.HomeRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HomeRepoOverrideFactory implements Factory<HomeRepository> {
  private final Provider<Optional<HomeRepository>> overrideProvider;

  private final Provider<HomeRepositoryImpl> defaultProvider;

  private HomeRepoOverrideFactory(Provider<Optional<HomeRepository>> overrideProvider,
      Provider<HomeRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public HomeRepository get() {
    // Both providers are resolved before delegation, so HomeRepositoryImpl is created even when an
    // override is present.
    return provideHomeRepo(overrideProvider.get(), defaultProvider.get());
  }

  public static HomeRepository provideHomeRepo(
      Optional<HomeRepository> override,
      HomeRepositoryImpl defaultRepo) {
    // Throws rather than return null to injection sites.
    return Preconditions.checkNotNullFromProvides(HomeModule.Companion.provideHomeRepository(override, defaultRepo));
  }
}
