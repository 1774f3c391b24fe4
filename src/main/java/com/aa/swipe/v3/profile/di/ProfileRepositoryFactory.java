/*
 * Dagger factory for ProfileViewTimestampRepo. get resolves an Optional override and a
 * ProfileRepositoryImpl default and sends them through provideRepository to
 * ProfileModule.Companion.provideProfileRepository; checkNotNullFromProvides rejects a null
 * result.
 */
package com.aa.swipe.v3.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.profile.data.repo.ProfileRepositoryImpl;

import profilerepo.ProfileViewTimestampRepo;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileRepositoryFactory implements Factory<ProfileViewTimestampRepo> {
  private final Provider<Optional<ProfileViewTimestampRepo>> overrideProvider;

  private final Provider<ProfileRepositoryImpl> defaultProvider;

  private ProfileRepositoryFactory(
      Provider<Optional<ProfileViewTimestampRepo>> overrideProvider,
      Provider<ProfileRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ProfileViewTimestampRepo get() {
    // The default repository is requested even when an override is present, because both providers
    // are called before the module chooses; nothing is cached here.
    return provideRepository(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideRepository Optional override repository.
   * @param defaultRepository Default repository.
   */
  public static ProfileViewTimestampRepo provideRepository(
      Optional<ProfileViewTimestampRepo> overrideRepository,
      ProfileRepositoryImpl defaultRepository) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.Companion.provideProfileRepository(overrideRepository, defaultRepository));
  }
}
