/*
 * Dagger factory that binds GroupDetailsRepository. Each get() pulls an Optional override and a
 * GroupDetailsRepositoryImpl from their providers. The static provide passes both to the module
 * companion and returns its answer, throwing NullPointerException if that answer is null. Callers
 * that already hold both values can call provide directly and skip the providers.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.groupdetails.domain.GroupDetailsRepository;
import com.aa.swipe.evvetra.feature.presentation.groupdetails.domain.GroupDetailsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GroupDetailsProvider implements Factory<GroupDetailsRepository> {
  private final Provider<Optional<GroupDetailsRepository>> overrideProvider;

  private final Provider<GroupDetailsRepositoryImpl> defaultProvider;

  private GroupDetailsProvider(
      Provider<Optional<GroupDetailsRepository>> overrideProvider,
      Provider<GroupDetailsRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GroupDetailsRepository get() {
    // Both providers are queried before provide runs, so a default implementation is requested
    // even when an override is present.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static GroupDetailsRepository provide(
      Optional<GroupDetailsRepository> override, GroupDetailsRepositoryImpl defaultRepository) {
    return Preconditions.checkNotNullFromProvides(GroupDetailsDiModule.Companion.provideGroupDetailsRepository(override, defaultRepository));
  }
}
