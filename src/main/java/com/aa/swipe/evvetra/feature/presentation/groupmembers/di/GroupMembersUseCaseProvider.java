package com.aa.swipe.evvetra.feature.presentation.groupmembers.di;

import java.util.Optional;

import com.aa.swipe.evvetra.feature.presentation.groupmembers.usecases.GroupMembersUseCase;
import com.aa.swipe.evvetra.feature.presentation.groupmembers.usecases.GroupMembersPaginator;

import vt.c_2;
import vt.f_2;
import vt.g_2;

/**
 * The default is a GroupMembersPaginator, while the declared result type is GroupMembersUseCase.
 */
public final class GroupMembersUseCaseProvider implements c_2<GroupMembersUseCase> {
  private final g_2<Optional<GroupMembersUseCase>> overrideProvider;

  private final g_2<GroupMembersPaginator> defaultProvider;

  private GroupMembersUseCaseProvider(
      g_2<Optional<GroupMembersUseCase>> overrideProvider,
      g_2<GroupMembersPaginator> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GroupMembersUseCase get() {
    // The default paginator is requested even when an override is supplied.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  public static GroupMembersUseCase provide(
      Optional<GroupMembersUseCase> override, GroupMembersPaginator defaultUseCase) {
    return f_2.d(GroupMembersDi.Companion.provideUseCase(override, defaultUseCase));
  }
}
