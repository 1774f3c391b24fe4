/*
 * Dagger factory that binds GroupMembersRepository. get() pulls an Optional override and a
 * GroupMembersRepositoryImpl from their providers. The static provide passes both to the
 * GroupMembersDi companion's resolver. Its result is returned unchanged, or NullPointerException
 * is thrown if the resolver returns null.
 */
package com.aa.swipe.evvetra.feature.presentation.groupmembers.di;

import com.aa.swipe.evvetra.feature.presentation.groupmembers.domain.GroupMembersRepository;
import com.aa.swipe.evvetra.feature.presentation.groupmembers.domain.GroupMembersRepositoryImpl;

import java.util.Optional;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class GroupMembersProvider implements Factory<GroupMembersRepository> {
  private final Provider<Optional<GroupMembersRepository>> overrideProvider;

  private final Provider<GroupMembersRepositoryImpl> defaultProvider;

  private GroupMembersProvider(
      Provider<Optional<GroupMembersRepository>> overrideProvider,
      Provider<GroupMembersRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GroupMembersRepository get() {
    // The default provider is called even when the Optional holds an override, because both values
    // are needed as arguments before provide runs.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static GroupMembersRepository provide(
      Optional<GroupMembersRepository> override, GroupMembersRepositoryImpl defaultRepository) {
    return Preconditions.checkNotNullFromProvides(GroupMembersDi.Companion.resolveGroupMembersRepository(override, defaultRepository));
  }
}
