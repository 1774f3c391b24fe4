package com.aa.swipe.evvetra.feature.presentation.groupmembers.di;

import com.aa.swipe.evvetra.feature.presentation.groupmembers.domain.GroupMembersRepository;
import com.aa.swipe.evvetra.feature.presentation.groupmembers.domain.GroupMembersRepositoryImpl;

import java.util.Optional;

import vt.f_2;
import vt.g_2;
import vt.c_2;

public final class GroupMembersProvider implements c_2<GroupMembersRepository> {
  private final g_2<Optional<GroupMembersRepository>> overrideProvider;

  private final g_2<GroupMembersRepositoryImpl> defaultProvider;

  private GroupMembersProvider(
      g_2<Optional<GroupMembersRepository>> overrideProvider,
      g_2<GroupMembersRepositoryImpl> defaultProvider) {
    this.overrideProvider = overrideProvider;
    this.defaultProvider = defaultProvider;
  }

  @Override
  public GroupMembersRepository get() {
    // Both providers are queried on every call, override first, before provide chooses between
    // them.
    return provide(overrideProvider.get(), defaultProvider.get());
  }

  /**
   * Static entry point; the choice between override and default is made in
   * GroupMembersDi.Companion, not here.
   */
  public static GroupMembersRepository provide(
      Optional<GroupMembersRepository> override, GroupMembersRepositoryImpl defaultRepository) {
    return f_2.d(GroupMembersDi.Companion.provideRepository(override, defaultRepository));
  }
}
