package com.aa.swipe.v3.profile.di;

import java.util.Optional;

import com.aa.swipe.v3.profile.data.repo.ProfileRepositoryImpl;

import profilerepo.ProfileViewTimestampRepo;
import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * Supplies ProfileViewTimestampRepo, with ProfileRepositoryImpl as the default candidate.
 */
public final class ProfileRepositoryFactory implements c_2<ProfileViewTimestampRepo> {
  private final g_2<Optional<ProfileViewTimestampRepo>> overrideProvider;

  private final g_2<ProfileRepositoryImpl> defaultProvider;

  private ProfileRepositoryFactory(
      g_2<Optional<ProfileViewTimestampRepo>> overrideProvider,
      g_2<ProfileRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public ProfileViewTimestampRepo get() {
    // The default repository is obtained on every call, even when an override is present.
    return provideRepository(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * @param overrideRepository Optional override repository.
   * @param defaultRepository Default repository.
   */
  public static ProfileViewTimestampRepo provideRepository(
      Optional<ProfileViewTimestampRepo> overrideRepository,
      ProfileRepositoryImpl defaultRepository) {
    // ProfileModule decides whether the override or ProfileRepositoryImpl is returned.
    return f_2.d(ProfileModule.Companion.provideProfileViewTimestampRepo(overrideRepository, defaultRepository));
  }
}
