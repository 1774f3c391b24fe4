/*
 * Dagger factory that binds GroupMembersUseCase, with a GroupMembersPaginator as the default.
 * get() fetches the Optional override and the paginator, then the static provide hands both to the
 * GroupMembersDi companion's resolver. The resolver's return value becomes the binding, and a null
 * return raises NullPointerException.
 */
package com.aa.swipe.evvetra.feature.presentation.groupmembers.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.groupmembers.usecases.GroupMembersUseCase;
import com.aa.swipe.evvetra.feature.presentation.groupmembers.usecases.GroupMembersPaginator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GroupMembersUseCaseProvider implements Factory<GroupMembersUseCase> {
  private final Provider<Optional<GroupMembersUseCase>> overrideProvider;

  private final Provider<GroupMembersPaginator> defaultProvider;

  private GroupMembersUseCaseProvider(
      Provider<Optional<GroupMembersUseCase>> overrideProvider,
      Provider<GroupMembersPaginator> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GroupMembersUseCase get() {
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static GroupMembersUseCase provide(
      Optional<GroupMembersUseCase> override, GroupMembersPaginator defaultUseCase) {
    // The null check wraps the resolver call, so an empty override and a default that resolves to
    // null still fail here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(GroupMembersDi.Companion.resolveGroupMembersUseCase(override, defaultUseCase));
  }
}
